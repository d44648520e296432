package com.velrozo.ui.liveOrder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.commonlib.model.net.OkBaseHttpImpl;
import com.velrozo.TestUi;
import com.velrozo.stub.ShopServer;

import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.Request;

/** What the order screens' tests read: texts shown, pages started, dialogs, and the stand-in's own answers. */
class OrderUi {

    /** The stand-in's answer to a path, asked directly (to see what a screen changed there). */
    static String api(String path, String... keyValues) {
        // keyValues are read as key, value pairs; an odd count throws on the last key. No pairs
        // posts an empty form.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.add(keyValues[i], keyValues[i + 1]);
        }
        try {
            // Uses the app's own HTTP client, so the request is made the same way the screens make
            // theirs.
            return OkBaseHttpImpl.getInstance().getClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + ShopServer.startDefault().getPort() + "/" + path).post(body.build()).build())
                    .execute().body().string();
        } catch (java.io.IOException e) {
            // A network failure fails the calling test.
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The texts of the visible TextViews under the view, joined by "|". */
    static String texts(View view) {
        // Invisible and gone views contribute nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // An empty but visible TextView still adds "|". EditTexts are TextViews, so their
            // input is included.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Waits for the next page the activity starts (H5 pages start after their host is fetched). */
    static Intent next(Activity activity) {
        // Peeking does not consume the intent. The get below does, so successive calls return
        // successive started pages.
        TestUi.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
