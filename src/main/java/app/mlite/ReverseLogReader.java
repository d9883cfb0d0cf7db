package app.mlite;

import java.io.File;
import java.util.List;

/**
 * State for reading a log file backwards in blocks: the block buffer, the position in it, and the
 * file position of the next block (-2 before the first read, -1 when the start was reached).
 */
public final class ReverseLogReader {
    public final File file;
    public final List<String> includePatterns;
    public final List<String> excludePatterns;
    public final byte[] buffer = new byte[4096];
    public int bufferPosition = -1;
    public long filePosition = -2;

    public ReverseLogReader(File file, List<String> includePatterns, List<String> excludePatterns) {
        this.file = file;
        this.includePatterns = includePatterns;
        this.excludePatterns = excludePatterns;
    }

    /** True when the line holds one of the included texts and none of the excluded ones. */
    public static boolean matches(String line, List<String> include, List<String> exclude) {
        boolean included = false;
        for (String pattern : include) {
            if (line.contains(pattern)) {
                included = true;
                break;
            }
        }
        if (!included) {
            return false;
        }
        for (String pattern : exclude) {
            if (line.contains(pattern)) {
                return false;
            }
        }
        return true;
    }
}
