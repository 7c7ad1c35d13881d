/*
 * A constant literal holding a long value, typed as the module's built-in long primitive and
 * printed as, for example, 5.toLong().
 */
package unnamed;

public final class LongLiteral extends LiteralValue {
    public LongLiteral(final long n) {
        super((long)n);
    }

    @Override
    public final SpanResult getType(final ModuleScope module) {
        final BuiltInTypes builtIns = module.builtIns();
        return builtIns.primitiveType(PrimitiveKind.LONG);
    }

    @Override
    public final String toString() {
        return ((Number) value).longValue() + ".toLong()";
    }
}
