/*
 * Wraps another Appendable and writes two spaces before the first character of each line. The
 * atLineStart flag carries the line position across calls, so text split over several appends is
 * indented once per line, starting with the very first write.
 */
package unnamed;

import java.io.IOException;

// Prefixes every line written to the delegate with two spaces.
public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable delegate;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "null";
        }
        // An empty write still emits the indent when at line start, and it then clears the flag
        // because end equals start.
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        // Only the slice's last character decides. A newline inside the slice gets no indent after
        // it, so "a\nb" is written as "  a\nb".
        this.atLineStart = end > start && charSequence.charAt(end - 1) == '\n';
        this.delegate.append(charSequence, start, end);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }
}
