package app.mlite;

import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;

/** The FPP provider that was found: valid when a system app holds it; its API version. */
public final class FppProviderInfo {
    public final ProviderInfo provider;
    public final boolean isValid;
    public final int version;

    public FppProviderInfo(ProviderInfo provider) {
        this.provider = provider;
        ApplicationInfo app = provider.applicationInfo;
        this.isValid = app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        this.version = provider.metaData != null ? provider.metaData.getInt("version", 0) : 0;
    }
}
