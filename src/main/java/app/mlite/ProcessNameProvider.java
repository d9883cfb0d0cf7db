/*
 * Gets the process name from the platform from API 28 on, and below that from the first entry of
 * /proc/self/cmdline, then keeps it in a volatile static field.
 */
package app.mlite;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The name of the current process (e.g. "com.ralteria.mlite" or "com.ralteria.mlite:remote"),
 * read once and cached; null when it cannot be read.
 */
public final class ProcessNameProvider {
    private static volatile String processName;

    private ProcessNameProvider() {
    }

    public static String get() {
        return getProcessName();
    }

    public static String getProcessName() {
        String name = processName;
        // A null result is not kept, so a failed read is tried again on the next call.
        if (name == null) {
            name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : readCmdline();
            processName = name;
        }
        return name;
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[512];
            int length = in.read(buffer);
            int end = 0;
            // Only bytes before the first NUL separator count; an empty file (read returns -1) or
            // a leading NUL leaves end at 0, which gives null.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, "UTF-8") : null;
        } catch (IOException e) {
            return null;
        }
    }
}
