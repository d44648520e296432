package com.velrozo.entity.commodity;

import java.util.List;

/**
 * 搜索联想词：{"result":[["关键词","数量"],…]}
 */
public class CommoditySearchKeywordBean {
    private List<List<String>> result;

    public List<List<String>> getResult() { return result; }
}
