/*
 * Keeps the saved state of a suspended clipboard image write, so that on resumption
 * ClipboardImageFiles.writeImage is entered again with this object instead of its original
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import expo.modules.clipboard.ImageFormat;

import java.io.BufferedOutputStream;
import java.io.File;

public final class ClipboardImageContinuation extends StateMachineContinuation {
    public Context context;
    public Bitmap bitmap;
    public ImageFormat format;
    public File file;
    public BufferedOutputStream outputStream;
    public Object result;
    public int label;

    public ClipboardImageContinuation(CompletionContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this label as a resume, so the state machine continues from its saved
        // step rather than starting over.
        this.label |= 0x80000000;
        return ClipboardImageFiles.writeImage(null, null, null, this);
    }
}
