/*
 * Listener whose behaviour is picked by mode and acts on the stored transition. Mode 1 drives a
 * TransitionSet: the first child start calls begin() once, and each child end lowers startedCount;
 * at zero the set is marked not started and startAnimators() runs. Mode 0 reacts to pauses, and
 * mode 2 starts the stored transition when the watched one ends. Any other mode ignores every
 * callback.
 */
package app.transition;

public final class TransitionCallback extends TransitionListener {
    public final int mode;
    public Transition transition;

    /**
     * This is mode 1 with no transition, so the field must be assigned before any callback
     * arrives; otherwise reading the set's fields throws NullPointerException.
     */
    public TransitionCallback() { this.mode = 1; }
    public TransitionCallback(Transition t, int i) {
        this.mode = i;
        this.transition = t;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;

                // started limits begin() to one call until onTransitionEnd clears the flag.
                if (!(transitionSet.started)) {
                    transitionSet.begin();
                    transitionSet.started = true;
                }

                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionPause(Transition transition) {
        switch (this.mode) {
            case 0:
                TransitionSet transitionSet = (TransitionSet) this.transition;
                // Removes the paused child. Cancel and then end are sent once the set has no
                // children left.
                transitionSet.transitions.remove(transition);
                if (transitionSet.isEmpty()) {
                    TransitionNotification notification = TransitionNotification.ON_CANCEL;
                    transitionSet.notifyListeners(transitionSet, notification, false);
                    transitionSet.pendingStart = true;
                    notification = TransitionNotification.ON_END;
                    transitionSet.notifyListeners(transitionSet, notification, false);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = (TransitionSet) this.transition;

                // Example: with startedCount 2, the first end leaves 1 and nothing else happens;
                // the second end reaches 0, clears started and calls startAnimators().
                if (--transitionSet.startedCount == 0) {
                    transitionSet.started = false;
                    transitionSet.startAnimators();
                }

                // Here transition is the parameter, the child that ended, so the listener detaches
                // from that child and not from the set.
                transition.removeListener(this);
                return;
            case 2:
                this.transition.start();
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }
}
