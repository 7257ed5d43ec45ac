// Bridge: androidx.transition.Transition.TransitionNotification.
package app.transition;

public enum TransitionNotification {
    ON_START,
    ON_END,
    ON_CANCEL,
    ON_PAUSE,
    ON_RESUME;

    /**
     * Calls the listener method that matches this constant. The default branch serves ON_RESUME,
     * the only constant left after the four cases, so a new constant without its own case would
     * reach onTransitionResume.
     */
    final void notifyListener(TransitionListener listener, Transition transition) {
        switch (this) {
            case ON_START:
                listener.onTransitionStart(transition);
                break;
            case ON_END:
                listener.onTransitionEnd(transition);
                break;
            case ON_CANCEL:
                listener.onTransitionCancel(transition);
                break;
            case ON_PAUSE:
                listener.onTransitionPause(transition);
                break;
            default:
                listener.onTransitionResume(transition);
                break;
        }
    }
}
