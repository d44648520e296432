/*
 * Builds styled text: a goods title with a colored source label in front, and text whose web
 * addresses become URLSpan links.
 */
package com.velrozo.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;

import com.velrozo.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字转带样式的文字
 */
public class String2SpannableStringUtil {
    /** 商品来源：定制购 */
    public static final int TYPE_CUSTOM_SHOP = 20;
    /**
     * Matching is case-sensitive, and a match ends at the first character outside the listed set,
     * such as a space or a Chinese character.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * 商品标题：前面加上商品来源的标签(如 定制购)，未知来源只有标题
     */
    public static CharSequence getTitleSpannable(Context context, String title, int goodsType) {
        String text = title == null ? "" : title;
        // Only TYPE_CUSTOM_SHOP (20) gets a label; any other type returns the title unchanged, and
        // a null title becomes empty.
        String label = goodsType == TYPE_CUSTOM_SHOP ? " 定制购 " : "";
        if (label.isEmpty()) {
            return text;
        }
        // The label carries its own padding spaces, and one more space sits outside the spans.
        // With the title Tea, the text is the five-character label, a space, then Tea, and all
        // three spans cover positions 0 to 4.
        SpannableStringBuilder builder = new SpannableStringBuilder(label).append(" ").append(text);
        int color = context.getResources().getColor(R.color.theme_color);
        builder.setSpan(new BackgroundColorSpan(color), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 文字中的网址变成可点击的链接(需配合 LinkMovementMethod)
     */
    public static CharSequence getLinkSpannable(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = URL_PATTERN.matcher(spannable);
        while (matcher.find()) {
            String url = matcher.group();
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            spannable.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
