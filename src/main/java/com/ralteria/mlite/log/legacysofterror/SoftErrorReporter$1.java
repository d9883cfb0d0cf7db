/*
 * Runs once per reported soft error. It turns the given data map and the fatal flag into a JSON
 * object, writes the exception's stack trace and that JSON as two files sharing one timestamped
 * name, and opens the condition variable whatever the outcome.
 */
package com.ralteria.mlite.log.legacysofterror;

import android.os.ConditionVariable;

import androidx.collection.ArrayMap;

import app.mlite.AppContextProvider;
import app.mlite.Logger;
import app.mlite.SoftErrorException;
import app.mlite.SoftErrorParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * Writes one soft error report (stack trace and its fields as JSON) into the app's
 * soft_errors folder, then opens the condition variable that a fatal caller waits on.
 */
public final class SoftErrorReporter$1 implements Runnable {
    public final SoftErrorException exception;
    public final ArrayMap data;
    public final SoftErrorParams params;
    public final ConditionVariable done;

    public SoftErrorReporter$1(SoftErrorException exception, ArrayMap data, SoftErrorParams params, ConditionVariable done) {
        this.exception = exception;
        this.data = data;
        this.params = params;
        this.done = done;
    }

    @Override
    public final void run() {
        try {
            File dir = new File(AppContextProvider.getContext().getFilesDir(), "soft_errors");
            // The result of mkdirs is not checked; if the folder cannot be made, the writes below
            // throw and the failure is logged.
            dir.mkdirs();
            JSONObject json = new JSONObject();
            for (Object entry : data.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                // Keys and values are stored as strings, so a null key or value becomes the text
                // "null".
                json.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            // Put after the data entries, so it replaces any "fatal" entry the data carried.
            json.put("fatal", params.fatal);
            // Both files take this stem, so soft_error_<millis>.txt and soft_error_<millis>.json
            // pair up.
            String name = "soft_error_" + System.currentTimeMillis();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name + ".txt")))) {
                exception.printStackTrace(out);
            }
            try (FileWriter out = new FileWriter(new File(dir, name + ".json"))) {
                out.write(json.toString());
            }
        } catch (IOException | JSONException | RuntimeException e) {
            Logger.warn("SoftErrorReporter", "Failed to write soft error report", e);
        } finally {
            // Opened in finally, so a caller blocked on done resumes even when writing fails.
            done.open();
        }
    }
}
