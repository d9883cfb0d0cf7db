package app.mlite;

import java.io.IOException;

/** Logs each request with its status and how long it took, at debug level. */
public final class LoggingInterceptor implements Interceptor {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        Request2 request = chain.request;
        long start = System.nanoTime();
        Response2 response = chain.proceed(request);
        Logger.logDebugVarargs("MLite/Http", "%s %s -> %d in %d ms", request.method, request.url,
                response.code, (System.nanoTime() - start) / 1000000);
        return response;
    }
}
