// Bridge: material MaterialShapeDrawable (state = drawableState, updateZ).
package material;

import app.drawable.ShapeState;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Shape drawable tied to a ShapeState, whose parentElevation updateZ copies into the parent
 * absolute elevation.
 */
public class SurfaceDrawable extends MaterialShapeDrawable {
    public final ShapeState state;

    public SurfaceDrawable(ShapeState state) {
        this.state = state;
    }

    public void updateZ() {
        setParentAbsoluteElevation(state.parentElevation);
    }
}
