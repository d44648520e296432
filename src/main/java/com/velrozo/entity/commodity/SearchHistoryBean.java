/*
 * One search history entry, its keyword fixed at construction.
 */
package com.velrozo.entity.commodity;

/**
 * 搜索历史
 */
public class SearchHistoryBean {
    private String key;

    public SearchHistoryBean(String key) {
        this.key = key;
    }

    public String getKey() { return key; }
}
