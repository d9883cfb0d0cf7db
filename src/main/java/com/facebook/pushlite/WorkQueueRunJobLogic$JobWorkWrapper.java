/*
 * Runs one cancellable pass of push token refresh for a work queue. It first collects provider
 * names from the token registry. It keeps those that are tracked, enabled and not paused, plus any
 * that have no implementation. It then handles each in turn: a missing or unavailable provider is
 * removed, and any other fetches a token and registers it, with failures recorded in the provider
 * state store. Each provider's outcome is ORed into one reschedule flag, which goes to the
 * completion callback unless the job was cancelled. The wrapper then clears itself from the
 * queue's running-job slot.
 */
package com.facebook.pushlite;

import app.mlite.ConfigStore;
import app.mlite.GooglePlayServicesAvailability;
import app.mlite.JobCompletionCallback;
import app.mlite.JobHandle2;
import app.mlite.Logger;
import app.mlite.PermanentTokenException;
import app.mlite.PrefsEditor;
import app.mlite.ProviderStateStore;
import app.mlite.PushLiteComponent;
import app.mlite.StringUtils;
import app.mlite.TokenProvider;
import app.mlite.TokenProviderException;
import app.mlite.TokenRegistration;
import app.mlite.TokenRegistry;
import app.mlite.WorkQueueState;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class WorkQueueRunJobLogic$JobWorkWrapper implements Runnable {
    /**
     * Written by another thread to stop the job. It is read before starting, after each provider
     * and before reporting, so a cancel takes effect only once the current provider finishes.
     */
    public volatile boolean cancelled;
    /**
     * Its runningJob reference is cleared by this wrapper when done, but only if it still points
     * at this wrapper.
     */
    public final WorkQueueState workQueue;
    public final JobHandle2 job;
    public final JobCompletionCallback callback;

    public WorkQueueRunJobLogic$JobWorkWrapper(WorkQueueState workQueue, JobHandle2 job,
                                               JobCompletionCallback callback) {
        this.workQueue = workQueue;
        this.job = job;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!cancelled) {
            // ORed across all providers. A single provider asking for a retry makes the whole job
            // ask to be rescheduled.
            boolean needsReschedule = false;
            TokenRegistry registry = PushLiteComponent.getInstance().getFcmTokenManager()
                    .getTokenRegistry();
            // A HashSet keeps each name once, but its iteration order is unspecified, so the "n of
            // m" log numbering need not follow registry order.
            Set<String> refreshers = new HashSet<>();
            for (String providerName : registry.getProviderNames()) {
                ProviderStateStore stateStore = registry.stateStore;
                ConfigStore config;
                // Skip known providers that are untracked, disabled or paused; providers
                // without an implementation are kept so the loop below removes them.
                if ((!stateStore.hasProvider(providerName)
                        || !(config = stateStore.config).getBoolean(StringUtils.suffixKey(providerName, ".enabled"), true)
                        || config.getBoolean(StringUtils.suffixKey(providerName, ".pause_token_refresh"), false))
                        && registry.providers.get(providerName) != null) {
                    continue;
                }
                refreshers.add(providerName);
            }
            if (refreshers.size() != 0) {
                int size = refreshers.size();
                int index = 0;
                for (String service : refreshers) {
                    index++;
                    Logger.info("PushTokenRefresherJobLogic",
                            "Refreshing %s (%d of %d)", service, index, size);
                    // Null means no implementation. Such names pass the filter above only so they
                    // can be removed here.
                    TokenProvider provider = registry.providers.get(service);
                    boolean forceRetry = false;
                    try {
                        if (provider == null) {
                            Logger.warn("PushTokenRefresher", "Token provider not found: %s", service);
                            registry.removeProvider(service);
                        } else {
                            ProviderStateStore stateStore = registry.stateStore;
                            // Tracked and enabled are checked again, but pause is not. A provider
                            // failing either check is left untouched and, in sync mode, does not
                            // ask for a reschedule.
                            if (stateStore.hasProvider(service)) {
                                ConfigStore config = stateStore.config;
                                if (config.getBoolean(StringUtils.suffixKey(service, ".enabled"), true)) {
                                    if (GooglePlayServicesAvailability.instance
                                            .isAvailable(provider.context, 12451000) == 0) {
                                        // The attempt counter is committed before the token is
                                        // fetched, so it counts tries, not successes. For example,
                                        // a stored 3 becomes 4 even if getToken then throws.
                                        String triedCountKey = StringUtils.suffixKey("FCM", ".regis_tried_count");
                                        int triedCount = config.getInt(triedCountKey, 0);
                                        PrefsEditor editor = config.edit();
                                        if (triedCount >= Integer.MAX_VALUE) {
                                            editor.putBoolean(StringUtils.suffixKey("FCM", ".pause_token_refresh"), true);
                                        }
                                        editor.putInt(triedCountKey, triedCount + 1);
                                        editor.commit();
                                        // In async mode both fetch and registration failures are
                                        // caught and recorded inside, so forceRetry stays false
                                        // here. The retry still comes from asyncRegistration
                                        // below.
                                        if (registry.asyncRegistration) {
                                            TokenRegistration registration = new TokenRegistration(registry);
                                            try {
                                                String token = provider.getToken();
                                                try {
                                                    TokenRegistry.registerToken(
                                                            registration.registry, registration.providerName, token);
                                                } catch (IOException e) {
                                                    // A registration IOException is recorded with the
                                                    // permanent flag set and logged, but not rethrown.
                                                    ProviderStateStore registrationStore = registration.registry.stateStore;
                                                    String providerName = registration.providerName;
                                                    registrationStore.recordFailure(providerName, e.toString(), true);
                                                    Logger.error("PushTokenRefresher",
                                                            "Failed to register %s token with token senders",
                                                            providerName, e);
                                                }
                                            } catch (TokenProviderException e) {
                                                // A fetch failure counts as permanent only when it
                                                // is a PermanentTokenException.
                                                registration.registry.stateStore.recordFailure(
                                                        registration.providerName, e.toString(),
                                                        e instanceof PermanentTokenException);
                                            }
                                        } else {
                                            // In sync mode any exception from getToken or
                                            // registerToken reaches the outer catches below.
                                            TokenRegistry.registerToken(registry, "FCM", provider.getToken());
                                        }
                                    } else {
                                        Logger.warn("PushTokenRefresher", "Token provider not available: %s", "FCM");
                                        registry.removeProvider(service);
                                    }
                                }
                            }
                        }
                    } catch (TokenProviderException e) {
                        boolean permanent = e instanceof PermanentTokenException;
                        registry.stateStore.recordFailure(service, e.toString(), permanent);
                        Logger.warnException("PushTokenRefresher", e, "Failed to get push token from provider=%s", service);
                        // Only transient provider failures force a retry; permanent ones do not
                        // reschedule in sync mode.
                        if (!permanent) {
                            forceRetry = true;
                        }
                    } catch (IOException e) {
                        // A send failure is recorded as permanent yet still forces a retry.
                        registry.stateStore.recordFailure(service, e.toString(), true);
                        Logger.errorException("PushTokenRefresher", e, "Failed to send push token to servers for provider=%s", service);
                        forceRetry = true;
                    }
                    // In sync mode, success gives false and a transient fetch or any send failure
                    // gives true. In async mode it is true on every pass that reaches this line.
                    boolean retry = forceRetry || registry.asyncRegistration;
                    needsReschedule |= retry;
                    // Cancelling mid-loop leaves the remaining providers for a later run, so a
                    // reschedule is requested.
                    if (cancelled) {
                        needsReschedule = true;
                        break;
                    }
                }
            }
            WorkQueueState localQ = workQueue;
            JobCompletionCallback localCb = callback;
            // A cancelled job reports nothing to the callback.
            if (!cancelled) {
                localCb.onJobFinished(needsReschedule);
            }
            // compareAndSet leaves the slot alone if another wrapper has already replaced this
            // one.
            localQ.runningJob.compareAndSet(this, null);
        }
    }

}
