package unnamed;

/** The context of one image load that LoadEventListener reports on. */
public interface LoadContext {
}
