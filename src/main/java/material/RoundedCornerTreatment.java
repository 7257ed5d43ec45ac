// Bridge: material RoundedCornerTreatment (its base is app.drawable.CornerTreatment).
package material;

import app.drawable.CornerTreatment;
import app.drawable.EdgePath;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void scalePoint(EdgePath edgePath, float scale, float size) {
        // Example: size 8 at scale 0.5 gives radius 4.
        float radius = size * scale;
        edgePath.reset(radius, 180.0f, 90.0f);
        // The arc's bounds are a 2r square at the origin; from 180° it sweeps 90°, tracing the
        // quarter circle from the left edge to the top edge.
        edgePath.addArc(0.0f, 0.0f, 2.0f * radius, 2.0f * radius, 180.0f, 90.0f);
    }
}
