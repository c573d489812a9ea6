/*
 * Groups static helpers: null-tolerant Integer addition, decimal-exact double addition, reading
 * province.json and city.json from the app assets into strings, and a nested holder of string
 * constants. Both asset readers share convertStreamToString and return null when reading fails.
 */
package com.pellania.medicine.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Scanner;

public class CommonUtils {

    public static Integer add(Integer a, Integer b) {
        // A null operand counts as 0, so add(null, 5) returns 5 and add(null, null) returns 0.
        Integer aTemp = a == null ? 0 : a;
        Integer bTemp = b == null ? 0 : b;
        return aTemp + bTemp;
    }
    public static double add(double a,double b){
        // Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) returns 0.3
        // rather than 0.30000000000000004.
        BigDecimal aBigDecimal = new BigDecimal(Double.toString(a));
        BigDecimal b1 = new BigDecimal(Double.toString(b));
        return aBigDecimal.add(b1).doubleValue();
    }
    public static String getProvinceFileJson(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("province.json");
            json = convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getCityFileJson(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("city.json");
            json = convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private static String convertStreamToString(InputStream is) {
        Scanner s = null;
        String result = null;
        try {
            // The delimiter \A matches only at the start of input, so the whole stream comes back
            // as one token; an empty stream leaves result null.
            s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (s.hasNext()) {
                result = s.next();
            }
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return result;
    }



    public static class SpaceImageDetail {
        public static final String LOCATIONX = "locationX";
        public static final String LOCATIONY = "locationY";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String IMAGEURL = "imageUrl";
    }
}
