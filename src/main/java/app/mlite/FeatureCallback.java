package app.mlite;

/** Told by a {@link FeatureToggle} about its feature; set on the toggle's owner. */
public interface FeatureCallback {
}
