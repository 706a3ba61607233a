package com.zenvirio.tv.series;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the series tests share: backend series, started screens (torn down after each test), list items. */
final class SeriesTestSupport {

    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static final List<ActivityController<?>> stopped = new ArrayList<>();

    private SeriesTestSupport() {
    }

    /** The series the backend answers for this title, read through the app's own API client. */
    static ResponseSeries series(String title) throws Exception {
        return ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class)
                .getSeriesCustom(AppEndpoint.serverApiKeys, "viewer1", "secret1", 1, title)
                .execute().body().getResponse().get(0);
    }

    /** The intent a series card click on SeriesScreen starts. */
    static Intent detailsIntent(Context context, ResponseSeries series) {
        Intent intent = new Intent(context, SeriesDetails.class);
        intent.putExtra("seriesId", series.getId());
        intent.putExtra("seriesShared", series);
        intent.putExtra("backScreen", "SeriesScreen");
        return intent;
    }

    /** Starts the screen in front of the ones started before, which stop as they would on a device. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        stopAll();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static void stopAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop();
            stopped.add(c);
        }
        started.clear();
    }

    /** Stops the screens a test started, so they leave EventBus, and empties the series tables. */
    static void finishAll() {
        stopAll();
        for (ActivityController<?> c : stopped) {
            c.destroy();
        }
        stopped.clear();
        AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().deleteAllWatched();
        AndPlayerApp.getInstance().getDatabase().favoriteShowDao().deleteAllShow();
    }

    /** The list item at this adapter position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            list.scrollToPosition(position);
            AppTestSupport.runUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, 3000);
        }
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
