package app.mlite;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/** The device's OS and model, and the app's build, as fields of every report. */
public final class DefaultReportMetadataProvider implements ReportMetadataProvider {
    @Override
    public Map<String, String> getMetadata() {
        Map<String, String> metadata = new LinkedHashMap<>();
        metadata.put("device_os_version", Build.VERSION.RELEASE);
        metadata.put("device_model", Build.MODEL);
        metadata.put("build_id", Integer.toString(AppBuildInfo.getVersionCode()));
        return metadata;
    }
}
