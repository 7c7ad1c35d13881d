package expo.modules.audio;

/** Now-playing metadata shown on the lock screen. */
public final class Metadata {
    public final String title;
    public final String artist;
    public final String albumTitle;
    public final String artworkUrl;

    public Metadata(String title, String artist, String albumTitle, String artworkUrl) {
        this.title = title;
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.artworkUrl = artworkUrl;
    }
}
