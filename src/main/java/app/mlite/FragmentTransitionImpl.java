/*
 * Helpers that fragment transition code uses to collect views and to configure androidx Transition
 * objects, which arrive typed as Object. The static helpers compute a view's on-screen bounds and
 * gather a view with its descendants into a list. The instance methods walk visible view trees and
 * clone, wrap or merge transitions. They also add, remove or replace targets, recursing into
 * TransitionSet children. Several methods cast this to FragmentTransitionSupport to build their
 * listener adapters. setTransitionEndListener checks for that subclass first and otherwise runs
 * its runnable at once.
 */
package app.mlite;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FragmentTransitionImpl {
    /**
     * Maps the view's own box through its matrix and position, then through each ancestor's
     * scroll, matrix and position, and finally adds the root view's screen location. Example: a
     * 100-wide view at left 10, inside an unscrolled, untransformed parent at left 20, with every
     * other ancestor and the screen origin at 0, gives left 30 and right 130. rect is left
     * untouched if the view is not laid out.
     */
    public static final void getBoundsOnScreen(View view, Rect rect) {
        if (ViewUtils.isLaidOut(view)) {
            RectF rectF = new RectF();
            rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
            view.getMatrix().mapRect(rectF);
            rectF.offset((float) view.getLeft(), (float) view.getTop());
            // The walk continues while each parent is a View and stops at the first parent that is
            // not one.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View view2 = (View) parent;
                // The steps must run in this order: subtract the ancestor's scroll, apply its
                // matrix, then add its position.
                rectF.offset((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
                view2.getMatrix().mapRect(rectF);
                rectF.offset((float) view2.getLeft(), (float) view2.getTop());
            }
            int[] iArr = new int[2];
            view.getRootView().getLocationOnScreen(iArr);
            rectF.offset((float) iArr[0], (float) iArr[1]);
            rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
        }
    }

    /**
     * Appends view and then all of its descendants breadth-first, using the list itself as the
     * queue from its original size onward. Only the entries that were already present before that
     * index are checked for duplicates. If view itself is among them, nothing is added at all.
     */
    public static void addDescendants(List list, View view) {
        int size = list.size();
        if (!containedBeforeIndex(list, view, size)) {
            list.add(view);
            int i = size;
            while (i < list.size()) {
                View view2 = (View) list.get(i);
                if (view2 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view2;
                    int childCount = viewGroup.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = viewGroup.getChildAt(i2);
                        if (!containedBeforeIndex(list, childAt, size)) {
                            list.add(childAt);
                        }
                    }
                }
                i++;
            }
        }
    }

    /**
     * Compares by identity, and only over the first i entries.
     */
    private static boolean containedBeforeIndex(List list, View view, int i) {
        int i2 = 0;
        while (i2 < i) {
            if (list.get(i2) == view) {
                return true;
            }
            i2++;
        }
        return false;
    }

    /**
     * Collects the views that will transition, skipping views that are not VISIBLE along with
     * their subtrees. A plain view is added as itself. A group that counts as a transition group
     * is added as one unit, and its children are not visited. Any other group is recursed into
     * child by child.
     */
    public final void addTransitioningViews(ArrayList arrayList, View view) {
        if (view.getVisibility() == 0) {
            if (!(view instanceof ViewGroup)) {
                arrayList.add(view);
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            boolean isTransitionGroup;
            // Before API 21 the flag is approximated. A group counts if a tag with that id holds
            // true, if it has a background, or if it has a transition name.
            if (Build.VERSION.SDK_INT >= 21) {
                isTransitionGroup = viewGroup.isTransitionGroup();
            } else {
                Boolean tag = (Boolean) viewGroup.getTag(2131297081);
                isTransitionGroup = (tag != null && tag) || viewGroup.getBackground() != null
                        || ViewUtils.getTransitionName(viewGroup) != null;
            }
            if (isTransitionGroup) {
                arrayList.add(viewGroup);
                return;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                addTransitioningViews(arrayList, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Maps transition name to view for every visible view, depth-first. A later view with the same
     * name replaces the earlier entry. Children of a group that is not visible are never reached.
     */
    public final void addNamedViews(Map map, View view) {
        if (view.getVisibility() == 0) {
            String transitionName = ViewUtils.getTransitionName(view);
            if (transitionName != null) {
                map.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    addNamedViews(map, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * A null transition returns null. Otherwise the result is the transition's clone.
     */
    public Object cloneTransition(Object obj) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            return transition.clone();
        }
        return null;
    }

    /**
     * Returns null for null input. Otherwise it returns a new TransitionSet with the transition
     * passed to A0d.
     */
    public Object wrapInSet(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.A0d((Transition) obj);
        return transitionSet;
    }

    public boolean isTransition(Object obj) {
        return obj instanceof Transition;
    }

    /**
     * Null arguments are skipped. Unlike wrapInSet, this always returns a new TransitionSet, even
     * when all three arguments are null.
     */
    public Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.A0d((Transition) obj);
        }
        if (obj2 != null) {
            transitionSet.A0d((Transition) obj2);
        }
        if (obj3 != null) {
            transitionSet.A0d((Transition) obj3);
        }
        return transitionSet;
    }

    public void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionHelper.apply(viewGroup, (Transition) obj);
    }

    /**
     * For any class other than FragmentTransitionSupport, the runnable runs immediately. Otherwise
     * a TransitionReadyRunnable is queued on info, and a TransitionEndAdapter wrapping the
     * runnable is given to the transition through A0C. In that branch obj must be a non-null
     * Transition.
     */
    public void setTransitionEndListener(Fragment fragment, Object obj, FragmentInfo info, Runnable runnable) {
        if (!(this instanceof FragmentTransitionSupport)) {
            runnable.run();
            return;
        }
        FragmentTransitionSupport support = (FragmentTransitionSupport) this;
        Transition transition = (Transition) obj;
        info.addOnReadyRunnable(new TransitionReadyRunnable(support, transition));
        transition.A0C(new TransitionEndAdapter(support, runnable));
    }

    /**
     * A null transition is ignored. Otherwise the rect is wrapped in an EpicenterRectAdapter for
     * the transition.
     */
    public void setEpicenterRect(Object obj, Rect rect) {
        FragmentTransitionSupport support = (FragmentTransitionSupport) this;
        if (obj != null) {
            ((Transition) obj).A0Q(new EpicenterRectAdapter(support, rect));
        }
    }

    public void addTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).A0A(view);
        }
    }

    public void removeTarget(Object obj, View view) {
        if (obj != null) {
            ((Transition) obj).A0B(view);
        }
    }

    /**
     * The bounds are measured once, at call time, and a null view leaves the transition unchanged.
     * If the view is not laid out, the rect stays at all zeros.
     */
    public void setEpicenterFromView(Object obj, View view) {
        FragmentTransitionSupport support = (FragmentTransitionSupport) this;
        if (view != null) {
            Rect rect = new Rect();
            getBoundsOnScreen(view, rect);
            ((Transition) obj).A0Q(new EpicenterFromViewAdapter(support, rect));
        }
    }

    public void setTransitionStartListener(Object obj, View view, ArrayList arrayList) {
        FragmentTransitionSupport support = (FragmentTransitionSupport) this;
        ((Transition) obj).A0C(new TransitionStartAdapter(support, view, arrayList));
    }

    /**
     * Rebuilds the transition's A0E list: it is cleared, each view in arrayList is added together
     * with its descendants, and then view is appended. view is also appended to the caller's
     * arrayList. That extended list then goes to addTargetsRecursively.
     */
    public void replaceTargets(Object obj, View view, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        List list = transition.A0E;
        list.clear();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            addDescendants(list, (View) arrayList.get(i));
            i++;
        }
        list.add(view);
        arrayList.add(view);
        addTargetsRecursively(transition, arrayList);
    }

    public void setNameOverridesListener(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2, Object obj4, ArrayList arrayList3) {
        FragmentTransitionSupport support = (FragmentTransitionSupport) this;
        ((Transition) obj).A0C(new NameOverridesAdapter(support, obj2, arrayList, obj3, arrayList2, obj4, arrayList3));
    }

    /**
     * A null transition is ignored. For a TransitionSet the method recurses into each child. A
     * single transition receives every view in arrayList through A0A, but only when A0D and A0E
     * are both null or empty. A transition with entries in either list is left unchanged.
     */
    public void addTargetsRecursively(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            boolean isSet = transition instanceof TransitionSet;
            int i = 0;
            if (isSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int size = transitionSet.A01.size();
                while (i < size) {
                    Object child = null;
                    if (i >= 0 && i < transitionSet.A01.size()) {
                        child = transitionSet.A01.get(i);
                    }
                    addTargetsRecursively(child, arrayList);
                    i++;
                }
            } else if (transition.A0D != null && !transition.A0D.isEmpty()) {
            } else {
                if (transition.A0E == null || transition.A0E.isEmpty()) {
                    int size2 = arrayList.size();
                    while (i < size2) {
                        transition.A0A((View) arrayList.get(i));
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Recurses through TransitionSet children. A single transition is handled only when its A0D is
     * null or empty and its A0E holds the same views as arrayList, with equal size and
     * containsAll. For example, A0E [a, b] matches arrayList [b, a], but [a, b, c] does not. On a
     * match, each view in arrayList2 goes to A0A, and then each view in arrayList, from last to
     * first, goes to A0B.
     */
    public void removeUnmatchedTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        boolean isSet = transition instanceof TransitionSet;
        int i = 0;
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.A01.size();
            while (i < size) {
                Object child = null;
                if (i >= 0 && i < transitionSet.A01.size()) {
                    child = transitionSet.A01.get(i);
                }
                removeUnmatchedTargets(child, arrayList, arrayList2);
                i++;
            }
        } else if (transition.A0D == null || transition.A0D.isEmpty()) {
            List targets = transition.A0E;
            // The match is tested before any A0A call, so views added from arrayList2 cannot
            // change the outcome.
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                if (arrayList2 != null) {
                    int size2 = arrayList2.size();
                    while (i < size2) {
                        transition.A0A((View) arrayList2.get(i));
                        i++;
                    }
                }
                for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                    transition.A0B((View) arrayList.get(size3));
                }
            }
        }
    }

    /**
     * A0E is replaced with the views in arrayList2, and arrayList is then the list to match. The
     * A0A and A0B step runs only when arrayList has the same size as arrayList2 and every one of
     * its views is in arrayList2.
     */
    public void setTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            transition.A0E.clear();
            transition.A0E.addAll(arrayList2);
            removeUnmatchedTargets(transition, arrayList, arrayList2);
        }
    }
}
