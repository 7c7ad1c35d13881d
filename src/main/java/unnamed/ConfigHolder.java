package unnamed;

/** Attributes attached to a type. */
public class ConfigHolder {
}
