/*
 * Stores a Bundle and the global tracer; cachedValue starts null and nothing here sets it.
 */
package app.mlite;

import android.os.Bundle;

public final class MediaQueryAgent {
    public Object cachedValue;
    public final ExperienceTracer tracer;
    public final Bundle bundle;

    public MediaQueryAgent(Bundle bundle) {
        tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
        this.bundle = bundle;
    }
}
