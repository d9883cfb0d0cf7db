/*
 * Wraps a cache edit's output stream so writes, flushes and closes never throw: any IOException
 * only sets the editor's hasErrors flag, and nothing here clears it.
 */
package app.mlite;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a cache edit's file; a failed write marks the edit as failed instead of throwing. */
public final class FaultHidingOutputStream extends FilterOutputStream {
    public final CacheEditor editor;

    public FaultHidingOutputStream(CacheEditor editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    /**
     * Overridden so a bulk write reaches the wrapped stream in one call; FilterOutputStream's
     * default would push it byte by byte through write(int).
     */
    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }
}
