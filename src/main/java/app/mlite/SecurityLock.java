package app.mlite;

/** The lock under which the file security checks look at the device's storage. */
public final class SecurityLock {
    private SecurityLock() {
    }
}
