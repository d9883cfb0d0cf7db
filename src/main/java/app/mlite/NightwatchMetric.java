package app.mlite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One metric of a watcher log: its last value and its history of (uptime, value) samples. The
 * history layouts: V1 is a short count then short values (no times); V5 a short count then
 * (int uptime delta from baseUptime, short value) pairs; V6 a short count then (long uptime, int
 * value) pairs. The sub-second history (a separate file) has V6's layout.
 */
public final class NightwatchMetric {
    /** Uptime that V5 history times are relative to; set by the parser before reading them. */
    public static long baseUptime;

    public final String name;
    public int value = -1;
    public final List<long[]> history = new ArrayList<>();
    /** Uptime of the latest timed sample; -1 when there is none. */
    public long lastUpdateTime = -1L;

    public NightwatchMetric(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** Puts the metric's value under "nightwatch_" + name; an absent value (-1) is left out. */
    public void addToMap(java.util.Map<String, String> fields) {
        if (value != -1) {
            fields.put("nightwatch_" + name, String.valueOf(value));
        }
    }

    public void readHistoryV1(ByteBuffer buffer) {
        int count = buffer.getShort();
        for (int i = 0; i < count; i++) {
            history.add(new long[] {-1L, buffer.getShort()});
        }
    }

    public void readHistoryV5(ByteBuffer buffer) {
        int count = buffer.getShort();
        for (int i = 0; i < count; i++) {
            long uptime = baseUptime + buffer.getInt();
            history.add(new long[] {uptime, buffer.getShort()});
            lastUpdateTime = Math.max(lastUpdateTime, uptime);
        }
    }

    public void readHistoryV6(ByteBuffer buffer) {
        int count = buffer.getShort();
        for (int i = 0; i < count; i++) {
            long uptime = buffer.getLong();
            history.add(new long[] {uptime, buffer.getInt()});
            lastUpdateTime = Math.max(lastUpdateTime, uptime);
        }
    }

    public void readSecondHistory(ByteBuffer buffer) {
        readHistoryV6(buffer);
    }

    /** Reads a text field: a short byte length, then that many UTF-8 bytes. */
    public static String readText(ByteBuffer buffer) {
        int length = buffer.getShort();
        byte[] bytes = new byte[Math.max(0, length)];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
