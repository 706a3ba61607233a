package com.zenvirio.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirio.backend.BackendServer;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend replacement, a signed-in account, running the main looper, and reading the
 * screens.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    /** Starts the backend replacement once, at the address the app's one setting names. */
    public static synchronized BackendServer startBackend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(URI.create(AppEndpoint.serverApi).getPort());
            } catch (RuntimeException e) {
                // Another Robolectric sandbox of this run already serves that port.
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
        }
        return backend;
    }

    /** Steps run against another backend. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the app pointed at a backend replacement serving the test's own data (' for "). */
    public static void withBackend(String json, Steps steps) throws Exception {
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        BackendServer other = BackendServer.start(0, data);
        String server = AppEndpoint.serverApi;
        AppEndpoint.serverApi = "http://127.0.0.1:" + other.port() + "/";
        try {
            steps.run();
        } finally {
            AppEndpoint.serverApi = server;
            other.stop();
        }
    }

    /** Minutes since the anchor (2024-01-01 in this zone) from which the backend's programmes cycle. */
    public static long minutesSinceEpgAnchor() {
        long anchor = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return (System.currentTimeMillis() / 1000 - anchor) / 60;
    }

    /** A length over 100 minutes for a programme of its own that is now a third to two thirds through. */
    public static int longProgrammeMinutes() {
        long minutes = minutesSinceEpgAnchor();
        int length = 150;
        while (minutes % length < length / 3 || minutes % length > 2 * length / 3) length++;
        return length;
    }

    /** Sets the preferences as a signed-in, active account would have them (the app itself never does). */
    public static AppPreferences signIn(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        prefs.setClientId(1);
        prefs.setXusername("viewer1");
        prefs.setXpassword("secret1");
        prefs.setLoginStatus(true);
        prefs.setRememberMe(true);
        prefs.setBoxActive(true);
        prefs.prefsEditor.commit();
        return prefs;
    }

    /** Runs the main looper (and its clock) until the condition holds, waiting for the backend's answers. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The views of a type under root, in layout order (the cards a rows fragment has laid out, say). */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The first view of a type under root, or null while there is none. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        List<T> found = viewsOf(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many listeners the screen's ExoPlayer tells of its state changes: its own and the screen's. */
    public static int playerListeners(Object screen) {
        Object player = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "player"), "player");
        return ((Collection<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(player, "listeners"), "listeners")).size();
    }

    /** What a TextView of the screen shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
