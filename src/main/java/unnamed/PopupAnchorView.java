/*
 * Sizes a popup to its content, capped at this view's width and height minus popupMargin on each
 * side; the caps come from current layout, so call it after layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A controls view that anchors a settings popup, kept inside its bounds less popupMargin. */
public class PopupAnchorView extends FrameLayout {
    public final PopupWindow popupWindow;
    public final int popupMargin;

    public PopupAnchorView(Context context, PopupWindow popupWindow, int popupMargin) {
        super(context);
        this.popupWindow = popupWindow;
        this.popupMargin = popupMargin;
    }

    /** Sizes the popup to its content, no larger than this view allows. */
    public void updatePopupContent() {
        View content = popupWindow.getContentView();
        if (content == null) {
            return;
        }
        // Specs of 0 mean UNSPECIFIED mode, so the content reports its natural size.
        content.measure(0, 0);
        // Example: content 300 wide, view 400 wide, margin 20 gives min(300, 360) = 300; content
        // 500 wide gives 360.
        popupWindow.setWidth(Math.min(content.getMeasuredWidth(), getWidth() - popupMargin * 2));
        popupWindow.setHeight(Math.min(content.getMeasuredHeight(), getHeight() - popupMargin * 2));
    }
}
