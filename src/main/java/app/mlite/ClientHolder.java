/*
 * Builds one shared HTTP client on first use, with a new cookie jar and a logging interceptor, and
 * returns the stored instance after that under a class lock.
 */
package app.mlite;

public final class ClientHolder {
    public static HttpClient instance;

    public static synchronized HttpClient getClient() {
        HttpClient client;
        synchronized (ClientHolder.class) {
            client = instance;
            if (client == null) {
                CookieJar cookieJar = new CookieJar();
                HttpClientBuilder builder = new HttpClientBuilder(cookieJar);
                builder.interceptor = new LoggingInterceptor();
                client = new HttpClient(builder);
                instance = client;
            }
        }
        return client;
    }
}
