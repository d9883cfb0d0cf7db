/*
 * Wraps a call to the owning loader's load() in a Runnable, so a load can be handed to any
 * executor or queue.
 */
package com.ralteria.mlite.mediapicker.loader;

import app.mlite.LocalMediaLoader;

public final class LocalMediaLoader$2 implements Runnable {
    public final LocalMediaLoader loader;

    public LocalMediaLoader$2(LocalMediaLoader owner) {
        this.loader = owner;
    }

    @Override
    public final void run() {
        this.loader.load();
    }
}
