package expo.modules.audio;

import kotlin.Unit;

import unnamed.NoArgFunction;

/**
 * A deferred action that refreshes a player's lock-screen state when invoked. Variant 0 casts the
 * player to AudioPlayer and every other variant to AudioPlaylist. It then passes shouldUpdate,
 * metadata and lockScreenOptions unchanged to updateLockScreen and returns Unit.INSTANCE. Callers
 * must pair the variant with the matching player type, or the cast throws.
 */
public final class MetadataUpdateAction implements NoArgFunction { public final BaseAudioPlayer player; public final boolean shouldUpdate; public final Metadata metadata; public final AudioLockScreenOptions lockScreenOptions; public final int variant; public MetadataUpdateAction(BaseAudioPlayer player, boolean shouldUpdate, Metadata metadata, AudioLockScreenOptions lockScreenOptions, int variant) { super(); this.variant = variant; this.player = player; this.shouldUpdate = shouldUpdate; this.metadata = metadata; this.lockScreenOptions = lockScreenOptions; } @Override public final Object invoke() { if (this.variant==0){ AudioPlayer audioPlayer = (AudioPlayer) this.player; audioPlayer.updateLockScreen(shouldUpdate, metadata, lockScreenOptions); return Unit.INSTANCE; } else { AudioPlaylist playlist = (AudioPlaylist) this.player; playlist.updateLockScreen(shouldUpdate, metadata, lockScreenOptions); return Unit.INSTANCE; } } }
