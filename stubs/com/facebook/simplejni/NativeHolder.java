// Stand-in for outside code (simplejni): the handle of an object that lives in native code; no native code runs here, so a holder only carries its pointer value.
package com.facebook.simplejni;

public final class NativeHolder {
    public final long pointer;

    public NativeHolder(long pointer) {
        this.pointer = pointer;
    }
}
