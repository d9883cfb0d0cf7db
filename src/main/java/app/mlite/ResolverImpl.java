package app.mlite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

/**
 * Resolves intents to components of this app only: the result is an explicit copy of the intent,
 * or null when no component of this app handles it.
 */
public final class ResolverImpl {
    public Intent resolveActivity(Intent intent, Context context) {
        String ownPackage = context.getPackageName();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            // An explicit intent to one of our own activities resolves even without an intent filter.
            ComponentName component = intent.getComponent();
            return component != null && ownPackage.equals(component.getPackageName()) ? new Intent(intent) : null;
        }
        ActivityInfo activity = info.activityInfo;
        if (activity == null || !ownPackage.equals(activity.packageName)) {
            return null;
        }
        Intent resolved = new Intent(intent);
        resolved.setComponent(new ComponentName(activity.packageName, activity.name));
        return resolved;
    }

    /** The caller tag only names the requester in the log. */
    public Intent resolveService(Intent intent, Context context, String callerTag) {
        String ownPackage = context.getPackageName();
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        ServiceInfo service = info != null ? info.serviceInfo : null;
        if (service == null || !ownPackage.equals(service.packageName)) {
            ComponentName component = intent.getComponent();
            if (component != null && ownPackage.equals(component.getPackageName())) {
                return new Intent(intent);
            }
            Logger.warn("ResolverImpl", "No service of this app for %s (%s)", intent, callerTag);
            return null;
        }
        Intent resolved = new Intent(intent);
        resolved.setComponent(new ComponentName(service.packageName, service.name));
        return resolved;
    }
}
