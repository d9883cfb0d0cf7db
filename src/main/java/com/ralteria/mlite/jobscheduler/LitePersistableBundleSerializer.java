/*
 * Holds no state and no behaviour; LitePersistableBundle keeps one instance in a static field.
 */
package com.ralteria.mlite.jobscheduler;

public final class LitePersistableBundleSerializer {
    public LitePersistableBundleSerializer() {
    }
    
    public LitePersistableBundleSerializer(final int i) {
    }
}
