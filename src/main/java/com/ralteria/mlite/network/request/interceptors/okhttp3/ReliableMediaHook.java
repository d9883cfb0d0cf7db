/*
 * Loads the native library rmdjni once, when the class is first initialized, then passes the given
 * path to native code and keeps the returned holder.
 */
package com.ralteria.mlite.network.request.interceptors.okhttp3;

import app.mlite.NativeLibraryLoader;

import com.facebook.simplejni.NativeHolder;

public class ReliableMediaHook {
    public final NativeHolder mNativeHolder;

    public static native NativeHolder initNativeHolder(String str);

    static {
        NativeLibraryLoader.load("rmdjni");
    }

    public ReliableMediaHook(String path) {
        this.mNativeHolder = initNativeHolder(path);
    }
}
