/*
 * Passes a ByteArrayOutputStream and options to the StreamWrapper superclass and keeps its own
 * typed reference, so callers can reach the byte stream directly.
 */
package app.mlite;

import java.io.ByteArrayOutputStream;

public final class ByteStreamWrapper extends StreamWrapper {
  public final ByteArrayOutputStream stream;

  public ByteStreamWrapper(ByteArrayOutputStream byteArrayOutputStream,
      StreamOptions streamOptions) {
    super(streamOptions, byteArrayOutputStream);
    this.stream = byteArrayOutputStream;
  }
}
