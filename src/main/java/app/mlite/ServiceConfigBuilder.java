package app.mlite;

import java.util.List;
import java.util.concurrent.Executor;

/** Collects what a ServiceConfig is made of; the interceptor list is made when the first one is added. */
public final class ServiceConfigBuilder {
    public final NetRequestClient httpClient;
    public RetryPolicy retryPolicy;
    public ConfigProvider configProvider;
    /** The interceptor that signs requests (the app's or the user's credentials). */
    public ApiInterceptor primaryInterceptor;
    public List<ApiInterceptor> interceptors;
    public Executor callbackExecutor;

    public ServiceConfigBuilder(NetRequestClient httpClient) {
        this.httpClient = httpClient;
    }
}
