// Stand-in for YtFile of the android-youtubeExtractor library; this is not the library. It pairs
// a format tag (itag) with the URL the stand-in YouTubeExtractor derived for it.
package at.huber.youtubeExtractor;

public class YtFile {
    private final int itag;
    private final String url;

    public YtFile(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public int getItag() {
        return itag;
    }

    public String getUrl() {
        return url;
    }
}
