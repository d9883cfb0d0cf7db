package app.mlite;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Cores, CPU clock and memory of the device, read from the system. */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    /** The number of possible cores ("0-7" in /sys/devices/system/cpu/possible is 8). */
    public static int reliableCoreCount() {
        String possible = readLine(new File("/sys/devices/system/cpu/possible"));
        if (possible != null) {
            int dash = possible.lastIndexOf('-');
            try {
                return Integer.parseInt(possible.substring(dash + 1).trim()) + 1;
            } catch (NumberFormatException ignored) {
                // Falls back to the runtime's count below.
            }
        }
        return Runtime.getRuntime().availableProcessors();
    }

    /** The highest maximum clock of the cores in kHz, or -1 when the system does not tell. */
    public static int maxCpuFreq() {
        int max = -1;
        for (int i = 0; i < reliableCoreCount(); i++) {
            String value = readLine(new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"));
            if (value != null) {
                try {
                    max = Math.max(max, Integer.parseInt(value.trim()));
                } catch (NumberFormatException ignored) {
                    // Skips a core whose value is not a number.
                }
            }
        }
        return max;
    }

    /** Total RAM in bytes. */
    public static long memory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /** A low-RAM device, or one with at most 1 GB of memory. */
    public static boolean isLowEndDevice() {
        Context context = AppContextProvider.getContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.isLowRamDevice() || memory(context) <= 1024L * 1024 * 1024;
    }

    private static String readLine(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
