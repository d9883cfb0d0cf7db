package app.mlite;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** A part of an error report: its entries as a map, or written into the report's JSON. */
public interface ReportSource {
    Map getReportData();

    void writeData(JsonWriter jsonWriter) throws IOException;
}
