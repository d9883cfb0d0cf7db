package com.ralteria.mlite.coreui.base;

import androidx.fragment.app.Fragment;

import app.mlite.ActionDispatcher;
import app.mlite.ActionDispatcherHost;
import app.mlite.ComposerCallbacks;
import app.mlite.FragmentInstrumentation;
import app.mlite.FragmentServices;
import app.mlite.InstrumentationLink;
import app.mlite.InstrumentedFragment;
import app.mlite.ListControllerFactory;
import app.mlite.StoryHostActivity;

/** Base of the app's fragments; their lifecycle is instrumented as their activity's is. */
public abstract class MLiteBaseFragment extends Fragment implements InstrumentedFragment {
    private ActionDispatcher actionDispatcher;
    private ComposerCallbacks store;
    /** The app services the fragment uses (event bus). */
    public final FragmentServices services = new FragmentServices();
    public final FragmentInstrumentation instrumentation = new FragmentInstrumentation(this);

    @Override
    public void setFragmentListener(ActionDispatcher eventDispatcher) {
        instrumentation.fragmentListener = eventDispatcher;
    }

    @Override
    public void setLifecycleListener(InstrumentationLink lifecyclePipeline) {
        instrumentation.lifecycleListener = lifecyclePipeline;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        instrumentation.onAttachFragment(childFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        instrumentation.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        instrumentation.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        instrumentation.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        instrumentation.onStop();
    }

    /** Makes the list controllers of this screen's queries. */
    public ListControllerFactory getDataLoader() {
        return new ListControllerFactory();
    }

    public ListControllerFactory getListLoaders() {
        return getDataLoader();
    }

    /** The name of this screen, for logs. */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * The loads of this fragment: the host activity's when it has them, else ones made for this
     * fragment's activity.
     */
    public ComposerCallbacks getStore() {
        if (getActivity() instanceof StoryHostActivity) {
            return ((StoryHostActivity) getActivity()).getComposerCallbacks();
        }
        if (this.store == null) {
            this.store = new ComposerCallbacks(requireActivity(), null, null);
        }
        return this.store;
    }

    /**
     * The dispatcher that asks for runtime permissions: the activity's when it shares one, else
     * one of this fragment's own.
     */
    public ActionDispatcher getActionDispatcher() {
        if (getActivity() instanceof ActionDispatcherHost) {
            return ((ActionDispatcherHost) getActivity()).getActionDispatcher();
        }
        if (this.actionDispatcher == null) {
            this.actionDispatcher = new ActionDispatcher(requireActivity());
        }
        return this.actionDispatcher;
    }
}
