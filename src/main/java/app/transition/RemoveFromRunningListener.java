// Bridge: androidx.transition TransitionManager.MultiListener's end listener:
// drops the ended transition from the scene root's running list.
package app.transition;

import java.util.ArrayList;

import collection.IndexedHashMap;

public final class RemoveFromRunningListener extends TransitionListener {
    public final TransitionStarter starter;
    public final IndexedHashMap runningTransitions;

    public RemoveFromRunningListener(TransitionStarter starter, IndexedHashMap runningTransitions) {
        this.starter = starter;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The map is keyed by scene root and holds that root's list of transitions. If the
        // starter's root has no list, nothing is removed.
        ArrayList running = (ArrayList) runningTransitions.get(starter.sceneRoot);
        if (running != null) {
            running.remove(transition);
        }
        // The listener detaches itself, so it fires once per transition. This does not disturb the
        // loop that is calling it, because notifyListeners walks a copy of the listener list.
        transition.removeListener(this);
    }
}
