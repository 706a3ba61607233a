// Stand-in for VideoMeta of the android-youtubeExtractor library; this is not the library. It
// carries only the video id found in the link.
package at.huber.youtubeExtractor;

public class VideoMeta {
    private final String videoId;

    public VideoMeta(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
