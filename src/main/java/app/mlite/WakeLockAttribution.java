package app.mlite;

import org.json.JSONException;
import org.json.JSONObject;

/** The wake locks that the app holds: how many, and for how long in all, in ms. */
public final class WakeLockAttribution {
    public int heldCount;
    public long heldMs;

    /** The wake locks as JSON; empty when none is held. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (heldCount > 0) {
            json.put("held", heldCount);
            json.put("held_ms", heldMs);
        }
        return json;
    }
}
