/*
 * Handles only the SAVE_LOCAL target: saveVideo checks the address and queues a download on the
 * shared OkHttp client, the callback passes the body to write, which saves it under the app's
 * Movies folder, and showResult posts the outcome toast.
 */
package com.velrozo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.manager.ShareMedia;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 视频分享：SAVE_LOCAL 下载视频到本机(应用的外部存储 Movies 目录)
 */
public class ShareVideoUtils {
    private static final ShareVideoUtils INSTANCE = new ShareVideoUtils();

    public static ShareVideoUtils getInstance() {
        return INSTANCE;
    }

    public void shareVideo(ShareMedia media, Activity activity, String url) {
        if (media == ShareMedia.SAVE_LOCAL) {
            // Only the application context is passed on, so the download callbacks hold no
            // reference to the Activity.
            saveVideo(activity.getApplicationContext(), url);
        }
    }

    private void saveVideo(final Context context, String url) {
        // HttpUrl.parse returns null for text that is not an http or https URL, so a malformed
        // address ends here the same way as null.
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            ToastUtils.show(context, "视频地址无效");
            return;
        }
        ToastUtils.show(context, "视频下载中…");
        Request request = new Request.Builder().url(httpUrl).get().build();
        OkBaseHttpImpl.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showResult(context, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // An HTTP error status, a missing body or a write error leaves file null,
                        // and showResult reports that as a failed save; the response is closed in
                        // every case.
                        file = write(context, httpUrl, response.body());
                    }
                } catch (IOException e) {
                    file = null;
                } finally {
                    response.close();
                }
                showResult(context, file);
            }
        });
    }

    private File write(Context context, HttpUrl url, ResponseBody body) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {//没有外部存储时存到应用目录
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        // The name is the last decoded path segment, cut after any separator it holds; clip.mp4 is
        // kept and overwrites an earlier file with that name, while a name with no dot, or an
        // empty last segment, becomes video_ plus the current millis plus .mp4.
        String name = new File(url.pathSegments().get(url.pathSize() - 1)).getName();
        File file = new File(dir, name.contains(".") ? name : "video_" + System.currentTimeMillis() + ".mp4");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(body.source());
        } catch (IOException e) {
            // The partial file is deleted before the error goes back to onResponse.
            file.delete();
            throw e;
        }
        return file;
    }

    private void showResult(final Context context, final File file) {
        // OkHttp calls back on a background thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(context, file == null ? "视频保存失败" : "视频已保存到" + file.getAbsolutePath());
            }
        });
    }
}
