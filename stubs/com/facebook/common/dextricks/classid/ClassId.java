// Stand-in for outside code (dex tooling): whether class ids were assigned to the app's classes at build time; they are not in this build.
package com.facebook.common.dextricks.classid;

public final class ClassId {
    public static volatile boolean sInitialized;

    private ClassId() {
    }
}
