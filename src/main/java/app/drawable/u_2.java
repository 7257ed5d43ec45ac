// Bridge: material ShapePath under the name the decompiled code uses (type only).
package app.drawable;

import com.google.android.material.shape.ShapePath;

public class u_2 extends ShapePath {
}
