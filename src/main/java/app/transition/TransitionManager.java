/*
 * Starts a delayed transition on a scene root. beginDelayedTransition pauses what already runs on
 * that root, captures start values on a clone of the given or default transition, and hands the
 * clone to a TransitionStarter that waits for the next pre-draw or detach. Running transitions are
 * kept per thread, in a map from scene root to a list that is held through a WeakReference.
 */
package app.transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import collection.IndexedHashMap;

public abstract class TransitionManager {
   public static final TransitionSet defaultTransition = new TransitionSet();
   public static final ThreadLocal runningTransitions = new ThreadLocal();
   public static final ArrayList pendingSceneRoots = new ArrayList();

   public static IndexedHashMap getRunningTransitions() {
      ThreadLocal threadLocal = runningTransitions;
      WeakReference reference = (WeakReference)threadLocal.get();
      if (reference != null) {
         IndexedHashMap transitions = (IndexedHashMap)reference.get();
         if (transitions != null) {
            return transitions;
         }
      }

      // This is reached when no map was set on this thread or the garbage collector cleared it. A
      // new empty map then replaces it, so running lists stored earlier are no longer seen.
      IndexedHashMap transitions = new IndexedHashMap(0);
      threadLocal.set(new WeakReference(transitions));
      return transitions;
   }

   public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
      // If the root is already pending or not yet laid out, the whole call does nothing until its
      // starter takes the root out of pendingSceneRoots.
      if (!pendingSceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         pendingSceneRoots.add(sceneRoot);
         Transition source = transition;
         if (transition == null) {
            source = defaultTransition;
         }

         transition = source.clone();
         ArrayList running = (ArrayList)getRunningTransitions().get(sceneRoot);
         if (running != null && running.size() > 0) {
            Iterator iterator = running.iterator();

            while(iterator.hasNext()) {
               ((Transition)iterator.next()).pause(sceneRoot);
            }
         }

         if (transition != null) {
            // true marks these as start values; TransitionStarter.onPreDraw captures the end
            // values with false.
            transition.captureValues(sceneRoot, true);
         }

         // Clears the scene tag; any value already stored there is rejected
         if (sceneRoot.getTag(2131231291) != null) {
            throw new ClassCastException();
         }

         sceneRoot.setTag(2131231291, null);
         TransitionStarter starter = new TransitionStarter();
         starter.transition = transition;
         starter.sceneRoot = sceneRoot;
         sceneRoot.addOnAttachStateChangeListener(starter);
         sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
      }
   }
}
