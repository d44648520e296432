/*
 * Common part of each API answer, read from JSON fields rsp_code and rsp_msg; an rsp_code missing
 * from the JSON stays 0.
 */
package com.commonlib.entity;

import java.io.Serializable;

/**
 * 接口应答的公共部分：rsp_code 1 为成功，其它为错误码；rsp_msg 为提示文案
 */
public class BaseEntity implements Serializable {
    private int rsp_code;
    private String rsp_msg;

    public int getRsp_code() { return rsp_code; }
    public void setRsp_code(int rsp_code) { this.rsp_code = rsp_code; }
    public String getRsp_msg() { return rsp_msg; }
    public void setRsp_msg(String rsp_msg) { this.rsp_msg = rsp_msg; }
}
