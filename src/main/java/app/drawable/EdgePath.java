// Bridge: material ShapePath (without reset's constant startX 0).
package app.drawable;

import com.google.android.material.shape.ShapePath;

public class EdgePath extends ShapePath {
    public void reset(float startY, float startAngle, float sweepAngle) {
        reset(0.0f, startY, startAngle, sweepAngle);
    }
}
