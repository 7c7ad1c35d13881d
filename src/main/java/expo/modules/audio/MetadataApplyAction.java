package expo.modules.audio;

import kotlin.Unit;

import unnamed.NoArgFunction;

/**
 * A deferred action that pushes metadata into a player when invoked. Variant 0 casts the player to
 * AudioPlayer and any other variant to AudioPlaylist, then calls updateMetadata and returns
 * Unit.INSTANCE. A mismatched variant and player throws ClassCastException.
 */
public final class MetadataApplyAction implements NoArgFunction { public final BaseAudioPlayer player; public final Metadata metadata; public final int variant; public MetadataApplyAction(BaseAudioPlayer player, Metadata metadata, int variant) { super(); this.variant = variant; this.player = player; this.metadata = metadata; } @Override public final Object invoke() { if (this.variant==0){ AudioPlayer audioPlayer = (AudioPlayer) this.player; audioPlayer.updateMetadata(metadata); return Unit.INSTANCE; } else { AudioPlaylist playlist = (AudioPlaylist) this.player; playlist.updateMetadata(metadata); return Unit.INSTANCE; } } }
