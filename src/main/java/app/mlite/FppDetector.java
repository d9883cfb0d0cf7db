package app.mlite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/** Looks for the FPP content provider on the device. */
public final class FppDetector {
    public final Context context;
    public final PackageManager packageManager;
    /** Set by detect() when the provider is there. */
    public FppProviderInfo providerInfo;

    public FppDetector(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    /** The provider, or null when no app on the device has it. */
    public FppProviderInfo detect() {
        ProviderInfo provider = packageManager.resolveContentProvider(FppContract.AUTHORITY, PackageManager.GET_META_DATA);
        providerInfo = provider != null ? new FppProviderInfo(provider) : null;
        return providerInfo;
    }
}
