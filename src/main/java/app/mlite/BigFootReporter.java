/*
 * Gathers data maps from the registered providers, keyed by each provider's key, and reports them
 * as one JSON object named "BigFootReporter". getReportData returns that object as a string inside
 * a map, and writeData streams it into a JsonWriter. Both paths first check the same feature flag
 * and do nothing when it is off. Both collect, convert and emit between the start and end of a
 * performance marker, whose end action records success or a JSON failure. writeValue walks the
 * built JSONObject tree so it can be written token by token.
 */
package app.mlite;

import android.content.Context;
import android.util.JsonWriter;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BigFootReporter extends ProviderCollector implements ReportSource {

  public final Context context;
  public final LogEventFactory providers;
  public final QuickPerformanceLogger performanceLogger;

  public BigFootReporter(
    Context context,
    LogEventFactory providers,
    QuickPerformanceLogger performanceLogger) {
    this.context = context;
    this.providers = providers;
    this.performanceLogger = performanceLogger;
  }

  /**
   * Builds a map from provider key to that provider's data, e.g. providers ("a", {x}), ("a", {y})
   * yield {"a": {x}} plus one error log. A key is only treated as a duplicate once data is already
   * stored under it, so an earlier provider with empty data does not block a later one.
   */
  private Map collectProviderData() {
    Map<String, Map<String, ReportValue>> providerDataContainer = new HashMap<>();

    for (ReportProviderEntry t : (List<ReportProviderEntry>) getProviders()) {
      final String eventKey = t.getKey();
      if (providerDataContainer.containsKey(eventKey)) {
        final LogSink sink = LoggerHolder.sink;
        // 6 is the error log level
        if (sink.isLoggable(6)) {
          sink.logError("BigFootReporter", "Provider keys must be unique. Conflict on key: " + eventKey);
        }
        continue;
      }
      final Map<String, ReportValue> providerData = t.getData();
      // Providers with null or empty data are left out of the report entirely.
      if (providerData != null && !providerData.isEmpty()) {
        providerDataContainer.put(eventKey, providerData);
      }
    }

    return providerDataContainer;
  }

  /**
   * A JSONException thrown by put propagates to the caller, which turns it into the failure marker
   * action.
   */
  public static JSONObject toJson(Map<String, Map<String, ReportValue>> data) throws JSONException {
    final JSONObject rootObj = new JSONObject();

    for (Map.Entry<String, Map<String, ReportValue>> providerEntry : data.entrySet()) {
      final String providerKey = providerEntry.getKey();
      final Map<String, ReportValue> dataForEntityMap = providerEntry.getValue();
      final JSONObject entityObj = new JSONObject();
      for (Map.Entry<String, ReportValue> pair : dataForEntityMap.entrySet()) {
        entityObj.put(pair.getKey(), pair.getValue().getJsonValue());
      }
      rootObj.put(providerKey, entityObj);
    }
    return rootObj;
  }

  @Override
  public final Map getReportData() {
    // 31 is the BigFoot reporter feature flag
    if (!ComposerFeatureFlags.isEnabled(31, false)) {
      // No marker is started in this case, so nothing is timed.
      return Collections.emptyMap();
    }

    // 44236802 is the performance marker of the report; it ends with 2 on success and 3 on a JSON failure
    performanceLogger.markerStart(44236802);
    Map<String, String> result = new HashMap<>();
    // The action starts as success and is switched only in the catch block, so the finally block
    // ends the marker with the right outcome. A runtime exception still ends the marker with the
    // success action and then propagates.
    short markerAction = 2;
    try {
      final Map<String, Map<String, ReportValue>> collectedData = collectProviderData();

      result.put("BigFootReporter", toJson(collectedData).toString());
    } catch (JSONException jsonException) {
      Logger.logErrorWithThrowableSecondary(
        "MLiteBigFootReporter",
        "Json parsing failed for the big foot event",
        jsonException);
      markerAction = 3;
    } finally {
      performanceLogger.markerEnd(44236802, markerAction);
    }
    // After a JSON failure the map is returned empty rather than holding partial data.
    return result;
  }

  /**
   * Writes null, Boolean, Number and String values directly and recurses into nested JSONObject
   * and JSONArray values, keeping object keys and array order.
   */
  private void writeValue(JsonWriter jsonWriter, Object value) throws IOException {
    if (value == null) {
      jsonWriter.nullValue();
    } else if (value instanceof Boolean) {
      jsonWriter.value((Boolean) value);
    } else if (value instanceof Number) {
      jsonWriter.value((Number) value);
    } else if (value instanceof String) {
      jsonWriter.value((String) value);
    } else if (value instanceof JSONObject) {
      jsonWriter.beginObject();
      final JSONObject jsonObject = (JSONObject) value;
      for (Iterator<String> it= jsonObject.keys(); it.hasNext(); ) {
        final String key = it.next();
        final Object fieldValue = jsonObject.opt(key);
        jsonWriter.name(key);
        // The JSON object holds its values as plain Objects, so each one is written recursively
        writeValue(jsonWriter, fieldValue);
      }
      jsonWriter.endObject();
    } else if (value instanceof JSONArray) {
      final JSONArray arrayValue = (JSONArray) value;
      jsonWriter.beginArray();
      for (int i = 0; i < arrayValue.length(); i++) {
        writeValue(jsonWriter, arrayValue.opt(i));
      }
      jsonWriter.endArray();
    }
  }

  @Override
  public final void writeData(JsonWriter jsonWriter) throws IOException {
    if (!ComposerFeatureFlags.isEnabled(31, false)) {
      return;
    }
    performanceLogger.markerStart(44236802);
    short markerAction = 2;
    try {
      final Map<String, Map<String, ReportValue>> collectedData = collectProviderData();
      // The conversion runs before name() is written, so a JSON failure leaves no name in the
      // writer without a value.
      final JSONObject json = toJson(collectedData);
      jsonWriter.name("BigFootReporter");
      writeValue(jsonWriter, json);
    } catch (JSONException jsonException) {
      Logger.logErrorWithThrowableSecondary(
          "MLiteBigFootReporter",
          "Json parsing failed for the big foot event",
          jsonException);
      markerAction = 3;
    } finally {
      performanceLogger.markerEnd(44236802, markerAction);
    }
  }
}
