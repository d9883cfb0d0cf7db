/*
 * Mirrors a fragment's lifecycle into the owning activity's startup tracker and the fragment's own
 * lifecycle notifier, and builds its loader callbacks lazily. onStart and onStop add the fragment
 * to and remove it from the tracker's created set. onResume and onPause do the same for the
 * started set, while the notifier receives create, start and stop. The host must hand over
 * lifecycleListener before getLoaderFactory is first called, because the loader holder is derived
 * from it.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;

public final class FragmentInstrumentation {
    public final ActivityTrackerLookup activityLookup;
    public final Fragment fragment;
    public ActionDispatcher fragmentListener;
    public ComposerCallbacks loaderFactory;
    public InstrumentationLink lifecycleListener;
    public final LifecycleNotifier idleAgent;
    public LoaderAgentHolder loaderHolder;
    public final ParentFragmentLookup hostLookup;
    public LoaderAndIdleActivityReadyAgent loaderAgent;

    public FragmentInstrumentation(Fragment fragment2) {
        this.fragment = fragment2;
        this.activityLookup = new ActivityTrackerLookup(fragment2);
        this.hostLookup = new ParentFragmentLookup(fragment2);
        this.idleAgent = new LifecycleNotifier(fragment2);
    }

    /**
     * Builds the callbacks once and caches them; later calls return the same object.
     */
    public final ComposerCallbacks getLoaderFactory() {
        ComposerCallbacks composerCallbacks = this.loaderFactory;
        if (composerCallbacks != null) {
            return composerCallbacks;
        }
        Fragment fragment2 = this.fragment;
        FragmentStateProvider fragmentStateProvider = new FragmentStateProvider(this);
        LoaderAgentHolder loaderAgentHolder = this.loaderHolder;
        // With no stored holder, one is made from the activity instrumentation reached through
        // lifecycleListener, and then cached.
        if (loaderAgentHolder == null) {
            InstrumentationLink link = this.lifecycleListener;
            if (link != null) {
                loaderAgentHolder = new LoaderAgentHolder(link.instrumentation.loaderAgentRef);
                this.loaderHolder = loaderAgentHolder;
            } else {
                // No link means the host never wired this fragment. The message names the host,
                // for example Unexpected fragment host=null (has it set DataLoaderCreator?).
                StringBuilder sb = new StringBuilder("Unexpected fragment host=");
                Object host = fragment2.getHost();
                if (host == null) {
                    sb.append((Object) null);
                } else {
                    sb.append(host);
                }
                sb.append(" (has it set DataLoaderCreator?)");
                throw new IllegalStateException(sb.toString());
            }
        }
        ComposerCallbacks composerCallbacks2 = new ComposerCallbacks(fragment2, fragmentStateProvider, loaderAgentHolder);
        this.loaderFactory = composerCallbacks2;
        return composerCallbacks2;
    }

    public final void onStart() {
        ActivityTrackerLookup lookup = this.activityLookup;
        ActivityStartupTracker tracker = ActivityTrackerLookup.find(lookup);
        // The tracker lookup can return null, and then only the notifier is updated.
        if (tracker != null) {
            tracker.createdFragments.add(lookup.fragment);
        }
        this.idleAgent.dispatchCreate();
    }

    public final void onStop() {
        ActivityTrackerLookup lookup = this.activityLookup;
        ActivityStartupTracker tracker = ActivityTrackerLookup.find(lookup);
        if (tracker != null) {
            tracker.createdFragments.remove(lookup.fragment);
        }
        MemoryManager manager = AppGlobals.getInstance();
        Fragment fragment2 = this.fragment;
        Map emptyMap = Collections.emptyMap();
        // Stopped fragments go to the leak watcher under Fragment_, the class simple name, an
        // underscore and the hash code, on the same settings and watcher conditions as activities.
        if (AppGlobals.getInstance().getSettings().isEnabled() && manager.leakWatcher != null) {
            MemoryTrimScheduler.watch(MemoryManager.watcherHolder(AppGlobals.getInstance()).watcher, fragment2, StringUtils.join("Fragment_", fragment2.getClass().getSimpleName(), "_", fragment2.hashCode()), emptyMap);
        }
        Fragment fragment3 = (Fragment) this.hostLookup.fragment;
        Fragment fragment4 = fragment3.getParentFragment();
        if (fragment4 != null) {
            // Sends the parent fragment's current hint back to it, so its setUserVisibleHint logic
            // runs again with an unchanged value; a top-level fragment skips this step.
            fragment4.setUserVisibleHint(fragment4.getUserVisibleHint());
        }
    }

    public final void onResume() {
        ActivityTrackerLookup lookup = this.activityLookup;
        ActivityStartupTracker tracker = ActivityTrackerLookup.find(lookup);
        if (tracker != null) {
            tracker.startedFragments.add(lookup.fragment);
        }
        this.idleAgent.dispatchStart();
    }

    public final void onPause() {
        ActivityTrackerLookup lookup = this.activityLookup;
        ActivityStartupTracker tracker = ActivityTrackerLookup.find(lookup);
        if (tracker != null) {
            tracker.startedFragments.remove(lookup.fragment);
        }
        this.idleAgent.dispatchStop();
    }

    public final void onAttachFragment(Fragment fragment2) {
        // Child fragments receive this fragment's link and dispatcher, which are null if this
        // fragment was never wired itself.
        if (fragment2 instanceof InstrumentedFragment) {
            InstrumentedFragment fragment3 = (InstrumentedFragment) fragment2;
            fragment3.setLifecycleListener(this.lifecycleListener);
            fragment3.setFragmentListener(this.fragmentListener);
        }
    }
}
