/*
 * Builds lists of empty Object entries of the requested length, ten for getDefaultList; a count of
 * zero or less gives an empty list.
 */
package com.velrozo.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 占位数据: 列表页在接口接入前显示的条目
 */
public class MockDataUtils {
    private static final int PAGE_SIZE = 10;

    public static List<Object> getList(int count) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Object());
        }
        return list;
    }

    public static List<Object> getDefaultList() {
        return getList(PAGE_SIZE);
    }
}
