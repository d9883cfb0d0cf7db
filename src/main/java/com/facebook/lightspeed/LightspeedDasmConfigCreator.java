/*
 * DasmConfigCreator subclass whose native holder comes from native code. Its JNI library loads in
 * the static initializer, before any instance exists.
 */
package com.facebook.lightspeed;

import app.mlite.NativeLibraryLoader;

import com.facebook.msys.mcs.DasmConfigCreator;
import com.facebook.simplejni.NativeHolder;

public class LightspeedDasmConfigCreator extends DasmConfigCreator {
   public static LightspeedDasmConfigCreator sInstance;

   @Override
   public native NativeHolder initNativeHolder();

   static {
      NativeLibraryLoader.loadLibrary("LightspeedDasmConfigCreator-jni");
   }
}
