/*
 * One lookup: gives the SpanResult for a PrimitiveKind.
 */
package unnamed;

public interface BuiltInTypes {
    SpanResult primitiveType(PrimitiveKind kind);
}
