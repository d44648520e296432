/*
 * Loads remote images into ImageViews with Glide and uses one resource as both the loading and the
 * error placeholder. Every public method builds its request through request(), which returns null
 * when the hosting Activity is already destroyed. The caller then skips the load, or else adds a
 * plain, circular, or center-cropped rounded-corner transform before targeting the view.
 */
package com.commonlib.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.commonlib.util.CommonUtils;

/**
 * 图片加载(Glide): 加载中和加载失败时显示占位图
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, 0);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes) {
        RequestBuilder<Drawable> request = request(context, imageView, url, placeholderRes);
        // A null request means the page is destroyed, and the view is left as it is.
        if (request != null) {
            request.into(imageView);
        }
    }

    /**
     * 圆形图片(头像)
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int placeholderRes) {
        RequestBuilder<Drawable> request = request(context, imageView, url, placeholderRes);
        if (request != null) {
            request.circleCrop().into(imageView);
        }
    }

    /**
     * 圆角图片, 圆角半径 radiusDp(dp)
     */
    public static void loadRounded(Context context, ImageView imageView, String url, int radiusDp, int placeholderRes) {
        RequestBuilder<Drawable> request = request(context, imageView, url, placeholderRes);
        if (request != null) {
            // Converts dp with the view's own density, e.g. 4 dp at density 2.75 gives (int)(11.0
            // + 0.5) = 11 px.
            int radius = CommonUtils.dip2px(imageView.getContext(), radiusDp);
            // CenterCrop runs before rounding so the corners fall on the cropped image.
            // RoundedCorners requires a positive radius, so 0 dp, which gives 0 px, becomes 1.
            request.transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
        }
    }

    /**
     * 页面已销毁时 Glide 会抛异常, 这时不再加载
     */
    private static RequestBuilder<Drawable> request(Context context, ImageView imageView, String url, int placeholderRes) {
        // With no context passed, the ImageView's own context is used.
        if (context == null) {
            context = imageView.getContext();
        }
        Context base = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches an Activity or
        // a context that is not a wrapper.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity && ((Activity) base).isDestroyed()) {
            return null;
        }
        // Glide is still given the original context, not the unwrapped one.
        return Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes);
    }
}
