package app.mlite;

import java.util.Map;

/** Fields that every report sent carries (app and device facts). */
public interface ReportMetadataProvider {
    Map<String, String> getMetadata();
}
