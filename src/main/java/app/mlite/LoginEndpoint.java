package app.mlite;

/**
 * Where the sign-in server answers. The address is a setting (system property "mlite.login.url")
 * that points at this machine.
 */
public final class LoginEndpoint {
    public static final String DEFAULT_URL = "http://127.0.0.1:8093/auth/login";

    private LoginEndpoint() {
    }

    public static String url() {
        return System.getProperty("mlite.login.url", DEFAULT_URL);
    }
}
