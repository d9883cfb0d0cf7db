/*
 * Lazily builds and caches the networking objects. An executor feeds a low-level net instance,
 * which a request client wraps together with an auth token provider. Two service configs,
 * authenticated and unauthenticated, are built on top of that client. Each getter is synchronized
 * on the class, so every object is built at most once, and nested calls re-enter the same lock.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class GraphRequestFactory2 {
    /**
     * Authenticated config; built on first use and then reused.
     */
    public static ServiceConfig fbRequest;
    /**
     * Same as fbRequest except for the true flag passed to its AuthInterceptor.
     */
    public static ServiceConfig fbUnauthenticatedRequest;
    public static ExecutorService networkExecutor;
    public static NetRequestClient netInstance;
    public static CrudoNetInstance crudoNetInstance;

    /**
     * Builds the low-level instance first when needed: it runs on the shared network executor, and
     * its call factory takes the HTTP client source and a single RequestInterceptor. That instance
     * is then wrapped with the auth token provider.
     */
    public static synchronized NetRequestClient getNetInstance() {
        if (netInstance == null) {
            LacrimaTrace.beginSection("MLiteNetInstance.request", 301290356);
            if (crudoNetInstance == null) {
                LacrimaTrace.beginSection("MLiteNetInstance.crudoNetInstance", -1860197426);
                CrudoNetInstanceBuilder builder = new CrudoNetInstanceBuilder();
                builder.executor =  getNetworkExecutor();
                builder.callFactory = new CallFactory(HttpClientSources.httpClientSource, Collections.singletonList(new RequestInterceptor()));
                crudoNetInstance = new CrudoNetInstance(builder);
                LacrimaTrace.endSection(-468241541);
            }
            NetRequestClientBuilder clientBuilder = new NetRequestClientBuilder(crudoNetInstance);
            clientBuilder.authTokenProvider = AuthTokenProvider.getInstance(AppContextProvider.getContext());
            netInstance = new NetRequestClient(clientBuilder);
            LacrimaTrace.endSection(1513465550);
        }
        return netInstance;
    }

    /**
     * Not synchronized and not cached: each call returns a new builder over the shared client. It
     * carries a retry policy, domain-suffix config and a processing interceptor appended to its
     * interceptor list.
     */
    public static ServiceConfigBuilder createRequestBuilder() {
        NetRequestClient netInstance = getNetInstance();
        ServiceConfigBuilder builder = new ServiceConfigBuilder(netInstance);
        builder.retryPolicy = new RetryPolicy();
        builder.configProvider = new ConfigProvider(DomainSuffixPreferences.instance);
        ProcessingInterceptor processingInterceptor = new ProcessingInterceptor();

        List interceptorList = builder.interceptors;
        // Creates the interceptor list when the builder left it null, so the add below cannot fail
        // on null.
        if (interceptorList == null) {
            interceptorList = new ArrayList<>(4);
            builder.interceptors = interceptorList;
        }
        interceptorList.add(processingInterceptor);
        return builder;
    }

    public static synchronized ServiceConfig getFbRequest() {
        if (fbRequest == null) {
            LacrimaTrace.beginSection("MLiteNetInstance.fbRequest", 1218357279);
            ServiceConfigBuilder builder = createRequestBuilder();
            // Both config getters fill the same static signature, so whichever runs first sets it
            // for both: signatureBase joined to the client token with "|".
            if (FbAppConfig.signature == null) {
                FbAppConfig.signature = StringUtils.join(FbAppConfig.signatureBase, "|", "CLIENT_TOKEN_PLACEHOLDER");
            }
            builder.primaryInterceptor = new AuthInterceptor(FbAppConfig.signature, false);
            fbRequest = new ServiceConfig(builder);
            LacrimaTrace.endSection(1896716834);
        }
        return fbRequest;
    }

    public static synchronized ServiceConfig getFbUnauthenticatedRequest() {
        if (fbUnauthenticatedRequest == null) {
            LacrimaTrace.beginSection("MLiteNetInstance.fbUnauthenticatedRequest", 166910132);
            ServiceConfigBuilder builder = createRequestBuilder();
            if (FbAppConfig.signature == null) {
                FbAppConfig.signature = StringUtils.join(FbAppConfig.signatureBase, "|", "CLIENT_TOKEN_PLACEHOLDER");
            }
            builder.primaryInterceptor = new AuthInterceptor(FbAppConfig.signature, true);
            fbUnauthenticatedRequest = new ServiceConfig(builder);
            LacrimaTrace.endSection(-51878471);
        }
        return fbUnauthenticatedRequest;
    }

    /**
     * Created once with the arguments 4 and "MLiteNetInstance"; getNetInstance also calls this,
     * reentrantly, under the class lock.
     */
    public static synchronized ExecutorService getNetworkExecutor() {
        if (networkExecutor == null) {
            LacrimaTrace.beginSection("MLiteNetInstance.networkExecutor", -663669037);
            networkExecutor = MainThreadDispatcher.createExecutor(4, "MLiteNetInstance");
            LacrimaTrace.endSection(-531416181);
        }
        return networkExecutor;
    }
}
