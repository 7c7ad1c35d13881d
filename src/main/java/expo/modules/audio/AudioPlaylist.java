package expo.modules.audio;

/** A player over a list of sources. */
public class AudioPlaylist extends BaseAudioPlayer {
}
