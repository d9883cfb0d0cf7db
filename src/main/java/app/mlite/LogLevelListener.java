/*
 * Callback that receives a new integer log level.
 */
package app.mlite;

public interface LogLevelListener {

    void onLevelChanged(int level);
}
