package unnamed;

public final class DispatchConsumer implements ListenerEvent {
  public final int kind;
  public final MessageArgs args;
  public final Integer value;

  public DispatchConsumer(MessageArgs messageArgs, Integer num, int i) {
    this.kind = i;
    this.args = messageArgs;
    this.value = num;
  }

  /**
   * obj must be a MessageSink, or the cast throws.
   */
  @Override // unnamed.ListenerEvent
  public final void invoke(Object obj) {
    // kind selects the MessageSink callback; any kind other than 0 or 1 goes to onFlag.
    switch (this.kind) {
      case 0:
        ((MessageSink) obj).onId(this.args.id, this.value);
        return;
      case 1:
        ((MessageSink) obj).onParameters(this.value, this.args.first, this.args.second);
        return;
      default:
        ((MessageSink) obj).onFlag(this.value, this.args.flag);
        return;
    }
  }
}
