package app.mlite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Starts activities for the app. An intent that one of the app's own activities handles is made
 * explicit and started; any other intent (a store page, the system settings) is started as it is.
 * The interceptors see each intent first and may drop it.
 */
public class IntentLauncher {
    public final ResolverImpl resolver;
    public final List<IntentInterceptor> interceptors;

    /**
     * A launcher with the config's rule, whose intents pass its policy, then its reporter, then the
     * given filters.
     */
    public IntentLauncher(LaunchConfig config, List<IntentInterceptor> filters) {
        this(config.rule, withConfig(config, filters));
    }

    private static List<IntentInterceptor> withConfig(LaunchConfig config, List<IntentInterceptor> filters) {
        List<IntentInterceptor> interceptors = new java.util.ArrayList<>();
        interceptors.add(config.policy);
        interceptors.add(config.reporter);
        if (filters != null) {
            interceptors.addAll(filters);
        }
        return interceptors;
    }

    /** The app's launcher, the one of its intent router (ActivityLauncher2.router). */
    public static final IntentLauncher instance = ActivityLauncher2.router.getLauncher();

    public IntentLauncher(ResolverImpl resolver, List<IntentInterceptor> interceptors) {
        this.resolver = resolver;
        this.interceptors = interceptors;
    }

    /** The intent to start, or null when an interceptor dropped it. */
    protected Intent prepare(Intent intent, Context context) {
        Intent current = intent;
        for (IntentInterceptor interceptor : interceptors) {
            current = interceptor.intercept(current, context);
            if (current == null) {
                Logger.info("IntentLauncher", "Intent dropped by an interceptor: %s", intent);
                return null;
            }
        }
        Intent own = resolver.resolveActivity(current, context);
        return own != null ? own : current;
    }

    public void dispatch(Intent intent, Context context) {
        Intent target = prepare(intent, context);
        if (target == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(target);
    }

    /** The launcher that starts only the app's own screens (the router's dispatcher). */
    public IntentDispatcher getInternalLauncher() {
        return ActivityLauncher2.router.getDispatcher();
    }

    public void launch(Intent intent, Context context) {
        dispatch(intent, context);
    }

    public void launchForResult(Intent intent, int requestCode, Activity activity) {
        Intent target = prepare(intent, activity);
        if (target != null) {
            activity.startActivityForResult(target, requestCode);
        }
    }
}
