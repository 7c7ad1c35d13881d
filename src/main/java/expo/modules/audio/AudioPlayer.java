package expo.modules.audio;

/** A single-source audio player. */
public class AudioPlayer extends BaseAudioPlayer {
}
