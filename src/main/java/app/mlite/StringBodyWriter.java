/*
 * Writes a fixed string to an output stream as bytes in the platform default charset, without
 * flushing or closing the stream.
 */
package app.mlite;

import java.io.IOException;
import java.io.OutputStream;

public final class StringBodyWriter implements OutputWriter {
  public final String mjsonResponse;

  public StringBodyWriter(String jsonResponse) {
    this.mjsonResponse = jsonResponse;
  }

  @Override
  public final void writeTo(OutputStream outputStream) throws IOException {
    outputStream.write(mjsonResponse.getBytes());
  }
}
