/*
 * Reads a nightwatch log into the public fields of this object. Those fields cover crash statuses,
 * boot identity, device metrics with their histories and memory regions. A file whose first byte
 * is not 'M' is read instead as up to three whitespace-separated numbers. parse loads the file
 * through readFileBuffer as one little-endian ByteBuffer and takes a version from the digits after
 * "MMAP" in the 8-byte header. It then reads fields strictly in file order, so each read depends
 * on every earlier read having used the right byte count. Version 6 also reads optional
 * ".subsecond" and ".second" files next to the main file, and versions 5 and 6 set the static
 * NightwatchMetric.baseUptime shared by all metrics.
 */
package app.mlite;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * parse fills fields in place, starting from sentinels (-1, 0, empty or null) that remain when a
 * file lacks a value. Fields are only assigned when read, so a second parse on the same instance
 * keeps earlier values for anything the new file does not hold.
 */
public final class NightwatchLogParser {

    /**
     * Becomes true once the header starts with MMAP, even for a version number that parse then
     * rejects; the text fallback sets it to false.
     */
    public boolean isMmapFormat = false;
    /**
     * Taken from appCrashStatus when that is not -1, otherwise from watcherCrashStatus; in the
     * text fallback it is the first token.
     */
    public int signal = -1;
    /**
     * Derived like signal but from appCrashReason, then watcherCrashReason; in the text fallback
     * it is the second token.
     */
    public int watcherStatus = -1;
    /**
     * At the end of parse this is replaced by the largest of itself, bootTime, bootTimeSeconds and
     * five metrics' lastUpdateTime. So the start time or third text token chosen earlier survives
     * only when it is the largest.
     */
    public long timestamp = 0L;

    // Crash status fields
    public int watcherCrashStatus = -1;
    /**
     * These crash fields are assigned only when the file holds a value other than -1. A -1 in the
     * file leaves the field at its current value.
     */
    public int watcherCrashReason = -1;
    public long watcherStartTime = 0L;
    public int appCrashStatus = -1;
    public int appCrashReason = -1;
    public long appStartTime = 0L;
    /**
     * Read only by versions 4 to 6, between appStartTime and watcherStartTime, and not used by any
     * derived field here.
     */
    public long extraStartTime = 0L;

    // misc fields
    public long bootTimeSeconds = 0L;
    /**
     * A raw byte stored as is; because byte is signed, a file byte of 0xff reads as -1, the same
     * as the unset default.
     */
    public byte state = -1;
    /**
     * Produced by readLongAsBytes, so it is empty when the eight source bytes are all 0xff.
     */
    public String bootIdText = "";
    /**
     * Read by versions 1 to 5, or from a version 6 .subsecond file, and always included in the
     * final timestamp comparison.
     */
    public long bootTime = 0L;
    public String bootTimeText = "";
    /**
     * These four are filled only from a version 6 .subsecond file, in the pairs A,B and C,D. Each
     * pair is read only when bytes remain after the five ranges; otherwise the fields stay -1.
     */
    public long subsecondTimeA = -1L;
    public long subsecondTimeB = -1L;
    public long subsecondTimeC = -1L;
    public long subsecondTimeD = -1L;
    public long uptime = 0L;
    public byte flags = -1;
    /**
     * Stored from the file even when zero or negative. regions, regionVersion and regionBase are
     * only read and replaced when the count is positive, so they otherwise keep their previous
     * values.
     */
    public int regionCount = -1;
    public int regionVersion = -1;
    public long regionBase = -1L;
    public MemoryRange[] regions = null;
    /**
     * Five fixed slots matching the five 32-byte ranges in a .subsecond file; every slot stays
     * null until such a file is read.
     */
    public MemoryRange[] subsecondRegions = new MemoryRange[5];

    // metric fields
    public final NightwatchMetric oomScore = new NightwatchMetric("oom_score");
    /**
     * Each metric holds its own current value and history; the version branches set the value
     * first, then call a readHistory method in the file's order.
     */
    public final NightwatchMetric oomScoreAdj = new NightwatchMetric("oom_score_adj");
    public final NightwatchMetric threadCount = new NightwatchMetric("thread_count");
    public final NightwatchMetric processCount = new NightwatchMetric("process_count");
    public final NightwatchMetric batteryCapacity = new NightwatchMetric("battery_capacity");
    public final NightwatchMetric memAvailableMb = new NightwatchMetric("mem_available_mb");
    public final NightwatchMetric fdCount = new NightwatchMetric("fd_count");
    public final NightwatchMetric rootStorageMb = new NightwatchMetric("root_storage_mb");
    public final NightwatchMetric externalStorageMb = new NightwatchMetric("external_storage_mb");
    public final NightwatchMetric batteryTemperature10x = new NightwatchMetric("battery_temperature_10x");
    public final NightwatchMetric trafficTotalRxMb = new NightwatchMetric("traffic_total_rx_mb");
    public final NightwatchMetric trafficTotalTxMb = new NightwatchMetric("traffic_total_tx_mb");
    public final NightwatchMetric trafficMobileRxMb = new NightwatchMetric("traffic_mobile_rx_mb");
    public final NightwatchMetric trafficMobileTxMb = new NightwatchMetric("traffic_mobile_tx_mb");
    public final NightwatchMetric connectionType = new NightwatchMetric("connection_type");
    public final NightwatchMetric processImportance = new NightwatchMetric("process_importance");

    /**
     * Only version 1 fills this, from its 8192-byte ring of text.
     */
    public String stackText = "";
    public int eventCount = -1;

    /**
     * Reads one long in the buffer's byte order and returns an empty string when it is -1 (all
     * bits set). Otherwise it lists its eight bytes as signed decimals, most significant first.
     * With the little-endian buffers from readFileBuffer this reverses file order: file bytes 01
     * 02 03 04 05 06 07 08 make the long 0x0807060504030201 and the text [8,7,6,5,4,3,2,1]. A byte
     * 0xff prints as -1. The buffer advances eight bytes in both cases.
     */
    public static String readLongAsBytes(ByteBuffer buffer) {
        long value = buffer.getLong();
        if (value != 0xffffffffffffffffL) { // -1L
            long temp = value;
            byte[] bytes = new byte[8];
            // Filling from index 7 downward with the current low byte puts the most significant
            // byte at index 0.
            for (int i = 7; i >= 0; --i) {
                bytes[i] = (byte) (temp & 0xff);
                // The arithmetic shift does not disturb the result: each round keeps only the low
                // eight bits, and eight rounds consume all 64.
                temp >>= 8;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int j = 0; j < 8; ++j) {
                if (j > 0) {
                    sb.append(",");
                }
                sb.append((Object) Byte.toString(bytes[j]));
            }
            sb.append("]");
            return sb.toString();
        }
        return "";
    }

    /**
     * Loads the file into one array sized by file.length() and wraps it as a little-endian
     * ByteBuffer at position 0. Returns null after logging when the file cannot be opened or an
     * IOException occurs, and parse treats null as nothing to read. Any other Throwable closes the
     * stream and propagates.
     */
    public static ByteBuffer readFileBuffer(File file) {
        ByteBuffer result = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            try {
                int length = (int) file.length();
                byte[] bytes = new byte[length];
                bis.read(bytes, 0, length);
                result = ByteBuffer.wrap(bytes);
                // Every getShort, getInt and getLong in parse and readLongAsBytes depends on this
                // byte order being set before the buffer is returned.
                result.order(ByteOrder.LITTLE_ENDIAN);
            } catch (Throwable t) {
                try {
                    bis.close();
                } catch (Throwable ignored) {
                }
                throw t;
            }
            bis.close();
            return result;
        } catch (FileNotFoundException e) {
            Logger.errorFormat("NightwatchParser", e, "nightwatch log file %s not exist", file.getPath());
        } catch (IOException e) {
            Logger.errorFormat("NightwatchParser", e, "could not parse nightwatch log file %s", file.getPath());
        }
        return result;
    }

    /**
     * Fills this object's fields from the given file. An unreadable file returns before any field
     * or the final timestamp pass is touched. For the main file, BufferOverflowException and
     * BufferUnderflowException are logged, and the timestamp pass still runs, so a truncated file
     * keeps everything read before the short read. After trimming, the MMAP header must end in
     * digits only: a suffix Integer.valueOf cannot parse throws NumberFormatException out of
     * parse.
     */
    public final void parse(File file) {
        ByteBuffer buffer = readFileBuffer(file);
        if (buffer == null) {
            return;
        }
        try {
          // Marks position 0 so the text fallback can reset and read the eight header bytes again
          // as text.
          buffer.mark();
          byte[] headerBytes = new byte[8];
          // A file shorter than eight bytes throws BufferUnderflowException here, which the outer
          // handler logs.
          buffer.get(headerBytes);
          // Only a first byte of 'M' produces a header string; any other file goes to the text
          // fallback.
          String header = headerBytes[0] == 0x4d ? new String(headerBytes) : ""; // 'M' = 0x4d
          // trim strips characters up to and including space, NUL padding among them, so "MMAP5"
          // followed by three zero bytes becomes "MMAP5".
          header = header.trim();
          if (header.startsWith("MMAP")) {
            this.isMmapFormat = true;
            // The rest of the trimmed header is the version, so "MMAP5" gives 5.
            int version = Integer.valueOf(header.substring("MMAP".length()));
            // Version 1 layout from offset 8: uptime, appStartTime and watcherStartTime, four int
            // statuses, bootTimeSeconds and eight boot-id bytes end at offset 64. The state and
            // battery bytes and seven shorts end at offset 80, where the first history starts.
            // Only this version carries the stack block.
            if (version == 1) {
              // The finally block derives timestamp, signal and watcherStatus from whatever was
              // read, even when a short read throws; the exception then goes on to the outer
              // handler.
              try {
                this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                // A -1 is skipped, so the field keeps its current value and nothing is logged.
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.bootTimeSeconds = buffer.getLong();
                // Consumes eight bytes even when it returns an empty string.
                this.bootIdText = readLongAsBytes(buffer);
                this.state = buffer.get();
                // Battery capacity is a single byte, unlike the shorts that follow.
                this.batteryCapacity.setValue(buffer.get());
                this.processCount.setValue(buffer.getShort());
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                // Histories follow all current values in this fixed metric order; each
                // readHistoryV1 must consume exactly its own block, or every later field is read
                // from the wrong offset.
                this.oomScore.readHistoryV1(buffer);
                this.oomScoreAdj.readHistoryV1(buffer);
                this.processCount.readHistoryV1(buffer);
                this.batteryCapacity.readHistoryV1(buffer);
                this.memAvailableMb.readHistoryV1(buffer);
                this.fdCount.readHistoryV1(buffer);
                this.rootStorageMb.readHistoryV1(buffer);
                this.externalStorageMb.readHistoryV1(buffer);
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.flags = buffer.get();
                // Skips three bytes after flags; the two shorts, flags and this gap add up to
                // eight bytes between the previous history and the next.
                buffer.position(buffer.position() + 3);
                this.batteryTemperature10x.readHistoryV1(buffer);
                // The traffic values are ints assigned to value directly rather than through
                // setValue.
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                this.trafficTotalRxMb.readHistoryV1(buffer);
                this.trafficTotalTxMb.readHistoryV1(buffer);
                this.trafficMobileRxMb.readHistoryV1(buffer);
                this.trafficMobileTxMb.readHistoryV1(buffer);
                this.connectionType.readHistoryV1(buffer);
                this.bootTime = buffer.getLong();
                // readText consumes a variable-length text block, so stackSize is read wherever
                // that block ends.
                this.bootTimeText = NightwatchMetric.readText(buffer);
                // stackSize counts bytes written into the ring, while the ring itself always
                // occupies 8192 bytes in the file.
                long stackSize = buffer.getLong();
                byte[] stackBytes = new byte[8192];
                buffer.get(stackBytes);

                // the text buffer wraps around once more than 8192 bytes were written
                String stack = "";
                if (stackSize != 0L) {
                  if (stackSize > 8192L) {
                    // offset is where the oldest byte sits. With stackSize 10000 it is 1808, so
                    // bytes 1808..8191 (6384 bytes) come first and bytes 0..1807 follow. A larger
                    // multiple of 8192 gives offset 0, so the whole ring is kept in order.
                    int offset = (int) (stackSize % 8192L);
                    // Decoding uses the platform default charset, so the same bytes can produce
                    // different text on different platforms.
                    Charset charset = Charset.defaultCharset();
                    String part1 = new String(stackBytes, offset, 8192 - offset, charset);
                    Charset charset2 = Charset.defaultCharset();
                    String part2 = new String(stackBytes, 0, offset, charset2);
                    stack = StringUtils.concat(part1, part2);
                  } else {
                    // Exactly 8192 written bytes take this branch and decode the full ring without
                    // reordering; zero skips decoding and leaves the text empty.
                    Charset charset = Charset.defaultCharset();
                    stack = new String(stackBytes, 0, (int) stackSize, charset);
                  }
                }

                this.stackText = stack;
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                // Two bytes follow the threadCount short before its history.
                buffer.position(buffer.position() + 2);
                this.threadCount.readHistoryV1(buffer);
              } finally {
                // Each derived field prefers the app value over the watcher value. appStartTime -1
                // and watcherStartTime 500 give timestamp 500, and both -1 leaves timestamp as it
                // was.
                if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                  this.timestamp = this.appStartTime != -1L
                      ? this.appStartTime : this.watcherStartTime;
                }
                if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                  // With the same rule, appCrashStatus -1 and watcherCrashStatus 11 give signal
                  // 11.
                  this.signal = this.appCrashStatus != -1
                      ? this.appCrashStatus : this.watcherCrashStatus;
                }
                if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                  this.watcherStatus = this.appCrashReason != -1
                      ? this.appCrashReason : this.watcherCrashReason;
                }
              }
            } else if (version == 2) {
              try {
                this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.bootTimeSeconds = buffer.getLong();
                this.bootIdText = readLongAsBytes(buffer);
                this.state = buffer.get();
                this.batteryCapacity.setValue(buffer.get());
                this.processCount.setValue(buffer.getShort());
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                this.oomScore.readHistoryV1(buffer);
                this.oomScoreAdj.readHistoryV1(buffer);
                this.processCount.readHistoryV1(buffer);
                this.batteryCapacity.readHistoryV1(buffer);
                this.memAvailableMb.readHistoryV1(buffer);
                this.fdCount.readHistoryV1(buffer);
                this.rootStorageMb.readHistoryV1(buffer);
                this.externalStorageMb.readHistoryV1(buffer);
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.flags = buffer.get();
                buffer.position(buffer.position() + 3);
                this.batteryTemperature10x.readHistoryV1(buffer);
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                this.trafficTotalRxMb.readHistoryV1(buffer);
                this.trafficTotalTxMb.readHistoryV1(buffer);
                this.trafficMobileRxMb.readHistoryV1(buffer);
                this.trafficMobileTxMb.readHistoryV1(buffer);
                this.connectionType.readHistoryV1(buffer);
                this.bootTime = buffer.getLong();
                this.bootTimeText = NightwatchMetric.readText(buffer);
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                buffer.position(buffer.position() + 2);
                this.threadCount.readHistoryV1(buffer);
              } finally {
                if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                  this.timestamp = this.appStartTime != -1L
                      ? this.appStartTime : this.watcherStartTime;
                }
                if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                  this.signal = this.appCrashStatus != -1
                      ? this.appCrashStatus : this.watcherCrashStatus;
                }
                if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                  this.watcherStatus = this.appCrashReason != -1
                      ? this.appCrashReason : this.watcherCrashReason;
                }
              }
            } else if (version == 3) {
              try {
                this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.bootTimeSeconds = buffer.getLong();
                this.bootIdText = readLongAsBytes(buffer);
                this.state = buffer.get();
                this.batteryCapacity.setValue(buffer.get());
                this.processCount.setValue(buffer.getShort());
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                this.oomScore.readHistoryV1(buffer);
                this.oomScoreAdj.readHistoryV1(buffer);
                this.processCount.readHistoryV1(buffer);
                this.batteryCapacity.readHistoryV1(buffer);
                this.memAvailableMb.readHistoryV1(buffer);
                this.fdCount.readHistoryV1(buffer);
                this.rootStorageMb.readHistoryV1(buffer);
                this.externalStorageMb.readHistoryV1(buffer);
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.flags = buffer.get();
                buffer.position(buffer.position() + 3);
                this.batteryTemperature10x.readHistoryV1(buffer);
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                this.trafficTotalRxMb.readHistoryV1(buffer);
                this.trafficTotalTxMb.readHistoryV1(buffer);
                this.trafficMobileRxMb.readHistoryV1(buffer);
                this.trafficMobileTxMb.readHistoryV1(buffer);
                this.connectionType.readHistoryV1(buffer);
                this.bootTime = buffer.getLong();
                this.bootTimeText = NightwatchMetric.readText(buffer);
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                buffer.position(buffer.position() + 2);
                this.threadCount.readHistoryV1(buffer);
                // A count of zero or less is stored but ends the table: regionVersion and
                // regionBase are not read and regions keeps its previous array.
                int regionCount = buffer.getInt();
                this.regionCount = regionCount;
                if (regionCount > 0) {
                  this.regions = new MemoryRange[regionCount];
                  this.regionVersion = buffer.getInt();
                  this.regionBase = buffer.getLong();
                  // Each range takes 32 bytes (start, end, offset and size as longs). With count 2
                  // the table spans 4 + 4 + 8 + 64 = 80 bytes, including count, version and base.
                  for (int i = 0; i < this.regionCount; i++) {
                    MemoryRange region = new MemoryRange();
                    region.start = buffer.getLong();
                    region.end = buffer.getLong();
                    region.offset = buffer.getLong();
                    region.size = buffer.getLong();
                    this.regions[i] = region;
                  }
                }
              } finally {
                if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                  this.timestamp = this.appStartTime != -1L
                      ? this.appStartTime : this.watcherStartTime;
                }
                if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                  this.signal = this.appCrashStatus != -1
                      ? this.appCrashStatus : this.watcherCrashStatus;
                }
                if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                  this.watcherStatus = this.appCrashReason != -1
                      ? this.appCrashReason : this.watcherCrashReason;
                }
              }
            } else if (version == 4) {
              try {
                this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.extraStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.bootTimeSeconds = buffer.getLong();
                this.bootIdText = readLongAsBytes(buffer);
                this.state = buffer.get();
                this.batteryCapacity.setValue(buffer.get());
                this.processCount.setValue(buffer.getShort());
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                this.oomScore.readHistoryV1(buffer);
                this.oomScoreAdj.readHistoryV1(buffer);
                this.processCount.readHistoryV1(buffer);
                this.batteryCapacity.readHistoryV1(buffer);
                this.memAvailableMb.readHistoryV1(buffer);
                this.fdCount.readHistoryV1(buffer);
                this.rootStorageMb.readHistoryV1(buffer);
                this.externalStorageMb.readHistoryV1(buffer);
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.flags = buffer.get();
                buffer.position(buffer.position() + 3);
                this.batteryTemperature10x.readHistoryV1(buffer);
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                this.trafficTotalRxMb.readHistoryV1(buffer);
                this.trafficTotalTxMb.readHistoryV1(buffer);
                this.trafficMobileRxMb.readHistoryV1(buffer);
                this.trafficMobileTxMb.readHistoryV1(buffer);
                this.connectionType.readHistoryV1(buffer);
                this.bootTime = buffer.getLong();
                this.bootTimeText = NightwatchMetric.readText(buffer);
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                buffer.position(buffer.position() + 2);
                this.threadCount.readHistoryV1(buffer);
                int regionCount = buffer.getInt();
                this.regionCount = regionCount;
                if (regionCount > 0) {
                  this.regions = new MemoryRange[regionCount];
                  this.regionVersion = buffer.getInt();
                  this.regionBase = buffer.getLong();
                  for (int i = 0; i < this.regionCount; i++) {
                    MemoryRange region = new MemoryRange();
                    region.start = buffer.getLong();
                    region.end = buffer.getLong();
                    region.offset = buffer.getLong();
                    region.size = buffer.getLong();
                    this.regions[i] = region;
                  }
                }
              } finally {
                if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                  this.timestamp = this.appStartTime != -1L
                      ? this.appStartTime : this.watcherStartTime;
                }
                if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                  this.signal = this.appCrashStatus != -1
                      ? this.appCrashStatus : this.watcherCrashStatus;
                }
                if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                  this.watcherStatus = this.appCrashReason != -1
                      ? this.appCrashReason : this.watcherCrashReason;
                }
              }
            } else if (version == 5) {
              try {
                // baseUptime is a static of NightwatchMetric, shared by all metric objects; it is
                // set here before any history read in this branch, and each later parse of version
                // 5 or 6 overwrites it.
                NightwatchMetric.baseUptime =
                        this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.extraStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.bootTimeSeconds = buffer.getLong();
                this.bootIdText = readLongAsBytes(buffer);
                this.state = buffer.get();
                this.batteryCapacity.setValue(buffer.get());
                this.processCount.setValue(buffer.getShort());
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                this.oomScore.readHistoryV5(buffer);
                this.oomScoreAdj.readHistoryV5(buffer);
                this.processCount.readHistoryV5(buffer);
                this.batteryCapacity.readHistoryV5(buffer);
                this.memAvailableMb.readHistoryV5(buffer);
                this.fdCount.readHistoryV5(buffer);
                this.rootStorageMb.readHistoryV5(buffer);
                this.externalStorageMb.readHistoryV5(buffer);
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.flags = buffer.get();
                buffer.position(buffer.position() + 3);
                this.batteryTemperature10x.readHistoryV5(buffer);
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                this.trafficTotalRxMb.readHistoryV5(buffer);
                this.trafficTotalTxMb.readHistoryV5(buffer);
                this.trafficMobileRxMb.readHistoryV5(buffer);
                this.trafficMobileTxMb.readHistoryV5(buffer);
                this.connectionType.readHistoryV5(buffer);
                this.bootTime = buffer.getLong();
                this.bootTimeText = NightwatchMetric.readText(buffer);
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                // processImportance fills the two bytes that versions 1 to 4 skip after
                // threadCount.
                this.processImportance.setValue(buffer.getShort());
                this.threadCount.readHistoryV5(buffer);
                this.processImportance.readHistoryV5(buffer);
                int regionCount = buffer.getInt();
                this.regionCount = regionCount;
                if (regionCount > 0) {
                  this.regions = new MemoryRange[regionCount];
                  this.regionVersion = buffer.getInt();
                  this.regionBase = buffer.getLong();
                  for (int i = 0; i < this.regionCount; i++) {
                    MemoryRange region = new MemoryRange();
                    region.start = buffer.getLong();
                    region.end = buffer.getLong();
                    region.offset = buffer.getLong();
                    region.size = buffer.getLong();
                    this.regions[i] = region;
                  }
                }
              } finally {
                if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                  this.timestamp = this.appStartTime != -1L
                      ? this.appStartTime : this.watcherStartTime;
                }
                if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                  this.signal = this.appCrashStatus != -1
                      ? this.appCrashStatus : this.watcherCrashStatus;
                }
                if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                  this.watcherStatus = this.appCrashReason != -1
                      ? this.appCrashReason : this.watcherCrashReason;
                }
              }
            } else if (version == 6) {
              try {
                NightwatchMetric.baseUptime =
                        this.uptime = buffer.getLong();
                this.appStartTime = buffer.getLong();
                this.extraStartTime = buffer.getLong();
                this.watcherStartTime = buffer.getLong();
                int status = buffer.getInt();
                if (status != -1) {
                  this.appCrashStatus = status;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash status %d", status);
                }
                int status2 = buffer.getInt();
                if (status2 != -1) {
                  this.appCrashReason = status2;
                  Logger.debugFormat("NightwatchParser", "nightwatch mainapp crash reason %d", status2);
                }
                int status3 = buffer.getInt();
                if (status3 != -1) {
                  this.watcherCrashStatus = status3;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash status %d", status3);
                }
                int status4 = buffer.getInt();
                if (status4 != -1) {
                  this.watcherCrashReason = status4;
                  Logger.debugFormat("NightwatchParser", "nightwatch watcher crash reason %d", status4);
                }
                this.flags = buffer.get();
                this.state = buffer.get();
                this.batteryCapacity.setValue(buffer.get());
                // This padding byte and the two after processCount place oomScore at offset 64.
                buffer.position(buffer.position() + 1);
                this.processCount.setValue(buffer.getShort());
                buffer.position(buffer.position() + 2);
                this.oomScore.setValue(buffer.getShort());
                this.oomScoreAdj.setValue(buffer.getShort());
                this.memAvailableMb.setValue(buffer.getShort());
                this.fdCount.setValue(buffer.getShort());
                this.rootStorageMb.setValue(buffer.getShort());
                this.externalStorageMb.setValue(buffer.getShort());
                this.batteryTemperature10x.setValue(buffer.getShort());
                this.connectionType.setValue(buffer.getShort());
                this.trafficTotalRxMb.value = buffer.getInt();
                this.trafficTotalTxMb.value = buffer.getInt();
                this.trafficMobileRxMb.value = buffer.getInt();
                this.trafficMobileTxMb.value = buffer.getInt();
                // The seven metrics read with readHistoryV6 are the same seven the .second file
                // extends with readSecondHistory; the others use readHistoryV5, and their order
                // must match the file.
                this.oomScore.readHistoryV6(buffer);
                this.oomScoreAdj.readHistoryV6(buffer);
                this.processCount.readHistoryV6(buffer);
                this.batteryCapacity.readHistoryV5(buffer);
                this.memAvailableMb.readHistoryV6(buffer);
                this.fdCount.readHistoryV6(buffer);
                this.rootStorageMb.readHistoryV5(buffer);
                this.externalStorageMb.readHistoryV5(buffer);
                this.batteryTemperature10x.readHistoryV5(buffer);
                this.trafficTotalRxMb.readHistoryV5(buffer);
                this.trafficTotalTxMb.readHistoryV5(buffer);
                this.trafficMobileRxMb.readHistoryV5(buffer);
                this.trafficMobileTxMb.readHistoryV5(buffer);
                this.connectionType.readHistoryV5(buffer);
                // No bootTime, bootTimeText or region table follows in the main file; eventCount
                // comes right after the last history.
                this.eventCount = buffer.getInt();
                this.threadCount.setValue(buffer.getShort());
                this.processImportance.setValue(buffer.getShort());
                this.threadCount.readHistoryV6(buffer);
                this.processImportance.readHistoryV6(buffer);
                Logger.debugFormat("NightwatchParser", "parsed nightwatch log file %s", file.getPath());
              } catch (BufferOverflowException | BufferUnderflowException e) {
                Logger.errorFormat("NightwatchParser", e, "failed to parse nightwatch log file %s", file.getPath());
              }
              if (this.appStartTime != -1L || this.watcherStartTime != -1L) {
                this.timestamp = this.appStartTime != -1L
                    ? this.appStartTime : this.watcherStartTime;
              }
              if (this.appCrashStatus != -1 || this.watcherCrashStatus != -1) {
                this.signal = this.appCrashStatus != -1
                    ? this.appCrashStatus : this.watcherCrashStatus;
              }
              if (this.appCrashReason != -1 || this.watcherCrashReason != -1) {
                this.watcherStatus = this.appCrashReason != -1
                    ? this.appCrashReason : this.watcherCrashReason;
              }
              // The .subsecond file sits next to the main file; if it is missing, the boot fields,
              // bootTimeText, subsecondRegions and the subsecond times keep their previous values.
              File subsecondFile = new File(
                  StringUtils.concat(file.getPath(), ".subsecond"));
              if (subsecondFile.exists()) {
                ByteBuffer subsecondBuffer = readFileBuffer(subsecondFile);
                if (subsecondBuffer != null) {
                  try {
                    subsecondBuffer.mark();
                    // Layout: bootTimeSeconds, eight boot-id bytes, bootTime, a readText block,
                    // five 32-byte ranges, then up to two optional pairs of longs.
                    this.bootTimeSeconds = subsecondBuffer.getLong();
                    this.bootIdText = readLongAsBytes(subsecondBuffer);
                    this.bootTime = subsecondBuffer.getLong();
                    this.bootTimeText = NightwatchMetric.readText(subsecondBuffer);
                    int i = 0;
                    // Runs exactly five times, filling every slot of subsecondRegions.
                    do {
                      MemoryRange memRange = new MemoryRange();
                      memRange.start = subsecondBuffer.getLong();
                      memRange.end = subsecondBuffer.getLong();
                      memRange.offset = subsecondBuffer.getLong();
                      memRange.size = subsecondBuffer.getLong();
                      this.subsecondRegions[i] = memRange;
                      i++;
                    } while (i < 5);
                    // Each optional pair is read only when any bytes remain; a remainder of 1 to
                    // 15 bytes throws BufferUnderflowException, logged below, with earlier fields
                    // already set.
                    if (subsecondBuffer.remaining() > 0) {
                      this.subsecondTimeA = subsecondBuffer.getLong();
                      this.subsecondTimeB = subsecondBuffer.getLong();
                    }
                    if (subsecondBuffer.remaining() > 0) {
                      this.subsecondTimeC = subsecondBuffer.getLong();
                      this.subsecondTimeD = subsecondBuffer.getLong();
                    }
                    Logger.debugFormat("NightwatchParser", "parsed nightwatch log file %s", subsecondFile.getPath());
                  } catch (BufferOverflowException | BufferUnderflowException e) {
                    Logger.error("NightwatchParser", e, "could not parse sub second mmap");
                  }
                }
              }
              // The .second file holds seven metric histories followed by a region table in the
              // version 3 format; in version 6 it is the only source of regions, regionVersion and
              // regionBase.
              File secondFile = new File(
                  StringUtils.concat(file.getPath(), ".second"));
              if (secondFile.exists()) {
                ByteBuffer secondBuffer = readFileBuffer(secondFile);
                if (secondBuffer != null) {
                  try {
                    secondBuffer.mark();
                    // The metric order here differs from the main file, with threadCount fourth,
                    // and must match the .second layout.
                    this.oomScore.readSecondHistory(secondBuffer);
                    this.oomScoreAdj.readSecondHistory(secondBuffer);
                    this.processCount.readSecondHistory(secondBuffer);
                    this.threadCount.readSecondHistory(secondBuffer);
                    this.memAvailableMb.readSecondHistory(secondBuffer);
                    this.processImportance.readSecondHistory(secondBuffer);
                    this.fdCount.readSecondHistory(secondBuffer);
                    int i = secondBuffer.getInt();
                    this.regionCount = i;
                    if (i > 0) {
                      this.regions = new MemoryRange[i];
                      this.regionVersion = secondBuffer.getInt();
                      this.regionBase = secondBuffer.getLong();
                      for (int j = 0; j < this.regionCount; j++) {
                        MemoryRange memRange = new MemoryRange();
                        memRange.start = secondBuffer.getLong();
                        memRange.end = secondBuffer.getLong();
                        memRange.offset = secondBuffer.getLong();
                        memRange.size = secondBuffer.getLong();
                        this.regions[j] = memRange;
                      }
                    }
                    Logger.debugFormat("NightwatchParser", "parsed nightwatch log file %s", secondFile.getPath());
                  } catch (BufferOverflowException e) {
                    Logger.errorFormat("NightwatchParser", e, "failed to parse nightwatch log file %s", secondFile.getPath());
                  }
                }
              }
            } else {
              // Any other version logs a warning and reads nothing more; isMmapFormat stays true
              // and the fields keep their values until the final timestamp pass.
              Logger.warnFormat("NightwatchParser", "unsupported nightwatch format %s", header);
            }
          } else {
            this.isMmapFormat = false;
            // Returns to position 0, so the header bytes become part of the text.
            buffer.reset();
            // At most the first 256 bytes are read; a shorter file is read whole.
            byte[] fallbackBytes = new byte[Math.min(buffer.remaining(), 256)];
            buffer.get(fallbackBytes);
            // Decoded with the platform default charset.
            String fallback = new String(fallbackBytes, 0, fallbackBytes.length);
            // Splitting on a single whitespace character produces empty tokens for leading or
            // repeated spaces. " 6 0" gives ["", "6", "0"], so signal keeps its value,
            // watcherStatus becomes 6 and timestamp 0. Text made only of whitespace yields no
            // tokens, which the length check handles.
            String[] tokens = fallback.split("\\s");
            if (tokens.length > 0) {
              String token0 = tokens[0];
              String token1 = null;
              String token2 = null;
              if (tokens.length > 1) {
                token1 = tokens[1];
              }
              if (tokens.length > 2) {
                token2 = tokens[2];
              }
              // Each token is parsed on its own, and one that is not a number leaves its field
              // unchanged. "6 0 12345" sets signal 6, watcherStatus 0 and timestamp 12345; tokens
              // after the third are ignored.
              try { if (token0 != null) this.signal = Integer.parseInt(token0); } catch (NumberFormatException ignored) { }
              try { if (token1 != null) this.watcherStatus = Integer.parseInt(token1); } catch (NumberFormatException ignored) { }
              try { if (token2 != null) this.timestamp = Long.parseLong(token2); } catch (NumberFormatException ignored) { }
            }
          }
        }
        catch (BufferOverflowException e) {
            // Both handlers log and then fall through to the timestamp pass, so fields read before
            // the failure are kept.
            Logger.errorFormat("NightwatchParser", e, "failed to parse nightwatch log file %s", file.getPath());
        } catch (BufferUnderflowException e) {
            Logger.errorFormat("NightwatchParser", e, "failed to parse nighwatch log file %s", file.getPath());
        }
        // Update timestamp to the latest event
        long[] timestamps = {this.timestamp, this.bootTime, this.bootTimeSeconds,
            this.oomScore.lastUpdateTime, this.oomScoreAdj.lastUpdateTime, this.memAvailableMb.lastUpdateTime,
            this.threadCount.lastUpdateTime, this.processCount.lastUpdateTime};
        // Starting at Long.MIN_VALUE lets the first element win the first comparison. The array
        // always has eight elements, so the do-while reads index 0 before testing. Example:
        // timestamp 500, bootTime 900 and the rest 0 give 900.
        long maxTimestamp = Long.MIN_VALUE;
        int i = 0;
        do {
            long t = timestamps[i];
            if (t > maxTimestamp) {
                maxTimestamp = t;
            }
        } while (++i < timestamps.length);
        // This overwrites the start time or text token chosen earlier whenever any other candidate
        // is larger.
        this.timestamp = maxTimestamp;
        Logger.debugFormat("NightwatchParser", "watcher signal %d", this.watcherStatus);
        Logger.debugFormat("NightwatchParser", "watcher status %d", this.signal);
    }
}
