/*
 * Single-method interface for switching an implementing object between active and inactive.
 */
package unnamed;

/** Something that can be switched active or inactive. */
public interface ActivityToggle {
    void setActive(boolean active);
}
