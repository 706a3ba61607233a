// Stand-in for the app's host (an Android TV device), which can't be had here: Robolectric runs the app.
package com.zenvirio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.utils.AppEndpoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the backend replacement, then the app as the launcher does: AndPlayerApp, then the launcher activity
 * from the manifest's launcher intent. For a bounded time it runs the main looper and the app's timers, runs the
 * services the app starts, follows each activity the app starts, and prints each screen's name and texts and
 * writes its screenshot to target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class AppHost {

    private static final long RUN_MS = 30_000;
    private static final int MAX_SCREENS = 8;

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(URI.create(AppEndpoint.serverApi).getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            ShadowApplication shadowApp = shadowOf(app);
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File dir = new File("target/screens");
            dir.mkdirs();
            long end = System.currentTimeMillis() + RUN_MS;
            int shown = 0;
            while (System.currentTimeMillis() < end && shown < MAX_SCREENS) {
                if (next != null) {
                    Class<? extends Activity> type =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity screen = Robolectric.buildActivity(type, next).setup().get();
                    next = null;
                    settle(2000);
                    show(screen, new File(dir, ++shown + "-" + type.getSimpleName() + ".png"));
                }
                for (Intent service; (service = shadowApp.getNextStartedService()) != null; ) {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(Service.class), service).create().startCommand(0, 1);
                }
                settle(500);
                next = shadowApp.getNextStartedActivity();
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Runs the main looper and the app's clock through the given time, in steps that leave the backend's answers
     * (real time) room to arrive: the app's clock runs 25 times faster than the real one, so that its timers
     * (such as the update check three minutes after the start) come within the run.
     */
    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void show(Activity screen, File png) throws IOException {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
