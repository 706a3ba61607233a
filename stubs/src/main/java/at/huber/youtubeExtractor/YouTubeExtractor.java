// Stand-in for YouTubeExtractor of the android-youtubeExtractor library; this is not the library
// and it contacts no server. It finds the video id in the link it is given and answers with
// entries for itags 22 and 18 whose URL is a stream address for that id on this machine (the
// "zenvirio.server" setting, which points the app at its backend replacement). A link without a
// recognisable id is answered with a null array, the library's signal for failure.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YouTubeExtractor {

    /**
     * An id after "v=", "/v/", "youtu.be/", "/embed/" or "/shorts/", or a bare 11-character id.
     */
    private static final Pattern ID_IN_LINK =
            Pattern.compile("(?:[?&]v=|/v/|youtu\\.be/|/embed/|/shorts/)([A-Za-z0-9_-]{11})");
    private static final Pattern BARE_ID = Pattern.compile("^[A-Za-z0-9_-]{11}$");

    protected final Context context;

    public YouTubeExtractor(Context context) {
        this.context = context;
    }

    /**
     * Answers through onExtractionComplete on the main thread, after this call returns.
     * parseDashManifest and includeWebM change nothing here.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        final String videoId = findVideoId(youtubeLink);
        final SparseArray<YtFile> files;
        final VideoMeta meta;
        if (videoId == null) {
            files = null;
            meta = null;
        } else {
            String url = System.getProperty("zenvirio.server", "http://127.0.0.1:8765/")
                    .replaceFirst("/?$", "/trailer/") + videoId + ".mp4";
            files = new SparseArray<>();
            files.put(22, new YtFile(22, url));
            files.put(18, new YtFile(18, url));
            meta = new VideoMeta(videoId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onExtractionComplete(files, meta);
            }
        });
    }

    static String findVideoId(String link) {
        if (link == null) {
            return null;
        }
        String trimmed = link.trim();
        if (BARE_ID.matcher(trimmed).matches()) {
            return trimmed;
        }
        Matcher m = ID_IN_LINK.matcher(trimmed);
        return m.find() ? m.group(1) : null;
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
