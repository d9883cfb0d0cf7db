// Stand-in for outside code (Profilo): a trace provider bound to the app context; records nothing without the native tracer.
package com.facebook.profilo.provider.stacktrace;

import android.content.Context;

import app.mlite.ProfiloProvider;

public final class StackFrameThread extends ProfiloProvider {
    public final Context context;

    public StackFrameThread(Context context) {
        this.context = context;
    }
}
