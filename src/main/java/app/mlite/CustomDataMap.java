package app.mlite;

import java.util.LinkedHashMap;

/** Extra named values that go with a crash report. */
public final class CustomDataMap extends LinkedHashMap<String, String> {
}
