/*
 * Holds a shared, mutable static list, created empty when the class loads.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class OpenStreamRegistry {
    public static final List openStreams;

    static {
        List n = new ArrayList();
        openStreams = n;
    }
}
