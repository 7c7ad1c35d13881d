/*
 * Emits one audio buffer as an event on a stream, shaped as a suspendable block. The constructor
 * captures the stream, buffer, sample rate, channel count and timestamp. invoke calls create to
 * get a copy bound to the given continuation, then runs that copy's invokeSuspend, which packs the
 * values into a map and emits it as "audioStreamBuffer".
 */
package unnamed;

import expo.modules.audio.AudioStream;
import expo.modules.kotlin.jni.NativeArrayBuffer;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AudioBufferEmitSuspend extends SuspendBlock implements Function2 {

  public final int channels;
  public final AudioStream stream;

  public final NativeArrayBuffer buffer;

  public final double timestamp;

  public final int sampleRate;

  public AudioBufferEmitSuspend(AudioStream audioStream, NativeArrayBuffer arrayBuffer, int sampleRate, int channels, double timestamp, Continuation continuation) {
    super(2, continuation);
    this.stream = audioStream;
    this.buffer = arrayBuffer;
    this.sampleRate = sampleRate;
      this.channels = channels;
      this.timestamp = timestamp;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    int channels = this.channels;
    double timestamp = this.timestamp;
    return new AudioBufferEmitSuspend(stream, buffer, sampleRate, channels, timestamp, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // The scope argument is passed to create, which ignores it, and the fresh copy is resumed with
    // Unit as its result.
    return ((AudioBufferEmitSuspend) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);

      // The payload keys are data, sampleRate, channels and timestamp, with the numbers boxed so
      // they fit the untyped map.
      Pair[] pairs = {new Pair("data", buffer)
              ,
              new Pair("sampleRate", new Integer(sampleRate)),
              new Pair("channels", new Integer(channels)),
              new Pair("timestamp", new Double(timestamp))};
      Map map = MapBuilders.mapOf(pairs);

    stream.emit("audioStreamBuffer", map);
    // Returns Unit right away, so the block never suspends.
    return Unit.INSTANCE;
  }
}
