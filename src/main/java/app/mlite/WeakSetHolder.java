/*
 * Shared set keyed by weak references, so entries drop out once nothing else holds them;
 * WeakHashMap is not synchronized.
 */
package app.mlite;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {
    public static final Set<Object> weakSet = Collections.newSetFromMap(new WeakHashMap<>());
}
