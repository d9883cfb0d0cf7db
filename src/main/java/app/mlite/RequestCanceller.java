/*
 * Cancels one queued request by removing it from its queue's requests and removing this canceller
 * from the request's cancellables.
 */
package app.mlite;

public final class RequestCanceller implements Cancellable {
   public final RequestQueue queue;
   public final QueuedRequest request;

   @Override
   public final void cancel() {
      this.queue.requests.remove(this.request);
      this.request.cancellables.remove(this);
   }

   public RequestCanceller(RequestQueue queue, QueuedRequest request) {
      this.queue = queue;
      this.request = request;
   }
}
