package app.mlite;

import java.util.Map;

/** An exception that adds its own entries to the metadata of the crash report written for it. */
public interface MetadataProvider {
    void populateMetadata(Map<String, String> metadata);
}
