package app.mlite;

import java.io.File;
import java.io.IOException;

/** Creates a new temporary file whose name starts with the prefix and ends with the suffix. */
public interface TempFileCreator {
    File createFile(String prefix, String suffix) throws IOException;
}
