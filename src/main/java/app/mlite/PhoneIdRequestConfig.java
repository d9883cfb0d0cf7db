package app.mlite;

/** The app filter of a phone id request round: when present, known sibling apps are asked. */
public final class PhoneIdRequestConfig {
}
