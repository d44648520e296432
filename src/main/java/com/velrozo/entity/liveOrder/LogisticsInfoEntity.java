/*
 * Tracking response: a list of nodes, each a remark text with its time.
 */
package com.velrozo.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.util.List;

/**
 * 物流信息，最新的节点在前
 */
public class LogisticsInfoEntity extends BaseEntity {
    private List<LogisticsInfo> list;

    public List<LogisticsInfo> getList() { return list; }

    public static class LogisticsInfo {
        private String remark;
        /**
         * Time kept as the text received; it isn't parsed here.
         */
        private String acceptTime;

        public String getRemark() { return remark; }
        public String getAcceptTime() { return acceptTime; }
    }
}
