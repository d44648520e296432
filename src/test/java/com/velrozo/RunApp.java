/*
 * Builds the intent, copies string properties into it as extras, creates the activity through its
 * full setup lifecycle, then alternates main-looper time with real waiting before it reads the
 * view tree.
 */
package com.velrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program under Robolectric (the README's run command): the API stand-in, the Application, then the launcher
 * activity or the one named by -Dactivity=<class> (string extras as -Dextra.<key>=<value>); waits for its
 * data, prints the texts on the screen and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        TestUi.server();
        String name = System.getProperty("activity");
        // Without the activity property, the package's launcher intent is used; otherwise an
        // explicit intent for the named class.
        Intent intent = name == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.velrozo")
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) {
                // Dropping the six-character extra. prefix turns extra.order_id=5 into the String
                // extra order_id; because every extra is a String, reads of booleans or numbers
                // fall back to their defaults.
                intent.putExtra(key.substring(6), System.getProperty(key));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // 30 rounds of 100 ms of looper time plus 100 ms of real sleep, about 3 s of each, let
        // posted tasks and background replies land.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, set by the @Config qualifiers; the
        // target directory must already exist for the write below.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree; the rest is printed
        // depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
