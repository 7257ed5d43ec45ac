/*
 * Finishes a transition begun by TransitionManager.beginDelayedTransition. The first of two
 * events, the scene root's next pre-draw or its detach from the window, removes both listeners, so
 * only one path runs. On detach, the paused transitions are resumed and the new one is ended. On
 * pre-draw, the transition joins the root's running list and end values are captured. Start and
 * end values are then paired in the transition's match order, older animators it overrides in the
 * same window are dropped or cancelled, and the transition is played and started.
 */
package app.transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.collection.LongSparseArray;

import collection.IndexedHashMap;
import collection.IndexedMap;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
   /**
    * Both fields are set by beginDelayedTransition before the starter is registered. transition is
    * the clone whose start values were captured there.
    */
   public Transition transition;
   public ViewGroup sceneRoot;

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // The parameter is replaced with the stored root, so cleanup targets the root the listeners
      // were added to.
      view = this.sceneRoot;
      view.getViewTreeObserver().removeOnPreDrawListener(this);
      view.removeOnAttachStateChangeListener(this);
      TransitionManager.pendingSceneRoots.remove(this.sceneRoot);
      ArrayList runningTransitions = (ArrayList)TransitionManager.getRunningTransitions().get(this.sceneRoot);
      if (runningTransitions != null && runningTransitions.size() > 0) {
         Iterator iterator = runningTransitions.iterator();

         // Resumes the transitions that beginDelayedTransition paused, because this one will never
         // capture end values or play.
         while(iterator.hasNext()) {
            ((Transition)iterator.next()).resume(this.sceneRoot);
         }
      }

      // end(true) ends the new transition without it ever having been added to the running map.
      this.transition.end(true);
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
   }

   @Override
   public final boolean onPreDraw() {
      View root = this.sceneRoot;
      root.getViewTreeObserver().removeOnPreDrawListener(this);
      root.removeOnAttachStateChangeListener(this);
      // The method returns true so drawing goes on. A false result from remove means the root was
      // no longer pending, and then nothing is started.
      if (!TransitionManager.pendingSceneRoots.remove(this.sceneRoot)) {
         return true;
      } else {
         IndexedHashMap runningTransitions = TransitionManager.getRunningTransitions();
         ArrayList currentTransitions = (ArrayList)runningTransitions.get(this.sceneRoot);
         ArrayList previousTransitions = null;
         // The list is created for the first transition on this root. A snapshot of earlier
         // transitions is taken before the new one is added, so only the earlier ones are resumed
         // below.
         if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(this.sceneRoot, currentTransitions);
         } else if (currentTransitions.size() > 0) {
            previousTransitions = new ArrayList(currentTransitions);
         }

         Transition transition = this.transition;
         currentTransitions.add(transition);
         transition.addListener(new RemoveFromRunningListener(this, runningTransitions));
         // End values are captured here, in pre-draw, after the layout change and before it is
         // drawn; false marks them as end values.
         transition.captureValues(this.sceneRoot, false);
         if (previousTransitions != null) {
            Iterator iterator = previousTransitions.iterator();

            while(iterator.hasNext()) {
               ((Transition)iterator.next()).resume(this.sceneRoot);
            }
         }

         // startValues and endValues are parallel lists: index i of one pairs with index i of the
         // other, and null on one side means the view has no state on that side. Matching removes
         // entries from unmatchedStart and unmatchedEnd, so each captured value is paired at most
         // once.
         transition.startValues = new ArrayList();
         transition.endValues = new ArrayList();
         TransitionValuesMaps startMap = transition.startMap;
         TransitionValuesMaps endMap = transition.endMap;
         IndexedMap unmatchedStart = new IndexedHashMap((IndexedHashMap)startMap.viewValues);
         IndexedMap unmatchedEnd = new IndexedHashMap((IndexedHashMap)endMap.viewValues);
         int orderIndex = 0;

         // Runs one pass for each entry of matchOrder, then the final step below. Kinds 1 to 4
         // pair by view identity, by name, by id and by item id; any other value pairs nothing.
         // Earlier passes win because later ones only see values that are still unmatched.
         // Example: with matchOrder {2, 1}, a start view A and an end view B sharing a name are
         // paired by the name pass, so the identity pass never sees A.
         while(true) {
            int[] matchOrder = transition.matchOrder;
            if (orderIndex >= matchOrder.length) {
               // Whatever is still unmatched appears or disappears on its own
               for(int index = 0; index < unmatchedStart.size; ++index) {
                  TransitionValues values = (TransitionValues)unmatchedStart.valueAt(index);
                  // Views that fail isValidTarget are dropped here instead of being added
                  // unpaired.
                  if (transition.isValidTarget(values.view)) {
                     transition.startValues.add(values);
                     transition.endValues.add(null);
                  }
               }

               for(int index = 0; index < unmatchedEnd.size; ++index) {
                  TransitionValues values = (TransitionValues)unmatchedEnd.valueAt(index);
                  if (transition.isValidTarget(values.view)) {
                     transition.endValues.add(values);
                     transition.startValues.add(null);
                  }
               }

               // Drop or cancel running animators in this window that the new transition replaces
               IndexedMap runningAnimators = Transition.getRunningAnimators();
               int animatorCount = runningAnimators.size;
               WindowId windowId = this.sceneRoot.getWindowId();

               // Walks from the last index down, because entries may be removed inside the loop.
               for(int index = animatorCount - 1; index >= 0; --index) {
                  Animator animator = (Animator)runningAnimators.keyAt(index);
                  if (animator != null) {
                     AnimationInfo info = (AnimationInfo)runningAnimators.get(animator);
                     if (info != null) {
                        View view = info.view;
                        // Only animators recorded for a view in the same window as the scene root
                        // are considered.
                        if (view != null && windowId.equals(info.windowId)) {
                           TransitionValues startValues = transition.matchStart(view, true);
                           TransitionValues endValues = transition.matchEnd(view, true);
                           // When the view matches neither side, its end values are looked up
                           // directly in the end map.
                           if (startValues == null && endValues == null) {
                              endValues = (TransitionValues)((IndexedHashMap)transition.endMap.viewValues).get(view);
                           }

                           if (startValues != null || endValues != null) {
                              TransitionValues oldValues = info.values;
                              Transition owner = info.transition;
                              // If the older transition still needs to animate from its recorded
                              // values to the new end values, its animator gives way. An animator
                              // that is neither running nor started is only removed from the map;
                              // a running or started one is cancelled.
                              if (owner.isTransitionRequired(oldValues, endValues)) {
                                 // Throws NullPointerException if the owner has no propagation;
                                 // the result is otherwise unused.
                                 owner.getPropagation().getClass();
                                 if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                 } else {
                                    animator.cancel();
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // The transition plays with the paired lists and is then started; break leaves the
               // matching loop.
               transition.playTransition(this.sceneRoot, transition.startMap, transition.endMap, transition.startValues, transition.endValues);
               transition.start();
               break;
            }

            int matchKind = matchOrder[orderIndex];
            if (matchKind != 1) {
               if (matchKind != 2) {
                  if (matchKind != 3) {
                     // Item-id pass. It iterates the start LongSparseArray, not the unmatched map,
                     // so removals below do not disturb the index. A pair needs both views to be
                     // valid targets and both values to still be unmatched.
                     if (matchKind == 4) {
                        LongSparseArray startItems = (LongSparseArray)startMap.itemIdValues;
                        int itemCount = startItems.size();

                        for(int index = 0; index < itemCount; ++index) {
                           View startView = (View)startItems.valueAt(index);
                           if (startView != null && transition.isValidTarget(startView)) {
                              long itemId = startItems.keyAt(index);
                              View endView = (View)((LongSparseArray)endMap.itemIdValues).get(itemId);
                              if (endView != null && transition.isValidTarget(endView)) {
                                 TransitionValues startValues = (TransitionValues)unmatchedStart.get(startView);
                                 TransitionValues endValues = (TransitionValues)unmatchedEnd.get(endView);
                                 if (startValues != null && endValues != null) {
                                    transition.startValues.add(startValues);
                                    transition.endValues.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                 }
                              }
                           }
                        }
                     }
                  } else {
                     // Id pass, following the same rule and keyed by the int ids in idValues.
                     SparseArray startIds = (SparseArray)startMap.idValues;
                     SparseArray endIds = (SparseArray)endMap.idValues;
                     int idCount = startIds.size();

                     for(int index = 0; index < idCount; ++index) {
                        View startView = (View)startIds.valueAt(index);
                        if (startView != null && transition.isValidTarget(startView)) {
                           View endView = (View)endIds.get(startIds.keyAt(index));
                           if (endView != null && transition.isValidTarget(endView)) {
                              TransitionValues startValues = (TransitionValues)unmatchedStart.get(startView);
                              TransitionValues endValues = (TransitionValues)unmatchedEnd.get(endView);
                              if (startValues != null && endValues != null) {
                                 transition.startValues.add(startValues);
                                 transition.endValues.add(endValues);
                                 unmatchedStart.remove(startView);
                                 unmatchedEnd.remove(endView);
                              }
                           }
                        }
                     }
                  }
               } else {
                  // Name pass, following the same rule and keyed by the names in nameValues.
                  IndexedMap startNames = (IndexedHashMap)startMap.nameValues;
                  int nameCount = startNames.size;

                  for(int index = 0; index < nameCount; ++index) {
                     View startView = (View)startNames.valueAt(index);
                     if (startView != null && transition.isValidTarget(startView)) {
                        Object name = startNames.keyAt(index);
                        View endView = (View)((IndexedHashMap)endMap.nameValues).get(name);
                        if (endView != null && transition.isValidTarget(endView)) {
                           TransitionValues startValues = (TransitionValues)unmatchedStart.get(startView);
                           TransitionValues endValues = (TransitionValues)unmatchedEnd.get(endView);
                           if (startValues != null && endValues != null) {
                              transition.startValues.add(startValues);
                              transition.endValues.add(endValues);
                              unmatchedStart.remove(startView);
                              unmatchedEnd.remove(endView);
                           }
                        }
                     }
                  }
               }
            } else {
               // Identity pass. It walks from the last index down so that removeAt(index) cannot
               // shift entries that have not been visited yet.
               for(int index = unmatchedStart.size - 1; index >= 0; --index) {
                  View view = (View)unmatchedStart.keyAt(index);
                  if (view != null && transition.isValidTarget(view)) {
                     TransitionValues endValues = (TransitionValues)unmatchedEnd.remove(view);
                     if (endValues != null && transition.isValidTarget(endValues.view)) {
                        TransitionValues startValues = (TransitionValues)unmatchedStart.removeAt(index);
                        transition.startValues.add(startValues);
                        transition.endValues.add(endValues);
                     }
                  }
               }
            }

            orderIndex += 1;
         }
      }

      return true;
   }
}
