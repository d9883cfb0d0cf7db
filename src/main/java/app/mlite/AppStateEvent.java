package app.mlite;

/** Base of the events that report a step of the app's state (login funnel, start-up). */
public abstract class AppStateEvent {
    public final java.util.Map<String, Object> fields = new java.util.LinkedHashMap<>();

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public void putString(String key, String value) {
        fields.put(key, value);
    }

    public void putLong(String key, Long value) {
        fields.put(key, value);
    }
}
