/*
 * Binder that pairs its dispatcher, which is also handed to the superclass constructor, with a
 * MediaCodec; both are fixed at construction.
 */
package app.mlite;

import android.media.MediaCodec;

public final class ThreadSettingsCodecBinding extends ThreadSettingsBinder {

  public final ThreadSettingsBinding dispatcher;

  public final MediaCodec codec;

  /** Creates a binder */
  public ThreadSettingsCodecBinding(
      ThreadSettingsBinding dispatcher,
      MediaCodec codec) {
    super(dispatcher);
    this.dispatcher = dispatcher;
    this.codec = codec;
  }
}
