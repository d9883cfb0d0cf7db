package app.mlite;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

/** The installed WebView package, from the platform (API 26 and up). */
public final class WebViewPackageHelper {
    @TargetApi(26)
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
