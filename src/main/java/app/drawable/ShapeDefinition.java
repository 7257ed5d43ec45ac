// Bridge: material ShapeAppearanceModel (type only).
package app.drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeDefinition {
    public final ShapeAppearanceModel model = new ShapeAppearanceModel();
}
