/*
 * Wraps Gson so that bad input gives defaults instead of exceptions. Input strings are first
 * normalized by getCorrectJson, which turns null, empty and null-literal strings into "". Parse
 * failures are logged; depending on the method the caller then gets null, an empty list or a
 * result object with code 505. Parameterized types are built at runtime with
 * TypeToken.getParameterized because generic type arguments are erased.
 */
package com.pellania.medicine.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * GSON工具类
 */
public class GsonUtil {
    private static final String TAG = "GsonUtil";

    //判断Json字符串是否正确
    public static boolean isJsonCorrect(String json) {
        // Treats null, "", "null", "[null]" and "{null}" as unusable; any other text passes, even
        // if it is not valid JSON.
        return json != null && !json.equals("") && !json.equals("[null]") && !json.equals("{null}") && !json.equals("null");
    }

    public static String getCorrectJson(String json) {
        if (!isJsonCorrect(json)) {
            return "";
        }
        return json;
    }


    public static String toJsonString(Object object) {
        // A String is returned as it is rather than serialized, so it is not wrapped in quotes.
        if (object instanceof String) return (String) object;
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            Log.e(TAG, "toJSONString  catch \n" + e.getMessage());
        }
        return "";
    }


    public static <T> T parseObject(String json, Class<T> cls) {
        try {
            // Rejected input becomes "", for which Gson returns null, so null here means either
            // empty input or a parse failure.
            return new Gson().fromJson(getCorrectJson(json), cls);
        } catch (Exception e) {
            Log.e(TAG, "parseObject catch \n" + e.getMessage());
        }
        return null;
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        try {
            // Builds List<cls> so Gson creates elements of the real class rather than generic
            // maps.
            Type type = TypeToken.getParameterized(List.class, cls).getType();
            List<T> list = new Gson().fromJson(getCorrectJson(json), type);
            if (list != null) return list;
        } catch (Exception e) {
            Log.e(TAG, "parseList catch \n" + e.getMessage());
        }
        // Never returns null: empty, rejected or malformed input all give a new empty list.
        return new ArrayList<>();
    }


    public static <T> DataResult<T> parseResult(String json, Class<T> cls) {
        try {
            Type type = TypeToken.getParameterized(DataResult.class, cls).getType();
            return new Gson().fromJson(getCorrectJson(json), type);
        } catch (Exception e) {
            Log.e(TAG, "parseResult catch \n" + e.getMessage());
            // Malformed JSON yields code 505 with a retry message; rejected input still reaches
            // Gson as "" and so returns null.
            return new DataResult<T>(505, "数据反序列化失败，请稍后重试", null, null);
        }
    }

    /**
     * Raw form for callers that need only the wrapper fields; any data payload is left to Gson's
     * default mapping.
     */
    public static DataResult parseResult(String json) {
        try {
            return new Gson().fromJson(getCorrectJson(json), DataResult.class);
        } catch (Exception e) {
            Log.e(TAG, "parseResult catch \n" + e.getMessage());
            return new DataResult(505, "数据反序列化失败，请稍后重试", null, null);
        }
    }

    public static <T> ListResult<T> parseListResult(String json, Class<T> cls) {
        try {
            // Same pattern as parseResult, with ListResult parameterized by the element class.
            Type type = TypeToken.getParameterized(ListResult.class, cls).getType();
            return new Gson().fromJson(getCorrectJson(json), type);
        } catch (Exception e) {
            Log.e(TAG, "parseListResult catch \n" + e.getMessage());
            return new ListResult<T>(505, "数据反序列化失败，请稍后重试", null, null);
        }
    }

}
