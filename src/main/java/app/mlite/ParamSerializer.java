package app.mlite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Reads parameters stored as JSON object text back into a QueryParams. */
public final class ParamSerializer {
    private ParamSerializer() {
    }

    /** Adds every field of the JSON object to the params; nested objects and arrays keep their form. */
    public static void deserializeInto(String json, QueryParams params) {
        try {
            putAll(new JSONObject(json), params);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad parameter JSON", e);
        }
    }

    private static void putAll(JSONObject object, QueryParams params) throws JSONException {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                putAll((JSONObject) value, params.nested(key));
            } else if (value instanceof JSONArray) {
                ArrayBuilder array = params.startArray(key);
                JSONArray items = (JSONArray) value;
                for (int i = 0; i < items.length(); i++) {
                    ArrayBuilder.append(array, items.isNull(i) ? null : items.get(i));
                }
            } else {
                QueryParams.put(params, key, value == JSONObject.NULL ? null : value);
            }
        }
    }
}
