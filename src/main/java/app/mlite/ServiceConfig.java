package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    public ServiceConfig(ServiceConfigBuilder builder) {
        this.httpClient = builder.httpClient;
        this.retryPolicy = builder.retryPolicy;
        this.configProvider = builder.configProvider;
        this.primaryInterceptor = builder.primaryInterceptor;
        this.interceptors = builder.interceptors == null
                ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }
}
