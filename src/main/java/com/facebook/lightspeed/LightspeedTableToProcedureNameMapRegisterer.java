/*
 * Loads a JNI library at class initialization; registerMappings runs entirely in native code.
 */
package com.facebook.lightspeed;

import app.mlite.NativeLibraryLoader;

public final class LightspeedTableToProcedureNameMapRegisterer {
   public native void registerMappings();

   static {
      NativeLibraryLoader.loadLibrary("lightspeedTableToCqlProcRegistration-jni");
   }
}
