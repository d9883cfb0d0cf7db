package app.mlite;

/** A feature that can be switched off; its owner is told through the callback. */
public interface FeatureToggle {
    boolean isEnabled();

    void setCallback(FeatureCallback callback);
}
