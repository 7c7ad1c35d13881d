/*
 * The gesture kinds GestureHandler dispatches; long press is the only one.
 */
package unnamed;

/** Kinds of gestures a GestureHandler dispatches. */
public enum GestureType {
    LongPress
}
