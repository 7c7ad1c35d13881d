// Stand-in for expo-video's VideoSource record: only the members this app calls.
package expo.modules.video.records;

public class VideoSource {
    public final String uri;

    public VideoSource(String uri) {
        this.uri = uri;
    }
}
