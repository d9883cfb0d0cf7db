/*
 * Loads the DataScriptLocalization-jni library at class initialization, before nativeInitialize
 * can be called.
 */
package com.facebook.lightspeed;

import app.mlite.NativeLibraryLoader;

public class DataScriptLocalization {
   public static boolean sInitialized;

   public static native void nativeInitialize();

   static {
      NativeLibraryLoader.loadLibrary("DataScriptLocalization-jni");
   }
}
