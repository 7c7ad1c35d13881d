/*
 * Declares the accessors a concrete type must supply, plus two ways to rewrap it against a
 * SpanContext, as a SpanResult or as a SpanRange.
 */
package unnamed;

import java.util.List;

/** A simple type: constructor, arguments, attributes, member scope and nullability. */
public abstract class BaseLayout extends SpanRange {
    public abstract LayoutParams getSchema();

    public abstract List getFieldList();

    public abstract ConfigHolder getLocale();

    public abstract MetadataHolder getMetadata();

    public abstract boolean isEnabled();

    public abstract SpanResult wrapAsResult(SpanContext spanContext);

    public abstract SpanRange wrapAsRange(SpanContext spanContext);
}
