package app.mlite;

import java.util.Map;

/**
 * Base of metric records, which print themselves as "key=value" lists.
 */
public abstract class MetricsBase {
    /** The entries as "{k1=v1, k2=v2}", indented by the given number of spaces. */
    public static String format(Map values, int indent) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        sb.append('{');
        boolean first = true;
        for (Object entryObject : values.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
