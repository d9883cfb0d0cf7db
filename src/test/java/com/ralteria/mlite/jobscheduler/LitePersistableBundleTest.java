/*
 * Checks that checkKey rejects a null key with IllegalArgumentException, and that equality follows
 * the wrapped bundles. An instance equals itself, and two new instances differ once one holds an
 * entry the other lacks.
 */
package com.ralteria.mlite.jobscheduler;

import com.ralteria.mlite.ProcessPerTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProcessPerTest.class)
public class LitePersistableBundleTest {

    @Test
    public void nullKeysAreRefusedAndEqualityFollowsTheBundle() {
        assertThrows(IllegalArgumentException.class, () -> LitePersistableBundle.checkKey(null));
        LitePersistableBundle a = new LitePersistableBundle();
        LitePersistableBundle b = new LitePersistableBundle();
        assertEquals(a, a);
        a.mBundle.putString("job", "sync");
        assertNotEquals(a, b);
    }
}
