package app.mlite;

import java.io.File;

/**
 * Estimates how many bytes a file will take once it is sent; by default its own size.
 */
public abstract class SizeEstimator {
    public long estimateSize(String path) {
        try {
            return new File(path).length();
        } catch (SecurityException e) {
            return 0;
        }
    }
}
