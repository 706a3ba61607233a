// Stand-in for ExtractorMediaSource, which ExoPlayer 2.14 no longer ships; this is not ExoPlayer's
// class. Its Factory keeps the old call form, new ExtractorMediaSource.Factory(dataSourceFactory)
// .createMediaSource(uri), and hands the work to ProgressiveMediaSource.Factory, the class that
// replaced it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory progressiveFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        /**
         * A progressive (single-file or plain stream) source for uri, extractors chosen by
         * content as ExoPlayer's default extractors do.
         */
        public MediaSource createMediaSource(Uri uri) {
            return progressiveFactory.createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
