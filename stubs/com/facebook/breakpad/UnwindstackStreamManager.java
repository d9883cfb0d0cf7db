// Stand-in for outside code (Breakpad): the unwindstack stream; its native library is never loaded here.
package com.facebook.breakpad;

public final class UnwindstackStreamManager {
    public static boolean isUnwindstackJniLoaded = false;
    public static boolean isRegistered;
    public static String binaryPath;
    public static String libraryPath;

    public static void nativeRegister(String binary, String libraryDirs) {
        if (!isUnwindstackJniLoaded) {
            throw new UnsatisfiedLinkError("unwindstack jni is not loaded");
        }
        binaryPath = binary;
        libraryPath = libraryDirs;
    }
}
