// Stand-in for outside code (Profilo): a trace provider bound to the app context; records nothing without the native tracer.
package com.facebook.profilo.provider.device_info;

import android.content.Context;

import app.mlite.ProfiloProvider;

public final class DeviceInfoProvider extends ProfiloProvider {
    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }
}
