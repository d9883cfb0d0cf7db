package app.mlite;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;

/**
 * A size-bounded cache of files in one directory, with a "journal" file that lists its entries
 * (the libcore.io.DiskLruCache format, version 1, one value per entry). CacheAccessor opens it.
 */
public final class DiskCache implements Closeable {
    public final File directory;
    public final File journalFile;
    public final File tempJournalFile;
    public final File backupJournalFile;
    public final long maxSize;
    public final int valueCount = 1;
    /** The entries by key, in access order. */
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);
    /** Bytes that the clean entries take. */
    public long size;
    /** Journal lines that no longer describe an entry. */
    public int redundantOpCount;
    public Writer journalWriter;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, "journal");
        this.tempJournalFile = new File(directory, "journal.tmp");
        this.backupJournalFile = new File(directory, "journal.bkp");
    }

    public static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("failed to delete " + file);
        }
    }

    /** Writes a journal of the current entries and puts it in place of the old one. */
    public static void rebuildJournal(DiskCache cache) throws IOException {
        synchronized (cache) {
            if (cache.journalWriter != null) {
                cache.journalWriter.close();
            }
            Writer writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(cache.tempJournalFile), IoUtils.US_ASCII));
            try {
                writer.write("libcore.io.DiskLruCache\n1\n1\n" + cache.valueCount + "\n\n");
                for (Object value : cache.entries.values()) {
                    CacheEntry entry = (CacheEntry) value;
                    if (entry.currentEditor != null) {
                        writer.write("DIRTY " + entry.key + '\n');
                    } else {
                        StringBuilder line = new StringBuilder("CLEAN ").append(entry.key);
                        for (long length : entry.lengths) {
                            line.append(' ').append(length);
                        }
                        writer.write(line.append('\n').toString());
                    }
                }
            } finally {
                writer.close();
            }
            if (cache.journalFile.exists()) {
                deleteIfExists(cache.backupJournalFile);
                if (!cache.journalFile.renameTo(cache.backupJournalFile)) {
                    throw new IOException("failed to back up " + cache.journalFile);
                }
            }
            if (!cache.tempJournalFile.renameTo(cache.journalFile)) {
                throw new IOException("failed to replace " + cache.journalFile);
            }
            cache.backupJournalFile.delete();
            cache.journalWriter = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(cache.journalFile, true), IoUtils.US_ASCII));
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
            journalWriter = null;
        }
    }
}
