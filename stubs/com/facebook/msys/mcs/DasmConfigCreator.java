// Stand-in for outside code (msys): base of the engine's config creators; a subclass makes the native side of its config.
package com.facebook.msys.mcs;

import com.facebook.simplejni.NativeHolder;

public abstract class DasmConfigCreator {
    public abstract NativeHolder initNativeHolder();
}
