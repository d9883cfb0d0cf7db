package app.mlite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/** Maps a link to one of the app's own screens (its deep links), if one of them handles it. */
public final class IntentResolver {
    private IntentResolver() {
    }

    /** The explicit VIEW intent of the app's activity that handles the URI, or null. */
    public static Intent resolve(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo activity = info != null ? info.activityInfo : null;
        if (activity == null || !context.getPackageName().equals(activity.packageName)) {
            return null;
        }
        intent.setComponent(new ComponentName(activity.packageName, activity.name));
        return intent;
    }
}
