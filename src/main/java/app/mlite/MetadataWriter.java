package app.mlite;

import android.util.JsonWriter;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/** Writes the files that go with a crash or ANR report: its stack trace and its metadata. */
public final class MetadataWriter {
    /** Set when the crash reporter is installed. */
    public static MetadataCollector collector;

    public static void writeStackTrace(StackTracePrinter printer, File file) throws IOException {
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            printer.printTo(writer);
            if (writer.checkError()) {
                throw new IOException("Could not write " + file);
            }
        }
    }

    /** Writes the entries as names and string values of the JSON object being written; null writes none. */
    public static void write(JsonWriter writer, Map<String, String> values) throws IOException {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            writer.name(entry.getKey()).value(entry.getValue());
        }
    }

    /** Writes the values as one JSON object; no values gives "{}". */
    public static void writeMetadata(CustomDataMap data, File file) throws IOException {
        JSONObject json = new JSONObject();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (org.json.JSONException e) {
                    throw new IOException(e);
                }
            }
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json.toString());
        }
    }
}
