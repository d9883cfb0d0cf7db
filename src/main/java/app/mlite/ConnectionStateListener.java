/*
 * Single callback that receives a boolean whenever the watched state changes.
 */
package app.mlite;

public interface ConnectionStateListener {
    void onStateChanged(boolean enabled);
}
