package unnamed;

/** Plugin package of the host's package list. */
public final class PluginPackage implements AppPackage {
}
