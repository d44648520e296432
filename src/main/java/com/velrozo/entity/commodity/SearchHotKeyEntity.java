/*
 * Hot search response: a list of KeyInfo objects, each holding one keyword string.
 */
package com.velrozo.entity.commodity;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 热门搜索词
 */
public class SearchHotKeyEntity extends BaseEntity {
    private List<KeyInfo> data;

    public List<KeyInfo> getData() { return data; }

    public static class KeyInfo {
        private String keyword;

        public String getKeyword() { return keyword; }
    }
}
