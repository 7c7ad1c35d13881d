/*
 * The eight Java primitive types; void has no entry.
 */
package unnamed;

public enum PrimitiveKind {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE
}
