package app.mlite;

/** Error reporting switch of a phone id request round: when present, failures are reported. */
public final class PhoneIdSyncCallback {
}
