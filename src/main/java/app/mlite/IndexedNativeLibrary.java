/*
 * Extends NativeLibrary with an integer index; the constructor reorders its directory and name
 * arguments into the superclass's name-then-file order.
 */
package app.mlite;

import android.content.Context;

import java.io.File;

public final class IndexedNativeLibrary extends NativeLibrary {
    public final int index;

    public IndexedNativeLibrary(Context context, File abiLibSubdir, String libName, int index) {
        super(context, libName, abiLibSubdir);
        this.index = index;
    }
}
