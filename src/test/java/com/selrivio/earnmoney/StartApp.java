/*
 * Launches SplashActivity with Robolectric and follows the activities it starts, so the app's own
 * navigation decides which screen ends on top. Each of 50 steps advances the main looper by 100 ms
 * and then builds any activity the current top asked to start. Finally, the texts on the top
 * screen are printed and its window is drawn into a PNG file.
 */
package com.selrivio.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrivio.earnmoney.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, against the backend stand-in: the launcher activity, then each
 * activity it starts, until the screen settles. Prints the screen's texts and writes
 * target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        Backend.device("device-1");
        Activity top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 50 steps of 100 ms give about 5 seconds of looper time, and the real 20 ms sleep lets
        // other threads run between steps.
        for (int step = 0; step < 50; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(top).getNextStartedActivity();
            // Only intents naming a component are followed; any other intent, such as a chooser,
            // leaves the top unchanged.
            if (next != null && next.getComponent() != null) {
                // The intent itself is handed to buildActivity, so the new activity sees its
                // extras.
                top = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView());
        View root = top.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels; the bitmap takes the decor view's
        // laid-out size, and a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in brackets instead, which shows as [null] when no
            // hint is set.
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
