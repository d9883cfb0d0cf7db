/*
 * Receives an upload's outcome: completion, or failure with the IOException behind it.
 */
package app.mlite;

import java.io.IOException;

public interface UploadCallback {
   void onFailure(IOException exception);

   void onComplete();
}
