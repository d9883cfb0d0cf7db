// Stand-in for outside code (djinni): a reference to a native model object, passed through untouched.
package com.facebook.djinni.msys.infra;

public class McfReference {
}
