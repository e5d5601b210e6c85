/*
 * Routes touches outside a dialog's visible content to the dialog. A touch inside the content
 * rectangle, shifted by the offsets taken from the rect at construction, is left alone. Any other
 * touch is copied and, on ACTION_UP or below API 28, rewritten as an outside or down event. The
 * copy is passed to Dialog.onTouchEvent, and its result becomes the listener's return value.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;

    public final int offsetLeft;

    public final int offsetTop;

    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.offsetLeft = rect.left;
        this.offsetTop = rect.top;
        // Read once from the dialog's context and used below to push the synthetic event beyond
        // the slop distance.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(16908290);
        int left = content.getLeft() + this.offsetLeft;
        // Despite its name, width holds the right edge. For example, content left 10 plus offset
        // 20 gives 30, and a width of 300 then gives a right edge of 330.
        int width = content.getWidth() + left;
        int top = content.getTop() + this.offsetTop;
        if (new RectF(left, top, width, content.getHeight() + top).contains(event.getX(), event.getY())) {
            // Returning false lets the view handle touches inside the content as usual.
            return false;
        }
        // MotionEvent.obtain makes a copy, so the changes below leave the original event
        // untouched.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before API 28 the dialog only reacts to a DOWN event placed outside its window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            // Moves the event to (-slop-1, -slop-1), just beyond the slop outside the window; a
            // slop of 16 gives (-17, -17).
            outsideEvent.setLocation(-slop - 1, -slop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
