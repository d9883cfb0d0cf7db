/*
 * Stateless singleton TempFileCreator that delegates every createFile call to
 * TempFiles.createShortLivedTempFile and lets its IOException propagate.
 */
package app.mlite;

import java.io.File;
import java.io.IOException;

public final class TranscodeDefaults implements TempFileCreator {

  public static final TranscodeDefaults INSTANCE = new TranscodeDefaults();

  @Override
  public final File createFile(String prefix, String suffix) throws IOException {
    return TempFiles.createShortLivedTempFile(prefix, suffix);
  }
}
