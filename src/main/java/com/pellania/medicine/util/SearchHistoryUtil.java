/*
 * Stores search history per key in CacheManager as a JSON list. Each save reads the whole list,
 * edits it and writes it back.
 */
package com.pellania.medicine.util;

import com.pellania.medicine.manager.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，按 key 分开保存在 CacheManager ("searchHistory_" + key，json 数组)，最新的在前，不重复
 */
public class SearchHistoryUtil {

    private static final String PREFIX = "searchHistory_";

    /**
     * 读取历史，没有时返回空列表
     */
    public static List<String> get(String key) {
        // A null parse result is replaced by a new list, so callers can always add to the returned
        // list.
        List<String> list = GsonUtil.parseList(CacheManager.getString(PREFIX + key, ""), String.class);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 保存一条关键字到最前面，已有的相同关键字先移除；空关键字不保存
     */
    public static void save(String key, String word) {
        if (StringUtil.isEmpty(word)) {
            return;
        }
        List<String> list = get(key);
        // Removing and then re-adding moves a repeated word to the front; for example, [b, a]
        // saved with a becomes [a, b]. The list has no size limit.
        list.remove(word);
        list.add(0, word);
        CacheManager.saveString(PREFIX + key, GsonUtil.toJsonString(list));
    }

    public static void clear(String key) {
        CacheManager.saveString(PREFIX + key, "");
    }
}
