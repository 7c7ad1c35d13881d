/*
 * Tracks the rotation of a two-finger gesture. update finds both tracked pointers in a motion
 * event and records their midpoint as the focus. It stores the angle of the line between them and
 * puts the change since the previous call in deltaAngle, folded into [-pi/2, pi/2]. Events lacking
 * either pointer update only the event times.
 */
package unnamed;

import android.view.MotionEvent;

public final class RotationTracker {
    public double angle;
    public double deltaAngle;
    public long eventTime;
    public float focusX;
    public float focusY;
    public final RotationMap listener;
    public boolean needsAngleReset;
    /**
     * Ids of the two pointers whose connecting line defines the angle; both start as 0.
     */
    public final int[] pointerIds;
    public boolean rotating;
    public long lastEventTime;

    public RotationTracker(RotationMap rotationMap) {
        this.listener = rotationMap;
        this.pointerIds = new int[2];
    }

    public final void update(MotionEvent motionEvent) {
        // Shifted before the new time is read, so lastEventTime holds the previous event's time.
        this.lastEventTime = this.eventTime;
        this.eventTime = motionEvent.getEventTime();
        int[] ids = this.pointerIds;
        int findPointerIndex = motionEvent.findPointerIndex(ids[0]);
        int findPointerIndex2 = motionEvent.findPointerIndex(ids[1]);
        // findPointerIndex gives -1 for a pointer absent from the event.
        if (findPointerIndex != -1 && findPointerIndex2 != -1) {
            float x = motionEvent.getX(findPointerIndex);
            float y = motionEvent.getY(findPointerIndex);
            float x2 = motionEvent.getX(findPointerIndex2) - x;
            float y2 = motionEvent.getY(findPointerIndex2) - y;
            this.focusX = (x + motionEvent.getX(findPointerIndex2)) * 0.5f;
            this.focusY = (y + motionEvent.getY(findPointerIndex2)) * 0.5f;
            // Negated because screen y grows downward, so a counter-clockwise turn on screen gives
            // a larger angle.
            double atan2 = -Math.atan2(y2, x2);
            // After a reset, the current angle is used as the previous one, so this update's delta
            // is 0.
            if (this.needsAngleReset) {
                this.angle = atan2;
                this.needsAngleReset = false;
            }
            // A NaN previous angle also gives a delta of 0.
            double d = Double.isNaN(this.angle) ? 0.0d : this.angle - atan2;
            this.deltaAngle = d;
            this.angle = atan2;
            // Normalize the delta into [-pi/2, pi/2]
            if (d > 3.141592653589793d) {
                // e.g. a delta of 3.5 becomes 3.5 - pi, about 0.358, because the line's angle is
                // the same after a half turn.
                this.deltaAngle = d - 3.141592653589793d;
            } else if (d < -3.141592653589793d) {
                this.deltaAngle = d + 3.141592653589793d;
            }
            double d2 = this.deltaAngle;
            if (d2 > 1.5707963267948966d) {
                // e.g. 2.0 becomes 2.0 - pi, about -1.14, the smaller equivalent turn of the
                // undirected line.
                this.deltaAngle = d2 - 3.141592653589793d;
            } else if (d2 < -1.5707963267948966d) {
                this.deltaAngle = d2 + 3.141592653589793d;
            }
        }
    }
}
