// Bridge: androidx.transition.TransitionSet (started, startedCount = mCurrentListeners,
// transitions = mTransitions, pendingStart; begin/startAnimators are its package-private steps).
package app.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    /**
     * Holds the child transitions; isEmpty and clone look only at this list.
     */
    public ArrayList transitions = new ArrayList();
    public boolean started;
    public int startedCount;
    public boolean pendingStart;

    public boolean isEmpty() {
        return transitions.isEmpty();
    }

    /**
     * begin sends ON_START and startAnimators sends ON_END, so calling them in that order gives
     * listeners start and then end. Neither method touches the children.
     */
    public void begin() {
        notifyListeners(this, TransitionNotification.ON_START, false);
    }

    public void startAnimators() {
        notifyListeners(this, TransitionNotification.ON_END, false);
    }

    @Override
    public TransitionSet clone() {
        // The child list is copied, so adding to or removing from the clone's set leaves the
        // original set unchanged. The child transitions themselves are shared, not cloned.
        TransitionSet copy = (TransitionSet) super.clone();
        copy.transitions = new ArrayList(transitions);
        return copy;
    }
}
