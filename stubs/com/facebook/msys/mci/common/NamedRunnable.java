// Stand-in for outside code (msys): a task with a name, run on one of the engine's execution contexts.
package com.facebook.msys.mci.common;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    protected NamedRunnable(String name) {
        this.name = name;
    }
}
