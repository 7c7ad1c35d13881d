/*
 * Holds the HostedModule given at construction; system service lookups go through that module.
 */
package unnamed;

/** Finds system services through the React context of a module. */
public final class AudioServiceLookup {
    public final HostedModule module;

    public AudioServiceLookup(HostedModule module) {
        this.module = module;
    }
}
