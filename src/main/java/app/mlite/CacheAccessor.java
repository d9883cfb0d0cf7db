/*
 * Opens the named disk cache once per accessor and hands the same DiskCache back on every later
 * call. The first call finds the cache directory, works out a size limit from the configured
 * maximum and the disk space, then tries to replay an existing journal in the
 * "libcore.io.DiskLruCache" format. It rebuilds an empty cache when there is no journal or the
 * journal is corrupt. All of this runs under the accessor's lock, so concurrent first calls wait
 * and then share one result. A failed setup stores null, and null is what later calls get back.
 */
package app.mlite;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * One instance exists per cache name; CacheController holds the extended_cache and ok_http_cache
 * accessors.
 */
public final class CacheAccessor {
    public final String cacheName;
    /**
     * Stays null until the first getOrInitialize, and also after a failed setup.
     */
    public DiskCache diskCache;
    /**
     * Guards the one-time setup, and is read and written only inside the synchronized block.
     */
    public boolean initialized;

    public CacheAccessor(String name) {
        this.cacheName = name;
    }

    /**
     * Returns the opened cache, or null when there is no cache directory, no size budget or an I/O
     * error. Only the first call does any work.
     */
    public final DiskCache getOrInitialize() {
        synchronized (this) {
            if (!this.initialized) {
                // Set before the setup runs, so a setup that fails or yields null is never
                // retried; later calls just return the stored value.
                this.initialized = true;
                DiskCache diskCache = null;
                String subsection = StringUtils.concat("CacheAccessor.getOrInitialize: ", this.cacheName);
                LacrimaTrace.beginSection(subsection, 238192791);
                File cacheDirectory = FileSource.getCacheDirectory(this.cacheName);
                if (cacheDirectory != null) {
                    // Bytes already held in the directory, used below together with the free space
                    // on the volume.
                    long usedSpace = FileDeleter.getDirectorySize(cacheDirectory, null);
                    long availableSpace = CacheSizeConfig.maxSize;
                    // A positive maxSize is a limit some earlier call already computed. Zero means
                    // it is not set yet, so this call loads it from the experiment config.
                    if (availableSpace > 0) {
                        availableSpace = CacheSizeConfig.maxSize;
                    } else {
                        // The config value is multiplied by 1024*1024; for example, the default of
                        // 50 becomes 52,428,800 bytes. The result is stored in the shared volatile
                        // field for every accessor.
                        CacheSizeConfig.maxSize = ((long) ExperimentConfig.getInstance().getInt(462, 50)) * 1024 * 1024;
                        availableSpace = CacheSizeConfig.maxSize;
                    }
                    long targetSize = usedSpace;
                    // When the usable space plus what the cache already holds exceeds the limit,
                    // the limit becomes the target size. For example, 10 MB used, 100 MB free and
                    // a 50 MB limit gives 110 MB > 50 MB, so the target is 50 MB.
                    if (cacheDirectory.getUsableSpace() + usedSpace > availableSpace) {
                        targetSize = availableSpace;
                    }

                    // A zero target leaves the local diskCache null, so null is what gets stored
                    // and returned.
                    if (targetSize == 0) {
                        Logger.logWarningTagged("CacheAccessor", "Cannot create cache, no disk space available");
                    } else {
                        try {
                            DiskCache cache;
                            // A "break opened" after a successful journal replay skips the
                            // fresh-cache code at the end of this block. Without a journal, or
                            // after a corrupt one is wiped, control falls through to rebuild an
                            // empty cache.
                            opened:
                            {
                                if (targetSize <= 0) {
                                    throw new IllegalArgumentException("maxSize <= 0");
                                }
                                // Fall back to the backup journal when the main one is missing
                                File backupJournal = new File(cacheDirectory, "journal.bkp");
                                // If both files exist, the main journal wins and the backup is
                                // deleted. If only the backup exists, it is renamed into place,
                                // and a failed rename surfaces as an IOException that the outer
                                // catch logs, leaving no cache.
                                if (backupJournal.exists()) {
                                    File journal = new File(cacheDirectory, "journal");
                                    if (journal.exists()) {
                                        backupJournal.delete();
                                    } else if (!backupJournal.renameTo(journal)) {
                                        throw new IOException();
                                    }
                                }
                                cache = new DiskCache(cacheDirectory, targetSize);
                                File journalFile = cache.journalFile;
                                // The DiskCache constructor does not read the journal; this block
                                // replays it record by record to rebuild the entries map, the size
                                // and the redundant-operation count.
                                if (journalFile.exists()) {
                                    try {
                                        FileInputStream journalStream = new FileInputStream(journalFile);
                                        Charset charset = IoUtils.US_ASCII;
                                        // The journal is read as US-ASCII. The loop below has no
                                        // normal exit: reaching the end of the stream is signalled
                                        // by the EOFException caught further down.
                                        StrictLineReader reader = new StrictLineReader(journalStream, charset);
                                        LinkedHashMap entries;
                                        try {
                                            String magic = reader.readLine();
                                            String version = reader.readLine();
                                            String appVersion = reader.readLine();
                                            String valueCount = reader.readLine();
                                            String blank = reader.readLine();
                                            String expectedCount;
                                            // The header must be exactly five lines: the magic
                                            // string, version "1", app version "1", value count
                                            // "1" and an empty line. Any difference makes the
                                            // journal count as corrupt.
                                            if (!"libcore.io.DiskLruCache".equals(magic) || !"1".equals(version)
                                                    || !(expectedCount = Integer.toString(1)).equals(appVersion)
                                                    || !expectedCount.equals(valueCount) || !"".equals(blank)) {
                                                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", "
                                                        + valueCount + ", " + blank + "]");
                                            }
                                            // Counts the records replayed, so the number that no
                                            // longer describe a live entry can be worked out at
                                            // end of file.
                                            int lineCount = 0;
                                            // Replay the journal lines until the end of the file is reached
                                            try {
                                                String line;
                                                while (true) {
                                                    line = reader.readLine();
                                                    int firstSpace = line.indexOf(' ');
                                                    // A line without a space cannot hold an operation
                                                    // and a key. Breaking here reaches the throw below
                                                    // the loop, which marks the journal corrupt.
                                                    if (firstSpace == -1) {
                                                        break;
                                                    }
                                                    int keyBegin = firstSpace + 1;
                                                    int secondSpace = line.indexOf(' ', keyBegin);
                                                    // The key runs from after the first space up to the
                                                    // second space, or to the end of the line. For
                                                    // example, "CLEAN abc 1234" gives firstSpace 5,
                                                    // secondSpace 9 and key "abc".
                                                    String key = secondSpace == -1 ? line.substring(keyBegin) : line.substring(keyBegin, secondSpace);
                                                    // The firstSpace checks make the prefix match a
                                                    // whole word, so "REMOVE" at index 6 counts but a
                                                    // longer word starting with REMOVE does not. A
                                                    // REMOVE drops the entry entirely.
                                                    if (secondSpace == -1 && firstSpace == 6 && line.startsWith("REMOVE")) {
                                                        cache.entries.remove(key);
                                                    } else {
                                                        LinkedHashMap cacheEntries = cache.entries;
                                                        CacheEntry entry = (CacheEntry) cacheEntries.get(key);
                                                        // Every other accepted record, READ included,
                                                        // creates the entry if it is not in the map yet,
                                                        // keeping the map in first-seen order.
                                                        if (entry == null) {
                                                            entry = new CacheEntry(cache, key);
                                                            cacheEntries.put(key, entry);
                                                        }
                                                        // A CLEAN record marks the entry readable and ends
                                                        // any edit in progress. Its remaining fields are the
                                                        // value lengths, and their count must equal the
                                                        // cache's valueCount. For example, "CLEAN abc 1234"
                                                        // sets lengths[0] to 1234.
                                                        if (secondSpace != -1 && firstSpace == 5 && line.startsWith("CLEAN")) {
                                                            String[] parts = line.substring(secondSpace + 1).split(" ");
                                                            entry.readable = true;
                                                            entry.currentEditor = null;
                                                            int length = parts.length;
                                                            if (length != entry.cache.valueCount) {
                                                                throw new IOException(StringUtils.concat("unexpected journal line: ", Arrays.toString(parts)));
                                                            }
                                                            for (int i = 0; i < length; i++) {
                                                                try {
                                                                    entry.lengths[i] = Long.parseLong(parts[i]);
                                                                } catch (NumberFormatException e) {
                                                                    throw new IOException(StringUtils.concat("unexpected journal line: ", Arrays.toString(parts)));
                                                                }
                                                            }
                                                        } else if (secondSpace == -1 && firstSpace == 5 && line.startsWith("DIRTY")) {
                                                            // A DIRTY record marks an edit in progress. If no
                                                            // later CLEAN or REMOVE for the key follows, the
                                                            // cleanup loop below discards the entry.
                                                            entry.currentEditor = new CacheEditor(cache, entry);
                                                        } else if (!(secondSpace == -1 && firstSpace == 4 && line.startsWith("READ"))) {
                                                            throw new IOException(StringUtils.concat("unexpected journal line: ", line));
                                                        }
                                                    }
                                                    lineCount++;
                                                }
                                                // Reached only through the break for a line without
                                                // a space.
                                                throw new IOException(StringUtils.concat("unexpected journal line: ", line));
                                            } catch (EOFException e) {
                                                entries = cache.entries;
                                                // Records that no longer describe a live entry. For
                                                // example, 10 records leaving 3 entries give 7.
                                                cache.redundantOpCount = lineCount - entries.size();
                                            }
                                        } finally {
                                            // Runs on every path, including the corrupt-journal
                                            // path, so the stream is closed before the directory
                                            // is wiped.
                                            IoUtils.closeQuietly(reader);
                                        }
                                        DiskCache.deleteIfExists(cache.tempJournalFile);
                                        // Count finished entries and discard those left in the middle of an edit
                                        Iterator iterator = entries.values().iterator();
                                        while (iterator.hasNext()) {
                                            CacheEntry entry = (CacheEntry) iterator.next();
                                            if (entry.currentEditor == null) {
                                                cache.size += entry.lengths[0];
                                                continue;
                                            }
                                            // This entry still had an edit open when the journal
                                            // ended. Its clean and dirty files are deleted and it
                                            // leaves the map, so its length is never added to
                                            // size.
                                            entry.currentEditor = null;
                                            DiskCache.deleteIfExists(entry.cleanFile(0));
                                            DiskCache.deleteIfExists(entry.dirtyFile(0));
                                            iterator.remove();
                                        }
                                        // Opened in append mode, so new records go after the
                                        // replayed ones instead of overwriting the journal.
                                        FileOutputStream journalOut = new FileOutputStream(journalFile, true);
                                        OutputStreamWriter writer = new OutputStreamWriter(journalOut, charset);
                                        cache.journalWriter = new BufferedWriter(writer);
                                        break opened;
                                    } catch (IOException e) {
                                        System.out.println("DiskLruCache " + cacheDirectory + " is corrupt: " + e.getMessage()
                                                + ", removing");
                                        cache.close();
                                        IoUtils.deleteContents(cache.directory);
                                    }
                                }
                                // The directory is recreated because it may have been emptied just
                                // above. rebuildJournal then gives the new cache a fresh journal.
                                cacheDirectory.mkdirs();
                                cache = new DiskCache(cacheDirectory, targetSize);
                                DiskCache.rebuildJournal(cache);
                            }
                            diskCache = cache;
                            // The size is read under the cache's own lock. The percentage is size
                            // * 100 / targetSize; for example, 10,485,760 of 52,428,800 bytes logs
                            // 20.
                            if (Logger.sLogSink.isLoggable(4)) {
                                long size;
                                synchronized (cache) {
                                    size = cache.size;
                                }
                                Logger.logDebugWithFourArgs(
                                    "CacheAccessor",
                                    "Configuring cache in dir %s maxSize: %,d size:%,d usage percent: %d",
                                    cacheDirectory,
                                    targetSize,
                                    size,
                                    (size * 100) / targetSize
                                );
                            }
                        } catch (IOException e) {
                            // Errors from the backup-journal rename or the rebuild land here, and
                            // the cache stays null.
                            Logger.logErrorWithCause("CacheAccessor", e, "Failed to create DiskLruCache");
                        }
                    }
                }
                // Stored even when null. Because initialized is already true, later calls return
                // this value without trying again.
                this.diskCache = diskCache;
                LacrimaTrace.endSection(1657558947);
            }
            return this.diskCache;
        }
    }
}
