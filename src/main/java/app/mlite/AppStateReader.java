package app.mlite;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Provides an API to read the app status file. */
public final class AppStateReader {
  public File file;

  public AppStateReader(File file) {
    this.file = file;
  }


  /**
   * Reads current application status into a char.
   */
  public char readStatus() {
    // A missing file and an empty file give different symbols: NO_STATUS for the first, INITIAL
    // for the second.
    if (!file.exists()) {
      return AppStateSymbol.NO_STATUS.getSymbol();
    }
    try {
      // Opened read-write, even though only the first byte is read; that byte becomes the status
      // char.
      try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
        if (raf.length() == 0) {
          return AppStateSymbol.INITIAL.getSymbol();
        } else {
          return (char) raf.readByte();
        }
      }
    } catch (IOException e) {
      Logger.error("lacrima", "Reading AppStateNativeParser failed", e);
      // A read failure is treated the same as an empty file.
      return AppStateSymbol.INITIAL.getSymbol();
    }
  }
}
