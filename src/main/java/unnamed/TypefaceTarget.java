/*
 * Callback contract that receives a typeface once it is available.
 */
package unnamed;

import android.graphics.Typeface;

/** Receives a loaded typeface. */
public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
