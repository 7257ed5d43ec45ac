// Bridge: material ShapePath (type only).
package app.drawable;

import com.google.android.material.shape.ShapePath;

public class u_2 extends ShapePath {
}
