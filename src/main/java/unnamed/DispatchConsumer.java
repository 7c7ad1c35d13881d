/*
 * Captures one MessageSink call, with its MessageArgs, an Integer value and a kind selector, so
 * the call can be replayed later on whatever listener is passed to invoke.
 */
package unnamed;

public final class DispatchConsumer implements ListenerEvent {
  public final int kind;
  public final MessageArgs args;
  public final Integer value;

  public DispatchConsumer(MessageArgs args, Integer value, int kind) {
    this.kind = kind;
    this.args = args;
    this.value = value;
  }

  /**
   * listener must be a MessageSink, or the cast throws.
   */
  @Override
  public final void invoke(Object listener) {
    // Kind 0 calls onId, kind 1 calls onParameters, and every other kind calls onFlag.
    switch (this.kind) {
      case 0:
        ((MessageSink) listener).onId(this.args.id, this.value);
        return;
      case 1:
        ((MessageSink) listener).onParameters(this.value, this.args.first, this.args.second);
        return;
      default:
        ((MessageSink) listener).onFlag(this.value, this.args.flag);
        return;
    }
  }
}
