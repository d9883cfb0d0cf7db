package com.facebook.errorreporting.processimportance;

import android.content.Context;

/**
 * Tells how important the system holds this process. {@code A06} is set once the process has
 * shown a real activity; {@code A01} guards reads of the importance.
 */
public final class ProcessImportanceProvider {
    public final Context context;
    public final String processName;
    public final Object A01 = new Object();
    public volatile boolean A06;

    public ProcessImportanceProvider(Context context, String processName) {
        this.context = context;
        this.processName = processName;
    }
}
