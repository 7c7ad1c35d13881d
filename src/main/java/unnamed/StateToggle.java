/*
 * Single-method contract for turning a component on or off with one boolean flag.
 */
package unnamed;

/** Something that can be enabled or disabled. */
public interface StateToggle {
    void setEnabled(boolean enabled);
}
