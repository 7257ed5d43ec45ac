// Bridge: androidx.recyclerview.widget.ViewBoundsCheck.Callback of a LayoutManager
// (a = 0 horizontal / 1 vertical, b = the layout manager; d = parent start, c = parent end, b(View) = child start, a(View) = child end).
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads child and parent edges along one axis of a layout manager: orientation 0 is horizontal and
 * any other value is vertical.
 */
public class BoundsCallback {
    public final int a;
    public final Manager b;

    public BoundsCallback(int orientation, RecyclerView.LayoutManager layoutManager) {
        this.a = orientation;
        this.b = new Manager(layoutManager);
    }

    /**
     * The parent's start is its leading padding.
     */
    public int d() {
        RecyclerView.LayoutManager manager = b.a;
        return a == 0 ? manager.getPaddingLeft() : manager.getPaddingTop();
    }

    /**
     * The end is the size minus the trailing padding; width 500 with paddingRight 20 gives 480.
     */
    public int c() {
        RecyclerView.LayoutManager manager = b.a;
        return a == 0 ? manager.getWidth() - manager.getPaddingRight() : manager.getHeight() - manager.getPaddingBottom();
    }

    public int b(View child) {
        // Child layout params must be RecyclerView.LayoutParams, or the cast throws.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        RecyclerView.LayoutManager manager = b.a;
        // The decorated edge minus the margin takes both decoration insets and margins into the
        // child's start.
        return a == 0 ? manager.getDecoratedLeft(child) - params.leftMargin : manager.getDecoratedTop(child) - params.topMargin;
    }

    public int a(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        RecyclerView.LayoutManager manager = b.a;
        // Mirrors b(View): the decorated right or bottom edge plus the margin.
        return a == 0 ? manager.getDecoratedRight(child) + params.rightMargin : manager.getDecoratedBottom(child) + params.bottomMargin;
    }

    /** The layout manager as the callback reads it (u = getChildAt). */
    public static final class Manager {
        public final RecyclerView.LayoutManager a;

        public Manager(RecyclerView.LayoutManager layoutManager) {
            this.a = layoutManager;
        }

        /**
         * Index counts among the layout manager's attached children.
         */
        public View u(int index) {
            return a.getChildAt(index);
        }
    }
}
