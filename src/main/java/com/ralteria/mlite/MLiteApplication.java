/*
 * Application class that picks a host delegate while the base context is attached, then forwards
 * resource lookups and the create step to it. attachBaseContext must run first: it assigns
 * delegate, and both getResources and onCreate dereference it. Called earlier, either of them
 * would throw NullPointerException.
 */
package com.ralteria.mlite;

import app.mlite.AppHost;
import app.mlite.ApplicationInitializer;
import app.mlite.HostFlags;
import app.mlite.LacrimaTrace;
import app.mlite.ResourcesAppHost;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

public class MLiteApplication extends Application {
    public AppHost delegate;

    @Override
    public final void attachBaseContext(Context base) {
        // Taken before super.attachBaseContext so the delegate's initialize receives the earliest
        // start time of the process setup.
        long startTime = SystemClock.uptimeMillis();
        LacrimaTrace.beginSection("MLiteApplication.doAttachBaseContact", -60004178);
        super.attachBaseContext(base);
        if (HostFlags.instance.useResources()) {
            // super.getResources() is needed because this class's own getResources reads delegate,
            // which is still null at this point.
            this.delegate = new ResourcesAppHost(super.getResources());
        } else {
            this.delegate = new ApplicationInitializer(this);
        }
        this.delegate.initialize(base, startTime);
        LacrimaTrace.endSection(-776851339);
    }

    @Override
    public final Resources getResources() {
        return this.delegate.getResources();
    }

    @Override
    public final void onCreate() {
        LacrimaTrace.beginSection("MLiteApplication.onCreate", -1850254297);
        super.onCreate();
        // Runs only after the framework's onCreate, so the delegate sees a fully created
        // Application.
        this.delegate.onPostLogout();
        LacrimaTrace.endSection(-387918896);
    }
}
