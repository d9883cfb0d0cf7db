package app.mlite;

import java.io.IOException;

/** A step of a call: it may change the request, answer it, or pass it on with chain.proceed. */
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
