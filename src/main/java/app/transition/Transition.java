// Bridge: androidx.transition.Transition (its members are package-private
// in androidx.transition). It captures and matches values but plays no animators.
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import collection.IndexedHashMap;
import collection.IndexedMap;

public class Transition implements Cloneable {
    /**
     * Each thread gets its own animator map, created the first time getRunningAnimators runs on
     * that thread.
     */
    private static final ThreadLocal<IndexedMap> runningAnimators = new ThreadLocal<>();

    public ArrayList startValues;
    public ArrayList endValues;
    public TransitionValuesMaps startMap = new TransitionValuesMaps();
    public TransitionValuesMaps endMap = new TransitionValuesMaps();
    public int[] matchOrder = {2, 1, 3, 4};
    public ArrayList<TransitionListener> listeners = new ArrayList<>();

    public static IndexedMap getRunningAnimators() {
        IndexedMap animators = runningAnimators.get();
        if (animators == null) {
            animators = new IndexedMap();
            runningAnimators.set(animators);
        }
        return animators;
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void notifyListeners(Transition transition, TransitionNotification notification, boolean isReversed) {
        // Iterates over a copy, so a listener that adds or removes listeners during the callback
        // causes no ConcurrentModificationException. Listeners receive the transition passed in,
        // which need not be this one.
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            notification.notifyListener(listener, transition);
        }
    }

    /**
     * Clears and refills only viewValues in the start or end map, with one entry per direct child
     * of sceneRoot. A root with three children gives three entries. Deeper descendants and the id,
     * item-id and name maps are not touched.
     */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        TransitionValuesMaps maps = start ? startMap : endMap;
        IndexedHashMap viewValues = (IndexedHashMap) maps.viewValues;
        viewValues.clear();
        for (int i = 0; i < sceneRoot.getChildCount(); i++) {
            View child = sceneRoot.getChildAt(i);
            viewValues.put(child, new TransitionValues(child));
        }
    }

    public boolean isValidTarget(View view) {
        // Any non-null view counts as a target.
        return view != null;
    }

    /**
     * Both lookups ignore viewInStart and find values only by the exact view object that was
     * captured.
     */
    public TransitionValues matchStart(View view, boolean viewInStart) {
        return (TransitionValues) ((IndexedHashMap) startMap.viewValues).get(view);
    }

    public TransitionValues matchEnd(View view, boolean viewInStart) {
        return (TransitionValues) ((IndexedHashMap) endMap.viewValues).get(view);
    }

    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        // Both sides must exist and their values maps must differ. A view seen only at the start
        // or end, or one that is unchanged, needs no transition.
        return startValues != null && endValues != null && !startValues.values.equals(endValues.values);
    }

    public Object getPropagation() {
        return this;
    }

    /**
     * Receives the captured maps and lists but starts no animators.
     */
    public void playTransition(ViewGroup sceneRoot, TransitionValuesMaps startMap, TransitionValuesMaps endMap,
            ArrayList startValues, ArrayList endValues) {
    }

    /**
     * Listeners get ON_START and then, within the same call, ON_END, because start finishes the
     * transition at once.
     */
    public void start() {
        notifyListeners(this, TransitionNotification.ON_START, false);
        end(false);
    }

    public void end(boolean cancelled) {
        // Reports ON_END whatever cancelled is; this method never dispatches ON_CANCEL.
        notifyListeners(this, TransitionNotification.ON_END, false);
    }

    public void pause(View sceneRoot) {
        notifyListeners(this, TransitionNotification.ON_PAUSE, false);
    }

    public void resume(View sceneRoot) {
        notifyListeners(this, TransitionNotification.ON_RESUME, false);
    }

    /**
     * Makes a shallow copy, then gives the copy a fresh listener list, fresh value maps and null
     * value lists, so it starts with no listeners and nothing captured. The matchOrder array is
     * still shared with the original.
     */
    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>();
            copy.startMap = new TransitionValuesMaps();
            copy.endMap = new TransitionValuesMaps();
            copy.startValues = null;
            copy.endValues = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot be thrown here, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
