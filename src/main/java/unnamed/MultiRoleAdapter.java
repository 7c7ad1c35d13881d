/*
 * Adapts the single object in adapterTarget to unrelated callback roles: hashing an Integer into a
 * digest, rebalancing rope pieces on a stack, keyboard and focus handling for a view, capturing
 * metadata fields, and resuming a continuation from an HTTP call. Each method casts adapterTarget
 * to its role's type, so only the methods matching the object given at construction run without a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Stack;

public class MultiRoleAdapter implements DigestUpdater, BundleCallback, MediaPipelineCallbacks, HttpCallback, MetadataSink {
    public Object adapterTarget;

    public MultiRoleAdapter(Object adapterTarget) {
        this.adapterTarget = adapterTarget;
    }

    /**
     * Mode picks the target: 8 gives a Stack for appendNode, 12 a 4-byte ByteBuffer for update, 10
     * a RecyclingPool, and any other value a ClassAnnotation.
     */
    public MultiRoleAdapter(int mode) {
        switch (mode) {

            case 8:
                this.adapterTarget = new Stack();
                break;
            case 10:
                this.adapterTarget = new RecyclingPool(19);
                break;
            case 12:
                this.adapterTarget = ByteBuffer.allocate(4);
                break;
            default:
                this.adapterTarget = new ClassAnnotation(7);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((ResultHandle) this.adapterTarget).resolve(bundle);
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // A null value leaves the digest untouched, key bytes included.
        Integer num = (Integer) value;
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.adapterTarget;
        // The shared buffer is locked while in use. Rewinding makes putInt overwrite bytes 0 to 3,
        // and array returns those four big-endian bytes, so 1 adds 00 00 00 01.
        synchronized (byteBuffer) {
            byteBuffer.position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }


    public void appendNode(ByteRope byteRope) {
        ByteRope result;
        int index;
        // When isTree is false, a ByteRopeNode is split and its children are appended left then
        // right; any other type reaches Errors.fail.
        if (!byteRope.isTree()) {
            if (byteRope instanceof ByteRopeNode) {
                ByteRopeNode byteRopeNode = (ByteRopeNode) byteRope;
                appendNode(byteRopeNode.left);
                appendNode(byteRopeNode.right);
                return;
            }
            String string = String.valueOf(byteRope.getClass());
            Errors.fail(Messages.appendAll(new StringBuilder(string.length() + 49), "Has a new type of ByteString been created? Found ", string));
            return;
        }
        int size = byteRope.size();
        int[] minLengths = ByteRopeNode.MIN_LENGTHS;
        int position = Arrays.binarySearch(minLengths, size);
        // A miss returns -(insertion point) - 1: insertion point 3 gives -4, then -3, then index
        // 2, the last entry below size, with minLengths[index + 1] as the next bound.
        if (position < 0) {
            position++;
            index = -position - 1;
        } else {
            index = position;
        }
        int nextLength = minLengths[index + 1];
        Stack stack = (Stack) this.adapterTarget;
        if (stack.isEmpty() || ((ByteRope) stack.peek()).size() >= nextLength) {
            stack.push(byteRope);
            return;
        }
        int currentLength = minLengths[index];
        ByteRope left = (ByteRope) stack.pop();
        // Smaller pieces are popped and joined, each popped one as the left child, until the stack
        // empties or a piece reaching the current bound is exposed; the result becomes the new
        // node's left side.
        while (!stack.isEmpty() && ((ByteRope) stack.peek()).size() < currentLength) {
            left = new ByteRopeNode((ByteRope) stack.pop(), left);
        }
        ByteRopeNode node = new ByteRopeNode(left, byteRope);
        while (true) {
            if (stack.isEmpty()) {
                result = node;
                break;
            }
            int nodeLength = node.size();
            int search = Arrays.binarySearch(minLengths, nodeLength);
            if (search < 0) {
                search++;
                search = -search - 1;
            }
            // The node keeps absorbing the piece below it while that piece is under the bound
            // above the node's own length.
            if (((ByteRope) stack.peek()).size() >= minLengths[search + 1]) {
                result = node;
                break;
            } else {
                node = new ByteRopeNode((ByteRope) stack.pop(), node);
            }
        }
        stack.push(result);
    }

    @Override
    public void flush() {
    }


    public void hideKeyboard() {
        View view = (View) this.adapterTarget;
        if (view != null) {
            ((InputMethodManager)view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE
            )).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusFirstEditor() {
        View editorView = (View) this.adapterTarget;
        if (editorView != null) {
            View focusView;
            // A view that is neither in edit mode nor a text editor defers to whatever its
            // hierarchy has focused; otherwise it takes focus itself, and the content view is the
            // fallback.
            if (!editorView.isInEditMode() && !editorView.onCheckIsTextEditor()) {
                focusView = editorView.getRootView().findFocus();
            } else {
                editorView.requestFocus();
                focusView = editorView;
            }

            if (focusView == null) {
                View rootView = editorView.getRootView();
                focusView = rootView.findViewById(android.R.id.content);
            }

            if (focusView != null && focusView.hasWindowFocus()) {
                focusView.post(new FocusRunnable(10, focusView));
            }
        }
    }

    @Override
    public void attach(ClassMember metadataAnnotationMember, MetadataContext input, ClassMember propertyMember) {
    }

    public MultiRoleAdapter() {
    }

    @Override
    public MediaPipelineCallbacks chain(MetadataContext input, ClassMember member) {
        return null;
    }

    @Override
    public void setValue(ClassMember classMember, Object value) {
        MetadataHolder metadataHolder = (MetadataHolder) this.adapterTarget;
        String name = classMember.getName();
        if ("version".equals(name)) {
            // A version of another type is ignored and the old array kept, while a non-String
            // class name clears the field to null.
            if (value instanceof int[]) {
                metadataHolder.version = (int[]) value;
            }
        } else if ("multifileClassName".equals(name)) {
            metadataHolder.multifileClassName = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public void bindEvent(ClassMember classMember, AnnotationValue value) {
    }

    @Override
    public ValueVisitor createState(ClassMember classMember) {
        String name = classMember.getName();
        if ("data".equals(name) || "filePartClassNames".equals(name)) {
            return new ParsedValueVisitor(this, 0);
        }
        if ("strings".equals(name)) {
            return new ParsedValueVisitor(this, 1);
        }
        return null;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        ContinuationWrapper continuation = (ContinuationWrapper) this.adapterTarget;
        // A cancelled continuation is not resumed; otherwise the IOException resumes it as a
        // ClassValueFailure, while onResponse resumes with the response and no cancel check.
        if (continuation.getState() instanceof CancelledState) {
            return;
        }
        continuation.resumeWith(new ClassValueFailure(e));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ((ContinuationWrapper) this.adapterTarget).resumeWith(response);
    }
}
