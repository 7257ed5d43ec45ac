// Bridge: androidx.transition.TransitionListenerAdapter (Transition.TransitionListener).
package app.transition;

/**
 * Every callback is empty, so a subclass such as RemoveFromRunningListener overrides only the
 * events it handles.
 */
public abstract class TransitionListener {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel(Transition transition) {
    }

    public void onTransitionPause(Transition transition) {
    }

    public void onTransitionResume(Transition transition) {
    }
}
