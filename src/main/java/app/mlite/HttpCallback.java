package app.mlite;

import java.io.IOException;

/**
 * Told how an HTTP request ended. A callback either reads the response itself (onResponse) or
 * takes it as a success (onSuccess), which is what onResponse does unless it is overridden.
 */
public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    default void onResponse(HttpCall call, HttpResponse response) throws IOException {
        onSuccess(call, response);
    }

    default void onSuccess(HttpCall call, HttpResponse response) {
        throw new UnsupportedOperationException(getClass().getName() + " reads its response in onResponse");
    }
}
