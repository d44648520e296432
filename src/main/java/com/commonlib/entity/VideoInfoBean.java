/*
 * Read-only holder of a video address and cover image, with no setters, so its fields are set only
 * by deserialization.
 */
package com.commonlib.entity;

import java.io.Serializable;

/**
 * 商品视频: 视频地址和封面图
 */
public class VideoInfoBean implements Serializable {
    private String video_url;
    private String cover;

    public String getVideo_url() {
        return video_url;
    }

    public String getCover() {
        return cover;
    }
}
