/*
 * Handles the report button in a thread view. It builds the feedback launch bundle and, if the web
 * feedback implementation is supported, shows the feedback navigation dialog. The bundle carries
 * the entry point, a story location chosen by the kind of thread, and a context bundle holding the
 * thread key and its type code. A launcher plugin is created for that bundle, and its state caches
 * whether the implementation is supported. That answer depends on the kill switch cached in
 * CoreFeedbackKillSwitch and on the parsed context. Each stage is traced, and every end call sits
 * in a finally block.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.frx.web.threadview.FeedbackNavigationFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReportButtonClickListener implements View.OnClickListener {

    public final ThreadKey threadKey;
    /**
     * The thread's row; it is read only when the thread is one-to-one.
     */
    public final MessageRow threadCursor;
    public final Context context;
    public final FragmentManager fragmentManager;

    public ReportButtonClickListener(
            final ThreadKey threadKey,
            final MessageRow threadCursor,
            final Context context,
            final FragmentManager fragmentManager) {
        this.threadKey = threadKey;
        this.threadCursor = threadCursor;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        ThreadKey threadKey = this.threadKey;
        CursorRow cursorRow = threadCursor;

        Bundle launchParams = new Bundle();
        launchParams.putLong("entry_point", StoryEntryPoint.REPORT_BUTTON.getValue());
        StoryLocation location;
        // A one-to-one thread picks one of two locations from the row's boolean column 17, read at
        // the current position. A group thread always gets the group location.
        if (threadKey.isOneToOne()) {
            cursorRow.checkPosition();
            location = cursorRow.cursor.getBoolean(cursorRow.getPosition(), 17) ? StoryLocation.MESSENGER_EMPTY_DIRECT_THREAD
                    : StoryLocation.MESSENGER_DIRECT_THREAD_DETAILS;
        } else {
            location = StoryLocation.MESSENGER_GROUP_THREAD_DETAILS;
        }
        // Stored as the enum's value under "story_location", the key that FeedbackLaunchParams
        // reads back.
        launchParams.putLong("story_location", location.getValue());
        Bundle builderArgs = new Bundle();
        builderArgs.putParcelable("key_thread_key", threadKey);
        ContextBundle contextBundle = new FeedbackContextBuilder(builderArgs);
        // The context's type code is put inside its own args, and those args are the bundle that
        // ContextBundleParser later reads back.
        contextBundle.args.putInt("key_type", contextBundle.type);
        launchParams.putBundle("context", contextBundle.args);

        // Creates the launcher plugin by its interface name, with the wrapped launch bundle as its
        // only constructor argument.
        FeedbackLauncher feedbackLauncher = (FeedbackLauncher) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_frx_plugins_interfaces_frxlauncher_FeedbackAndReportLauncherInterfaceSpec",
                "FeedbackAndReportLauncher", new Object[]{new FeedbackLaunchParams(launchParams)});
        FeedbackLauncherHolder feedbackLauncherHolder = new FeedbackLauncherHolder(feedbackLauncher);
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentManagerFinder.findFragmentManager(view);
        FeedbackLauncherState launcherState = feedbackLauncherHolder.launcher.state;
        AtomicInteger callCounter = PluginInterfaceFactory.callCounter;
        // Counts this interface call. The nested check and the implementation call below increment
        // the same shared counter again.
        callCounter.getAndIncrement();
        TraceSection tracer = launcherState.tracer;
        tracer.beginInterfaceCall("mlite.frx.frxlauncher.FeedbackAndReportLauncherInterfaceSpec", "launchFeedbackAndReport");
        try {
            // Decides once whether the web implementation may handle this launch.
            if (launcherState.implementationStatus == null) {
                callCounter.getAndIncrement();
                tracer.beginImplementationCheck("mlite.frx.core.webfrxlauncher.WebFeedbackAndReportLauncherImplementation",
                        "mlite.frx.frxlauncher.FeedbackAndReportLauncherInterfaceSpec");
                try {
                    Boolean cached;
                    boolean enabled;
                    // Reads the kill switch's cache directly and calls into the kill switch only
                    // when no value has been stored yet.
                    if (CoreFeedbackKillSwitch.cachedState == 1 && (cached = CoreFeedbackKillSwitch.cachedValue) != null) {
                        enabled = cached;
                    } else {
                        enabled = CoreFeedbackKillSwitch.checkKillSwitch(callCounter, tracer);
                    }
                    // The implementation is supported only when the switch is on and the "context"
                    // bundle does not parse to UnsupportedFeedbackContext. For example, a switch
                    // that is off gives UNSUPPORTED without any parsing.
                    if (enabled && !(ContextBundleParser.parse(launcherState.launchParams.launchParams.getBundle("context")) instanceof UnsupportedFeedbackContext)) {
                        launcherState.implementationStatus = PluginInterfaceFactory.SUPPORTED;
                    } else {
                        launcherState.implementationStatus = PluginInterfaceFactory.UNSUPPORTED;
                    }
                } catch (Exception e) {
                    // A failing check is recorded as unsupported before the exception is rethrown,
                    // so this launcher state does not run the check again.
                    launcherState.implementationStatus = PluginInterfaceFactory.UNSUPPORTED;
                    throw e;
                } finally {
                    tracer.endImplementationCheck();
                }
            }
            // Any status other than UNSUPPORTED goes ahead. When the status is unsupported, the
            // click shows nothing.
            if (launcherState.implementationStatus != PluginInterfaceFactory.UNSUPPORTED) {
                callCounter.getAndIncrement();
                tracer.beginImplementationCall("mlite.frx.core.webfrxlauncher.WebFeedbackAndReportLauncherImplementation",
                        "mlite.frx.frxlauncher.FeedbackAndReportLauncherInterfaceSpec", "launchFeedbackAndReport");
                try {
                    FeedbackLaunchParams params = launcherState.launchParams;
                    Bundle fragmentArgs = new Bundle();
                    // The launch bundle goes under "arg_launch_params", the key that
                    // FeedbackNavigationClickListener also uses when it starts the report
                    // activity.
                    fragmentArgs.putBundle("arg_launch_params", params.launchParams);
                    Fragment fragment = new FeedbackNavigationFragment();
                    fragment.setArguments(fragmentArgs);
                    // Added under the tag "feedback_navigation_fragment" so that it can be found
                    // by that tag.
                    FragmentUtil.addFragment(fragmentManager, fragment, "feedback_navigation_fragment");
                } catch (Exception e) {
                    throw e;
                } finally {
                    tracer.endImplementationCall();
                }
            }
        } finally {
            // Closes the interface trace even when the nested check or call throws, so that every
            // begin has a matching end.
            tracer.endInterfaceCall();
        }
    }
}
