/*
 * Suggestion response whose result is a list of string lists; parseKeywords keeps the first string
 * of each entry and never returns null.
 */
package com.velrozo.entity.commodity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想词：{"result":[["关键词","数量"],…]}
 */
public class CommoditySearchKeywordBean {
    private List<List<String>> result;

    public List<List<String>> getResult() { return result; }

    /**
     * 联想词：每条结果的第一项；无法解析的应答、缺少的结果列表和空条目都不给联想词
     */
    public static List<String> parseKeywords(String json) {
        CommoditySearchKeywordBean bean;
        try {
            // Malformed JSON throws a JsonParseException subclass, caught here; a null or empty
            // string gives a null bean, so both end in an empty list.
            bean = new Gson().fromJson(json, CommoditySearchKeywordBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        List<String> keywords = new ArrayList<>();
        if (bean == null || bean.result == null) {
            return keywords;
        }
        // Example: {"result":[["a","3"],[],null]} gives ["a"].
        for (List<String> entry : bean.result) {
            if (entry != null && !entry.isEmpty()) {
                keywords.add(entry.get(0));
            }
        }
        return keywords;
    }
}
