/*
 * Runs the start path as one scripted user: it builds and resumes WelcomeActivity, agrees in the
 * dialog, allows the permissions, moves the fake clock on, then requires MainActivity to be
 * started and renders it. The native graphics mode is what makes the final Canvas draw real
 * pixels.
 */
package com.mj6789.mjycg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mj6789.mjycg.ui.activity.MainActivity;
import com.mj6789.mjycg.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): WelcomeActivity under Robolectric with the server stand-in, through the app's
 * own flow (agreement, permissions allowed at the prompt, countdown) to MainActivity; prints what the
 * screen shows and writes target/start.png. Run it alone: mvn -B -ntp test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Takes the newest dialog Robolectric has recorded as the agreement, so WelcomeActivity
        // must show it during setup.
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("== " + welcome.getClass().getSimpleName() + ": " + texts(agreement.getWindow().getDecorView()));
        click(agreement.findViewById(R.id.tvAgree));
        answerPermissionPrompt(welcome, true);
        // Six seconds of fake time run the delayed posts behind the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainActivity main = next(welcome, MainActivity.class);
        // Three seconds of real time, idling every 50 ms, let HTTP answers from OkHttp threads
        // reach the main looper before the screen is read.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + ": " + texts(screen));
        // The decor view must be laid out by now; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG ignores the quality value, and the target directory must already exist under the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/start.png");
    }
}
