/*
 * Database redacter whose copy-and-redact step is a static native method that takes a SQLite
 * holder and a path and returns an int.
 */
package com.facebook.lightspeed;

import app.mlite.NativeLibraryLoader;

import com.facebook.msys.mci.MsysDatabaseRedacter;
import com.facebook.msys.mci.SqliteHolder;

public class LightspeedDatabaseRedacter implements MsysDatabaseRedacter {
   public static native int copyAndRedactDatabaseNative(SqliteHolder holder, String path);

   static {
      NativeLibraryLoader.loadLibrary("lightspeedDatabaseRedacter-jni");
   }
}
