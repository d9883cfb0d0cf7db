// Stand-in for outside code (msys): supplies one value of the engine on demand.
package com.facebook.msys.util;

public interface Provider<T> {
    T get();
}
