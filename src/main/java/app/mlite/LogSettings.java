package app.mlite;

/** When the file logger may rotate its log file (once the file has passed its size limit). */
public interface LogSettings {
    boolean shouldRotate();
}
