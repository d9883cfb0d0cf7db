package app.mlite;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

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

    /** Where the writes of an edit go when its file cannot be opened. */
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private static final Pattern LEGAL_KEY = Pattern.compile("[a-z0-9_-]{1,120}");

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

    public static void validateKey(String key) {
        if (!LEGAL_KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }

    /** The published value of the key, or null; a READ line moves it to the end of the order. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        CacheEntry entry = (CacheEntry) entries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.cleanFile(i));
            }
        } catch (FileNotFoundException e) {
            // A file was deleted behind the cache's back.
            for (InputStream stream : streams) {
                IoUtils.closeQuietly(stream);
            }
            return null;
        }
        redundantOpCount++;
        journalWriter.append("READ ").append(key).append('\n');
        rebuildJournalIfRequired();
        return new Snapshot(key, streams);
    }

    /** Drops a published entry and its files; an entry being edited is kept. */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        CacheEntry entry = (CacheEntry) entries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            deleteIfExists(entry.cleanFile(i));
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journalWriter.append("REMOVE ").append(key).append('\n');
        entries.remove(key);
        rebuildJournalIfRequired();
        return true;
    }

    /**
     * Ends an edit: on success the written files replace the entry's values (CLEAN), otherwise they
     * are deleted, and an entry that was never published goes (REMOVE). Then the cache is trimmed
     * to its size.
     */
    public static void completeEdit(DiskCache cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = editor.entry;
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!editor.written[i] || !entry.dirtyFile(i).exists()) {
                        completeEdit(cache, editor, false);
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFile(i);
                if (success && dirty.exists()) {
                    File clean = entry.cleanFile(i);
                    deleteIfExists(clean);
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("failed to publish " + clean);
                    }
                    long oldLength = entry.lengths[i];
                    entry.lengths[i] = clean.length();
                    cache.size += entry.lengths[i] - oldLength;
                } else {
                    deleteIfExists(dirty);
                }
            }
            cache.redundantOpCount++;
            entry.currentEditor = null;
            if (entry.readable || success) {
                entry.readable = true;
                StringBuilder line = new StringBuilder("CLEAN ").append(entry.key);
                for (long length : entry.lengths) {
                    line.append(' ').append(length);
                }
                cache.journalWriter.write(line.append('\n').toString());
            } else {
                cache.entries.remove(entry.key);
                cache.journalWriter.write("REMOVE " + entry.key + '\n');
            }
            cache.journalWriter.flush();
            // Least recently used first; entries being edited stay.
            Iterator keys = new ArrayList(cache.entries.keySet()).iterator();
            while (cache.size > cache.maxSize && keys.hasNext()) {
                cache.remove((String) keys.next());
            }
            cache.rebuildJournalIfRequired();
        }
    }

    /** Rewrites the journal once it holds 2000 lines that describe no entry, and more of them than entries. */
    private void rebuildJournalIfRequired() throws IOException {
        if (redundantOpCount >= 2000 && redundantOpCount >= entries.size()) {
            rebuildJournal(this);
            redundantOpCount = 0;
        }
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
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
