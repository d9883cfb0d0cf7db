package app.mlite;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/** Writes the files that go with a crash or ANR report: its stack trace and its metadata. */
public final class MetadataWriter {
    public static void writeStackTrace(StackTracePrinter printer, File file) throws IOException {
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            printer.printTo(writer);
            if (writer.checkError()) {
                throw new IOException("Could not write " + file);
            }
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
