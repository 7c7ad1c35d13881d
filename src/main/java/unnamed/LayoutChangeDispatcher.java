/*
 * Reacts to layout changes in a way selected by kind, with the target stored untyped and cast per
 * kind, so the pairing chosen at construction must match. Kind 0 notifies an observer and kind 1
 * refits a fullscreen player's bounds to its measured player view. Kind 2 repositions a showing
 * popup when the anchor's size changes. Any other kind decides whether a controls layout must
 * switch to or from compact mode, and posts layout updates when it does.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerView;

import expo.modules.video.FullscreenPlayerActivity;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean compact;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((LayoutObserver) target).onLayoutChanged();
                return;
            case 1:
                FullscreenPlayerActivity fullscreenPlayerActivity = (FullscreenPlayerActivity) target;
                PlayerView playerView = fullscreenPlayerActivity.playerView;
                // With no player view, throwUninitialized is called, and the throw null after it
                // ensures the branch cannot complete normally either way.
                if (playerView != null) {
                    PlayerViewHelper.applyBounds(fullscreenPlayerActivity, PlayerViewHelper.measureBounds(playerView));
                    return;
                } else {
                    Closeables.throwUninitialized("playerView");
                    throw null;
                }
            case 2:
                PopupAnchorView anchorView = (PopupAnchorView) target;
                int margin = anchorView.popupMargin;
                PopupWindow popupWindow = anchorView.popupWindow;
                // Only a size change of the anchor, not a pure move, refits a popup that is
                // showing. The x offset places the popup's right edge margin pixels inside the
                // anchor width: a width of 300, a popup of 100 and a margin of 8 give an x offset
                // of 192. The negative y offset lifts the popup by its own height plus the margin.
                // Width and height of -1 keep the popup's current size.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    anchorView.updatePopupContent();
                    popupWindow.update(view, (anchorView.getWidth() - popupWindow.getWidth()) - margin, (-popupWindow.getHeight()) - margin, -1, -1);
                    return;
                }
                return;
            default:
                ControlsLayoutManager manager = (ControlsLayoutManager) target;
                View container = manager.container;
                // Available space is the container size minus its padding on each axis.
                int availableWidth = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
                int availableHeight = (container.getHeight() - container.getPaddingBottom()) - container.getPaddingTop();
                View primary = manager.primaryView;
                int primaryWidth = ControlsLayoutManager.measuredWidthWithMargins(primary);
                int horizontalPadding = 0;
                if (primary != null) {
                    horizontalPadding = primary.getPaddingRight() + primary.getPaddingLeft();
                }
                // The primary content width is its width with margins minus its horizontal
                // padding; a null primary subtracts no padding.
                int primaryContentWidth = primaryWidth - horizontalPadding;
                int primaryHeight = primary == null ? 0 : primary.getHeight();
                if (primary != null) {
                    ViewGroup.LayoutParams layoutParams = primary.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        primaryHeight += marginLayoutParams.bottomMargin + marginLayoutParams.topMargin;
                    }
                }
                // The primary content height is its height plus vertical margins minus vertical
                // padding, or zero for a null primary.
                int primaryContentHeight = primaryHeight - (primary == null ? 0 : primary.getPaddingBottom() + primary.getPaddingTop());
                int sideWidth = ControlsLayoutManager.measuredWidthWithMargins(manager.leftView) + ControlsLayoutManager.measuredWidthWithMargins(manager.rightView);
                View secondary = manager.secondaryView;
                int secondaryHeight = secondary != null ? secondary.getHeight() : 0;
                if (secondary != null) {
                    ViewGroup.LayoutParams secondaryParams = secondary.getLayoutParams();
                    if (secondaryParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams secondaryMargins = (ViewGroup.MarginLayoutParams) secondaryParams;
                        secondaryHeight += secondaryMargins.bottomMargin + secondaryMargins.topMargin;
                    }
                }
                // Switch to the compact layout when the controls no longer fit.
                if (availableWidth > Math.max(primaryContentWidth, sideWidth) && availableHeight > (secondaryHeight * 2) + primaryContentHeight) {
                    compact = false;
                } else {
                    compact = true;
                }
                // Posting happens only when the mode changes, so repeated passes with the same
                // result do nothing. For example, width 400 and height 200 against content width
                // 350, side width 300, content height 120 and secondary height 30 give 400>350 and
                // 200>180, which is not compact; a secondary height of 45 needs 210 and switches
                // to compact.
                if (manager.compact != compact) {
                    manager.compact = compact;
                    view.post(new LayoutUpdateRunnable(manager, 1));
                }
                // In the full layout, a width change posts a second update even when the mode is
                // unchanged; if both updates apply, it is posted after the mode update.
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!manager.compact && widthChanged) {
                    view.post(new LayoutUpdateRunnable(manager, 2));
                    return;
                }
                return;
        }
    }
}
