package app.mlite;

/** How large the camera's photos and videos should be. */
public enum QualityLevel {
    LOW,
    MEDIUM,
    HIGH
}
