/*
 * Corner treatment whose scalePoint resets the edge path from size*scale with angles 180 and 90,
 * then draws a line.
 */
package app.drawable;

public final class ArcTransform extends CornerTreatment {
    @Override
    public final void scalePoint(EdgePath edgePath, float scale, float size) {
        edgePath.reset(size * scale, 180.0f, 90.0f);
        double radians = Math.toRadians(90.0f);
        double radians2 = Math.toRadians(0.0f);
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (size*scale, 0); size 4 and scale
        // 0.5 give (2, 0).
        edgePath.lineTo((float) (Math.sin(radians) * size * scale), (float) (Math.sin(radians2) * size * scale));
    }
}
