/*
 * Bundles a context and a HotLikeConfig with the global tracer; state starts null, and nothing in
 * this class sets it.
 */
package app.mlite;

import android.content.Context;

public final class HotLikeHolder {
  public final TraceSection tracer;
  public Object state;
  public final Context context;
  public final HotLikeConfig hotLikeConfig;

  public HotLikeHolder(Context context, HotLikeConfig hotLikeConfig) {
    this.tracer = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    this.context = context;
    this.hotLikeConfig = hotLikeConfig;
  }
}
