/*
 * Click handler that opens the thread participants screen through a plugin spec. Each click logs
 * the view, creates the launcher spec from PluginInterfaceFactory and traces the work in nested
 * sections on the spec's TraceSection, bumping the nextId counter before each section. The first
 * use of a spec state picks its implementation from the cached core kill switch and stores the
 * choice in state.state. The screen opens only when that stored state is not the secondary lock.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.concurrent.atomic.AtomicInteger;

/** Click handler that launches the thread participants screen. */
public final class ParticipantsLaunchClickListener implements View.OnClickListener {
    public final ThreadKey threadKey;
    public final Context context;

    public ParticipantsLaunchClickListener(ThreadKey threadKey, Context context) {
        this.threadKey = threadKey;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        ParticipantsScreenLauncherSpec launcher = (ParticipantsScreenLauncherSpec)PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_threadparticipants_plugins_interfaces_participantsintentaction_ParticipantsScreenLauncherSpec", "Primary", new Object[0]);
        ParticipantsLauncherHolder holder = new ParticipantsLauncherHolder(launcher);
        FragmentManagerFinder.findFragmentManager(view);
        final SpecState state = holder.launcher.state;
        final AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
        atomicInteger.getAndIncrement();
        final TraceSection traceSection = state.trace;
        traceSection.beginSpec("mlite.threadparticipants.participantsintentaction.ParticipantsScreenLauncherSpec", "launch");
        try {
            // A null state means no implementation has been chosen yet; once either lock is
            // stored, later calls on this state skip the block.
            if (state.state == null) {
                atomicInteger.getAndIncrement();
                traceSection.beginImplementation("mlite.threadparticipants.core.core.CoreParticipantsIntentActionImplementation", "mlite.threadparticipants.participantsintentaction.ParticipantsScreenLauncherSpec");
                try {
                    boolean enabled;
                    // Reuses the cached switch when it is resolved (state 1 with a non-null
                    // value); otherwise it is resolved below and cached in CoreKillSwitchCache for
                    // later clicks.
                    if (CoreKillSwitchCache.state == 1 && CoreKillSwitchCache.enabled != null) {
                        enabled = CoreKillSwitchCache.enabled;
                    }
                    else {
                        if (CoreKillSwitchCache.enabled == null || CoreKillSwitchCache.state != 1) {
                            atomicInteger.getAndIncrement();
                            traceSection.reportKillSwitch("mlite.threadparticipants.core.CoreThreadParticipantsKillSwitch");
                            try {
                                // Resolution stores true and marks the cache resolved inside a
                                // reported section, which is closed in finally even if these steps
                                // throw.
                                CoreKillSwitchCache.enabled = true;
                                CoreKillSwitchCache.state = 1;
                            }
                            finally {
                                traceSection.endSection();
                            }
                        }
                        enabled = CoreKillSwitchCache.enabled;
                    }
                    // Enabled selects the primary lock; disabled selects the secondary lock, which
                    // blocks the launch below.
                    if (enabled) {
                        state.state = PluginInterfaceFactory.lock;
                    }
                    else {
                        state.state = PluginInterfaceFactory.secondaryLock;
                    }
                }
                catch (final Exception ex) {
                    // Any failure during resolution pins the state to the secondary lock before
                    // rethrowing, so later clicks neither retry nor launch.
                    state.state = PluginInterfaceFactory.secondaryLock;
                    throw ex;
                }
                finally {
                    traceSection.endFallback();
                }
            }
            if (state.state != PluginInterfaceFactory.secondaryLock) {
                atomicInteger.getAndIncrement();
                traceSection.beginLaunch("mlite.threadparticipants.core.core.CoreParticipantsIntentActionImplementation", "mlite.threadparticipants.participantsintentaction.ParticipantsScreenLauncherSpec", "launch");
                try {
                    // The intent is implicit, named by its action, and carries the thread key as
                    // an extra.
                    final Intent intent = new Intent("com.ralteria.mlite.PARTICIPANTS");
                    String s = "com.ralteria.mlite.threadview.THREAD_KEY";
                    Intent intent2 = intent.putExtra(s, this.threadKey);
                    ActivityLauncher.dispatchIntent(intent2, this.context);
                }
                finally {
                    traceSection.endLaunch();
                }
            }
        }
        finally {
            // Closes the spec section on every path, including the rethrown exceptions above.
            traceSection.endSpec();
        }
    }
}
