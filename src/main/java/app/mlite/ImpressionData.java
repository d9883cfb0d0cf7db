package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values logged with a thread impression, by name. */
public final class ImpressionData {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
