/*
 * Receives either an error with its code and exception, or a request with its response.
 */
package app.mlite;

import java.io.IOException;

public interface RequestCallback {
  void onError(int what, ApiError error, IOException exception);

  void onResponse(Request request, Response response);

}
