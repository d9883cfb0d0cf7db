package app.mlite;

import android.os.Build;

/** The ABIs that the device's CPU runs, most preferred first. */
public final class CpuAbiHolder {
    public static final CpuAbiHolder instance = new CpuAbiHolder();

    public String primaryAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }

    /** The second ABI, or null when the device has one only. */
    public String secondaryAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis.length > 1 ? abis[1] : null;
    }
}
