/*
 * Buffers bytes in memory and, on every flush, hands all content written so far to native crash
 * reporting. If native setup has not run it only warns and still calls native code.
 */
package app.mlite;

import com.facebook.analytics.appstatelogger.AppStateLoggerNative;

import java.io.ByteArrayOutputStream;

public final class BreakpadStreamOutput extends ByteArrayOutputStream
{
   @Override
   public final void flush()
   {
      final byte[] contents;

      // A buffer that is exactly full is passed as is, with no copy.
      if (count != buf.length) {
        contents = toByteArray();
      } else {
        contents = buf;
      }
      if (!AppStateLoggerNative.sAppStateLoggerNativeInited) {
        Logger.warn("AppStateLoggerNative",
            "AppStateLoggerNative.initializeNativeCrashReporting not called.  setBreakpadStreamData will most likely crash.");
      }

      AppStateLoggerNative.setBreakpadStreamDataNative(contents);
   }

}
