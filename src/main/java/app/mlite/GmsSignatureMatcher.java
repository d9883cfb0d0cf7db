/*
 * Matches an installed package's signing certificate against a set of known Play services
 * signatures.
 */
package app.mlite;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.zzd;
import com.google.android.gms.common.zzg;

public final class GmsSignatureMatcher {
    public static GmsSignatureMatcher instance;
    public final Context appContext;
    public volatile String packageName;

    public GmsSignatureMatcher(Context context) {
        // Keeps the application context rather than the given one, so the matcher does not hold
        // onto a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns the first candidate equal to the package's certificate. It returns null when
     * signatures are missing, when there are none, or when there is more than one, since only a
     * single signer is compared.
     */
    public static zzd findMatchingSignature(PackageInfo packageInfo, zzd... candidates) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length == 1) {
                zzg signatureData = new zzg(signatureArr[0].toByteArray());
                for (int i = 0; i < candidates.length; i++) {
                    if (candidates[i].equals(signatureData)) {
                        return candidates[i];
                    }
                }
            }
        }
        return null;
    }
}
