package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * How API requests are made: the client that sends them, their retry policy and host settings, the
 * interceptor that signs them and the others they pass through, in order.
 */
public final class ServiceConfig {
    public final NetRequestClient httpClient;
    public final RetryPolicy retryPolicy;
    public final ConfigProvider configProvider;
    public final ApiInterceptor primaryInterceptor;
    public final List<ApiInterceptor> interceptors;
    /** Where the callbacks of its calls run; null runs them on the calling thread. */
    public final Executor callbackExecutor;

    public ServiceConfig(ServiceConfigBuilder builder) {
        this.httpClient = builder.httpClient;
        this.retryPolicy = builder.retryPolicy;
        this.configProvider = builder.configProvider;
        this.primaryInterceptor = builder.primaryInterceptor;
        this.callbackExecutor = builder.callbackExecutor;
        this.interceptors = builder.interceptors == null
                ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    /** A batch of tasks made with this config; the id names the batch in logs. */
    public ServiceCall newCall(int id) {
        return new ServiceCall(this, id);
    }
}
