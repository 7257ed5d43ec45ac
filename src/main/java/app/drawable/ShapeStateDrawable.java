// Bridge: material MaterialShapeDrawable made from a ShapeState (pathDirty = the drawable's path-dirty flag).
package app.drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapeStateDrawable extends MaterialShapeDrawable {
    public final ShapeState state;
    public boolean pathDirty;

    public ShapeStateDrawable(ShapeState state) {
        this.state = state;
    }
}
