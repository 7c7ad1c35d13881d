// Stand-in for the image cropper's CropOverlayView: only the members this app calls.
package com.canhub.cropper;

import android.content.Context;
import android.view.View;

import unnamed.CropWindowState;

public class CropOverlayView extends View {
    public final CropWindowState windowState = new CropWindowState();

    public CropOverlayView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        windowState.maxRight = w;
        windowState.maxBottom = h;
    }
}
