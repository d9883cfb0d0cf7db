/*
 * Callbacks that let a listener decide whether a request may start or be cancelled, and that
 * report its state changes.
 */
package app.mlite;

public interface MediaSendListener {
   boolean canCancel(TransformRequest request);

   boolean canStart(TransformRequest request);

   void onStateChanged(TransformRequest request);
}
