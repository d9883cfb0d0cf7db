/*
 * Receives the payload map for a notification name it observes.
 */
package app.mlite;

import java.util.Map;

public interface ConfigUpdateListener {
    void onConfigUpdated(Map map);
}
