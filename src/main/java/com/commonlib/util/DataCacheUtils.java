/*
 * Caches one list per element class as JSON in SharedPreferences, keyed by the class's full name.
 * saveDataList takes the key from the runtime class of the first element, so a list whose first
 * element is a subclass is stored under the subclass name and is read back only by asking for that
 * class.
 */
package com.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地列表缓存: 每种元素类型存一个列表, 以 JSON 保存在 SharedPreferences 中, 键为元素的类名
 */
public class DataCacheUtils {
    private static final String PREFS_NAME = "data_cache";

    public static <T> List<T> getDataList(Context context, Class<T> clazz) {
        String json = prefs(context).getString(clazz.getName(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        // getParameterized builds the type List of clazz, so Gson creates elements of that class
        // instead of generic maps.
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        // Gson can return null, e.g. for stored JSON null, so an empty list is returned instead.
        return list != null ? list : new ArrayList<T>();
    }

    /**
     * 保存列表, 替换同类型的旧列表. 空列表看不出元素类型, 不保存(清空用 clearDataList)
     */
    public static <T> void saveDataList(Context context, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // apply writes in the background, and the new JSON replaces any list stored under the same
        // class name.
        prefs(context).edit().putString(list.get(0).getClass().getName(), new Gson().toJson(list)).apply();
    }

    public static void clearDataList(Context context, Class clazz) {
        prefs(context).edit().remove(clazz.getName()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
