// Stand-in for outside code (rsys): the platform callback type that the call engine is created with.
package com.facebook.rsys.camera.gen;

public abstract class CameraProxy {
}
