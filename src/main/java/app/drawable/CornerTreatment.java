// Bridge: material CornerTreatment under its merged base class (app.util.ViewUtils).
package app.drawable;

import app.util.ViewUtils;
import com.google.android.material.shape.ShapePath;

/**
 * The merged base class declares the members of its other merged classes as abstract; a corner
 * treatment has none of them, so each gives the neutral value. Corner treatments override scalePoint.
 */
public abstract class CornerTreatment extends ViewUtils {
    /**
     * The offset and edge queries all answer 0, whatever their argument.
     */
    @Override public final int getEdgeOffset() { return 0; }
    @Override public final int getViewEdge(android.view.View view) { return 0; }
    @Override public final int getParentEdge(androidx.coordinatorlayout.widget.CoordinatorLayout parent) { return 0; }
    @Override public final int getMaxOffset() { return 0; }
    /**
     * Every threshold and edge predicate answers false, whatever the value, view or distances
     * passed in.
     */
    @Override public final boolean isPastThreshold(float value) { return false; }
    @Override public final boolean isViewPastEdge(android.view.View view) { return false; }
    @Override public final boolean isSwipeSignificant(float dx, float dy) { return false; }
    /**
     * Returns null for any intent and result code.
     */
    @Override public final Object parseResult(android.content.Intent intent, int resultCode) { return null; }
    /**
     * Waiter links and threads are not stored; both setters do nothing.
     */
    @Override public final void putNext(futures.Waiter waiter, futures.Waiter next) { }
    @Override public final void putThread(futures.Waiter waiter, Thread thread) { }
    /**
     * Answers false for any view and velocity.
     */
    @Override public final boolean shouldHide(android.view.View view, float velocity) { return false; }
    /**
     * Leaves params untouched, and getMargin below reports 0 for any params.
     */
    @Override public final void updateMargins(android.view.ViewGroup.MarginLayoutParams params, int start, int end) { }
    @Override public final int getMargin(android.view.ViewGroup.MarginLayoutParams params) { return 0; }
    /**
     * Answers 0.0f for every position.
     */
    @Override public final float getSlideOffset(int position) { return 0.0f; }
    /**
     * The three update and compare-and-set operations always report failure and change nothing.
     */
    @Override public final boolean updateListeners(futures.ResolvableFuture future, futures.Listener listener) { return false; }
    @Override public final boolean compareAndSetValue(futures.ResolvableFuture future, Object expect, Object update) { return false; }
    @Override public final boolean compareAndSetWaiters(futures.ResolvableFuture future, futures.Waiter expect, futures.Waiter update) { return false; }
    /**
     * Returns the same list instance unfiltered; name is ignored.
     */
    @Override public final java.util.List<?> filterByName(java.util.List<?> items, String name) { return items; }
    /**
     * Builds a new empty Intent on each call; the activity is not used.
     */
    @Override public final android.content.Intent createIntent(androidx.appcompat.app.AppCompatActivity activity) { return new android.content.Intent(); }
    /**
     * This method is final and empty, so a subclass cannot draw into the ShapePath through it.
     */
    @Override public final void applyTo(ShapePath target, float start, float end) { }
    @Override public final int getStartOffset() { return 0; }
    @Override public final int getEndOffset() { return 0; }
    @Override public final int getMinOffset() { return 0; }
}
