package app.mlite;

import org.json.JSONObject;

/** Encodes parameter groups as JSON (their nested groups and arrays as JSON objects and arrays). */
public final class JsonEncoder {
    private static final JsonEncoder INSTANCE = new JsonEncoder();

    public static JsonEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(QueryParams params) {
        return new JSONObject(params.values).toString();
    }
}
