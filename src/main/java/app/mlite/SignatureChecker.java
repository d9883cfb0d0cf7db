package app.mlite;

import android.content.Context;
import android.content.pm.PackageManager;

/** Trusts another installed app only when it is signed with the same certificate as this app. */
public final class SignatureChecker {
    private SignatureChecker() {
    }

    public static boolean isTrusted(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        return pm.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
    }
}
