package app.mlite;

/** The screen that asked for a download; results are dropped once it is no longer active. */
public interface ImageRequestFactory {
    boolean isActive();
}
