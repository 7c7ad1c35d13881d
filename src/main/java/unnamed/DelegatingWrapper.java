/*
 * A layout that forwards its schema, field list, locale, metadata and enabled queries to the
 * layout returned by unwrap. Both wrap methods go through wrapInner. wrapInner null-checks the
 * context and the delegate, then has the subclass build a new wrapper around that same delegate
 * through rewrap.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper extends BaseLayout {
    public abstract BaseLayout unwrap();

    public abstract DelegatingWrapper rewrap(BaseLayout base);

    @Override
    public final LayoutParams getSchema() {
        return unwrap().getSchema();
    }

    @Override
    public final List getFieldList() {
        return unwrap().getFieldList();
    }

    @Override
    public ConfigHolder getLocale() {
        // Unlike the schema and metadata forwards, this one and isEnabled are not final, so
        // subclasses may override them.
        return unwrap().getLocale();
    }

    @Override
    public final MetadataHolder getMetadata() {
        return unwrap().getMetadata();
    }

    @Override
    public boolean isEnabled() {
        return unwrap().isEnabled();
    }

    @Override
    public SpanResult wrapAsResult(SpanContext spanContext) {
        return wrapInner(spanContext);
    }

    @Override
    public SpanRange wrapAsRange(SpanContext spanContext) {
        return wrapInner(spanContext);
    }

    public BaseLayout wrapInner(SpanContext spanContext) {
        // null checks on the context and the delegate
        spanContext.getClass();
        BaseLayout delegate = unwrap();
        delegate.getClass();
        return rewrap(delegate);
    }
}
