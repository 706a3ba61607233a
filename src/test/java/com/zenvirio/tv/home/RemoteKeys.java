package com.zenvirio.tv.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/** Test support: a TV remote (keys through the window, so focus moves as on a device), and a fresh EventBus. */
public final class RemoteKeys {

    private RemoteKeys() {
    }

    /** A TV has no touch mode, and each test starts with no subscribers left by other tests. */
    static void tvSession() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Presses and releases a key on the activity's window, then runs the main looper so the key takes effect. */
    public static void press(Activity activity, int keyCode) {
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
