/*
 * Wraps an Android Bundle holding a job's decoded extras. JobRunnable calls checkKey before each
 * put, so a null key fails with IllegalArgumentException. Equality, hash and text all defer to the
 * Bundle.
 */
package com.ralteria.mlite.jobscheduler;

import android.os.Bundle;

public final class LitePersistableBundle {
    
    public static final LitePersistableBundleSerializer serializer = new LitePersistableBundleSerializer();
    
    public final Bundle mBundle = new Bundle();
    
    public static void checkKey(final Object o) {
        if (o == null) {
            throw new IllegalArgumentException("Cannot pass a null key to the LitePersistableBundle");
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof LitePersistableBundle && this.mBundle.equals(((LitePersistableBundle)o).mBundle);
    }
    
    @Override
    public final int hashCode() {
        return this.mBundle.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.mBundle.toString();
    }
}
