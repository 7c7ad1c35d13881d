/*
 * A view that reports the rect widening its touch area, or null.
 */
package unnamed;

import android.graphics.Rect;

/** A view whose touch area is widened by a hit slop rect (null for none). */
public interface HitSlopView {
    Rect getHitSlopRect();
}
