/*
 * Finds the view under a touch point in a React Native view tree and builds the list of touch
 * targets from that view up to the root. hitTest decides from a view's pointer-events mode whether
 * the view, its children, or both may be hit. hitTestChildren tries children topmost first,
 * converts the point into each child's local space, and recurses into hitTest. The pointer
 * coordinates are updated in place, so after a hit they are local to the hit view. Targets are
 * appended as the recursion unwinds, so the hit view comes first and the root last; the shared
 * static scratch objects require UI-thread use.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meldera.app.R;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public abstract class TouchTargetHelper {

    /**
     * This and the next two statics are reused on every hit test to avoid allocations, which is
     * only valid because all calls happen on the UI thread.
     */
    public static final PointF tmpPoint = new PointF();

    public static final float[] tmpPointArray = new float[2];

    public static final Matrix tmpMatrix = new Matrix();

    /**
     * On return, {@code eventCoords} holds the coordinates relative to the view that was hit.
     */
    public static final ArrayList<TouchTarget> findTouchTargets(
        final float eventX,
        final float eventY,
        final ViewGroup rootViewGroup,
        final float[] eventCoords) {

        UiThreadUtil.assertOnUiThread();

        eventCoords[0] = eventX;
        eventCoords[1] = eventY;

        ArrayList<TouchTarget> targetsForTouch = new ArrayList<>();
        // A null result means nothing was hit, and the empty list is returned.
        View childView = TouchTargetHelper.hitTest(rootViewGroup, targetsForTouch, eventCoords);
        if (childView != null) {
            int i = 0;

            View targetView = childView;
            // Walks up from the hit view to the first view with a positive id, counting the views
            // without one. Those views are exactly the first i entries of the list, because the
            // list starts at the hit view.
            for (; targetView != null && targetView.getId() <= 0; ++i) {
                ViewParent parent = targetView.getParent();
                if (parent instanceof View) {
                    targetView = ((View) parent);
                } else {
                    targetView = null;
                }
            }

            // Example: if the hit view and its parent have no id, i is 2 and those two entries are
            // dropped. The size check keeps the clear within bounds.
            if (i > 0 && i <= targetsForTouch.size()) {
                targetsForTouch.subList(0, i).clear();
            }

            if (targetView != null) {
                float localX = eventCoords[0];
                float localY = eventCoords[1];
                int reactTag;
                if (targetView instanceof ReactPointerTarget) {
                    // A ReactPointerTarget can report a tag other than its own id for this point.
                    // That tag is then put first, as a target with no view.
                    reactTag = ((ReactPointerTarget) targetView).reactTagForTouch(localX, localY);
                } else {
                    reactTag = targetView.getId();
                }

                if (reactTag != targetView.getId()) {
                    targetsForTouch.add(0, new TouchTarget(null, reactTag));
                }
            }
        }

        return targetsForTouch;
    }

    public static View hitTestChildren(final float[] pointerCoords, View parentView, EnumSet<TouchTargetType> mode, List targetStack) {
        if (mode.contains(TouchTargetType.CHILD) && parentView instanceof ViewGroup) {
            // When the touch lies outside the parent, children are still searched only if the
            // parent does not clip its children. An OverflowView must additionally contain the
            // point within its bounds adjusted by the overflow inset, and its overflow must not be
            // hidden or scroll.
            if (!TouchTargetHelper.isTouchInside(parentView, pointerCoords[0], pointerCoords[1])) {
                boolean isOverflowView = parentView instanceof OverflowView;
                if (isOverflowView) {
                    float touchX = pointerCoords[0];
                    float touchY = pointerCoords[1];
                    if (!isOverflowView) {
                        return null;
                    }
                    OverflowView overflowView = (OverflowView) parentView;
                    Rect overflowInset = overflowView.getOverflowInset();
                    if (!(touchX >= overflowInset.left) || !(touchX < parentView.getWidth() - overflowInset.right)
                            || !(touchY >= overflowInset.top) || !(touchY < parentView.getHeight() - overflowInset.bottom)) {
                        return null;
                    }
                    String overflow = overflowView.getOverflow();
                    if ("hidden".equals(overflow) || "scroll".equals(overflow)) {
                        return null;
                    }
                }
                if (((ViewGroup) parentView).getClipChildren()) {
                    return null;
                }
            }

            ViewGroup parentViewGroup = (ViewGroup) parentView;

            // The loop goes from the last child to the first, so the child drawn on top is tested
            // first.
            for (int i = parentViewGroup.getChildCount() - 1; -1 < i; --i) {
                View childView = parentViewGroup.getChildAt(i);
                // Example: pointer (50, 30) in the parent, scrollX 0, scrollY 100, child left 10
                // and top 120 gives a local point of (40, 10).
                float localX = pointerCoords[0] + (float) parentViewGroup.getScrollX() - (float) childView.getLeft();
                float localY = pointerCoords[1] + (float) parentViewGroup.getScrollY() - (float) childView.getTop();

                // A skew matrix stored in the view's tag takes precedence over the view's own
                // transform matrix.
                Object tag = childView.getTag(R.id.skew_animation_matrix);
                Matrix matrix;
                if (tag instanceof Matrix) {
                    matrix = (Matrix) tag;
                } else {
                    matrix = null;
                }

                if (matrix == null) {
                    matrix = childView.getMatrix();
                }

                if (!matrix.isIdentity()) {
                    Matrix inverseMatrix = TouchTargetHelper.tmpMatrix;
                    // A child whose transform cannot be inverted, such as one scaled to zero,
                    // cannot be hit and is skipped.
                    if (!matrix.invert(inverseMatrix)) {
                        continue;
                    }

                    float[] localXY = TouchTargetHelper.tmpPointArray;
                    localXY[0] = localX;
                    localXY[1] = localY;
                    inverseMatrix.mapPoints(localXY);
                    localX = localXY[0];
                    localY = localXY[1];
                }

                PointF childPoint = TouchTargetHelper.tmpPoint;
                childPoint.set(localX, localY);

                float beforeChildHitTestX = pointerCoords[0];
                float beforeChildHitTestY = pointerCoords[1];
                // The child-local point is written into the shared array before recursing. It is
                // restored after a miss so the next sibling starts from parent coordinates again;
                // after a hit it is left holding the deeper coordinates.
                pointerCoords[0] = childPoint.x;
                pointerCoords[1] = childPoint.y;
                View hitView = TouchTargetHelper.hitTest(childView, targetStack, pointerCoords);
                if (hitView != null) {
                    return hitView;
                }

                pointerCoords[0] = beforeChildHitTestX;
                pointerCoords[1] = beforeChildHitTestY;
            }
        }

        // The parent itself is returned only when the mode allows SELF and the touch lies inside
        // it, hit slop included.
        return (mode.contains(TouchTargetType.SELF)
                       && TouchTargetHelper.isTouchInside(parentView, pointerCoords[0], pointerCoords[1]) ? parentView : null);
    }

    public static View hitTest(View passedView, List targetStack, float[] pointerCoords) {
        PointerEvents passedViewPointerEvent;
        if (passedView instanceof PointerEventsView) {
            passedViewPointerEvent = ((PointerEventsView) passedView).getPointerEvents();
        } else {
            passedViewPointerEvent = PointerEvents.AUTO;
        }

        // A disabled view is no target itself; its children may still be.
        if (!passedView.isEnabled()) {
            // Example: a disabled self-only view (ordinal 2) becomes NONE, so neither it nor its
            // children are hit, while a disabled view in the default mode becomes BOX_NONE and
            // leaves only its children.
            switch (passedViewPointerEvent.ordinal()) {
                case 2:
                    passedViewPointerEvent = PointerEvents.NONE;
                    break;
                case 3:
                    passedViewPointerEvent = PointerEvents.BOX_NONE;
            }
        }

        // Ordinal 0: no target; 1: children only; 2: the view itself only; otherwise both.
        View hitView;
        switch (passedViewPointerEvent.ordinal()) {
            case 0:
                return null;
            case 1:
                hitView = TouchTargetHelper.hitTestChildren(pointerCoords, passedView, EnumSet.of(TouchTargetType.CHILD), targetStack);
                if (hitView != null) {
                    if (targetStack != null) {
                        targetStack.add(new TouchTarget(passedView, passedView.getId()));
                    }
                    return hitView;
                } else if (!(passedView instanceof ReactPointerTarget)
                        || !TouchTargetHelper.isTouchInside(passedView, pointerCoords[0], pointerCoords[1])
                        || ((ReactPointerTarget) passedView).reactTagForTouch(pointerCoords[0], pointerCoords[1]) == passedView.getId()) {
                    return null;
                } else {
                    if (targetStack != null) {
                        targetStack.add(new TouchTarget(passedView, passedView.getId()));
                    }

                    return passedView;
                }
            case 2:
                hitView = TouchTargetHelper.hitTestChildren(pointerCoords, passedView, EnumSet.of(TouchTargetType.SELF), targetStack);
                if (hitView != null && targetStack != null) {
                    targetStack.add(new TouchTarget(passedView, passedView.getId()));
                }
                return hitView;
            default:
                if (passedViewPointerEvent != PointerEvents.AUTO) {
                    ReactLog.warn("ReactNative", "Unknown pointer event type: " + passedViewPointerEvent);
                }

                // A TouchInterceptor that contains the point and claims the touch wins before any
                // of its children are tested.
                if (passedView instanceof TouchInterceptor
                        && TouchTargetHelper.isTouchInside(passedView, pointerCoords[0], pointerCoords[1])
                        && ((TouchInterceptor) passedView).interceptsTouchEvent(pointerCoords[0], pointerCoords[1])) {

                    if (targetStack != null) {
                        targetStack.add(new TouchTarget(passedView, passedView.getId()));
                    }

                    return passedView;
                }

                hitView = TouchTargetHelper.hitTestChildren(pointerCoords, passedView, EnumSet.of(TouchTargetType.SELF, TouchTargetType.CHILD), targetStack);
                if (hitView != null && targetStack != null) {
                    targetStack.add(new TouchTarget(passedView, passedView.getId()));
                }
                return hitView;
        }
    }

    /**
     * Hit slop extends each edge outward, and the right and bottom edges are exclusive. For
     * example, a width of 100 with slop left 10 and right 20 accepts x from -10 up to, but not
     * including, 120.
     */
    public static boolean isTouchInside(final View view, final float touchX, final float touchY) {
        HitSlopView hitSlopView = null;
        if (view instanceof HitSlopView)
            hitSlopView = (HitSlopView) view;
        Rect hitSlopRect = null;
        if (hitSlopView != null)
            hitSlopRect = hitSlopView.getHitSlopRect();

        if (hitSlopRect != null) {
            return touchX >= -hitSlopRect.left && touchX < view.getWidth() + hitSlopRect.right
                    && touchY >= -hitSlopRect.top && touchY < view.getHeight() + hitSlopRect.bottom;
        } else {
            return touchX >= 0f && touchX < view.getWidth()
                    && touchY >= 0f && touchY < view.getHeight();
        }
    }
}
