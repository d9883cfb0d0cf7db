package app.mlite;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/**
 * Allows a phone id request only from a known sibling app signed like this one; the asker is
 * named by the creator of the "auth" PendingIntent in the request extras.
 */
public final class PhoneIdChecker {
    private PhoneIdChecker() {
    }

    public static boolean isAllowed(Context context, Bundle extras) {
        if (extras == null) {
            return false;
        }
        Object auth = extras.getParcelable("auth");
        if (!(auth instanceof PendingIntent)) {
            return false;
        }
        String creator = ((PendingIntent) auth).getCreatorPackage();
        return creator != null
                && (creator.equals(context.getPackageName())
                        || (KnownPackages.KNOWN_PACKAGES.contains(creator) && SignatureChecker.isTrusted(context, creator)));
    }
}
