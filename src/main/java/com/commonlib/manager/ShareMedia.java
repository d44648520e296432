package com.commonlib.manager;

/**
 * 分享去处
 */
public enum ShareMedia {
    /** 保存到本地 */
    SAVE_LOCAL
}
