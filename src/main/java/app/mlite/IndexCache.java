package app.mlite;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The experiment indexes, read once per process.
 */
public final class IndexCache {
    public static ExperimentIndex sessionedIndex;
    public static ExperimentIndex sessionlessIndex;

    private IndexCache() {
    }

    /**
     * The parameter count of an index asset (its first int), or the built-in count when the app
     * ships no such asset.
     */
    public static int readIndex(Context context, String assetName, int builtInCount) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return new DataInputStream(in).readInt();
        } catch (IOException e) {
            return builtInCount;
        }
    }
}
