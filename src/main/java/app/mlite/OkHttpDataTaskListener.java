/*
 * Completes one msys data task from an HTTP response callback. On failure it reports a status-0
 * response with no headers, together with the exception. On success it streams the body either
 * into the given file (task type 1, with progress reporting) or into memory. It then turns the
 * header name/value pairs into a map and hands the status, headers, and body bytes or file to
 * NetworkUtils.markDataTaskCompleted along with the callbacks.
 */
package app.mlite;

import com.facebook.msys.mci.network.common.DataTask;
import com.facebook.msys.mci.network.common.NetworkUtils;
import com.facebook.msys.mci.network.common.UrlRequest;
import com.facebook.msys.mci.network.common.UrlResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class OkHttpDataTaskListener implements ResponseCallback {

    public final DataTask task;
    public final File file;
    public final NetworkCallbacks callbacks;

    public OkHttpDataTaskListener(DataTask dataTask, NetworkCallbacks callbacks2, File file2) {
        task = dataTask;
        file = file2;
        callbacks = callbacks2;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        DataTask dataTask = this.task;
        // Status 0 and an empty header map take the place of the missing response; the exception
        // carries the cause.
        NetworkUtils.markDataTaskCompleted(dataTask, this.callbacks, new UrlResponse(dataTask.mUrlRequest, 0, new HashMap()), "OkHttpNetworkSessionListenerManager", null, null, iOException);
    }

    @Override
    public void onResponse(Call call, Response2 response) throws IOException {
        OutputStream outputStream;
        boolean writesToFile;
        DataTask dataTask = this.task;
        // Task type 1 writes the body to the file; any other type buffers it in memory, and those
        // bytes are passed on at completion.
        if (dataTask.mTaskType == 1) {
            outputStream = new FileOutputStream(this.file);
            writesToFile = true;
        } else {
            outputStream = new ByteArrayOutputStream();
            writesToFile = false;
        }
        String str = dataTask.mTaskIdentifier;
        UrlRequest urlRequest = dataTask.mUrlRequest;
        NetworkCallbacks networkCallbacks = this.callbacks;
        ResponseBody responseBody = response.body;
        try {
            // A null body counts as a failure and is thrown out of onResponse.
            if (responseBody == null) {
                throw new IOException("readResponseBody got null response body.");
            }
            // Progress is only reported for downloads written to a file
            ProgressReporter progressReporter = null;
            if (writesToFile) {
                progressReporter = new ProgressReporter(str, networkCallbacks, responseBody.contentLength());
            }
            StreamUtils2.copy(responseBody.source().inputStream(), outputStream, progressReporter);
        } catch (Throwable th) {
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (Throwable unused) {
                }
            }
            throw th;
        }
        responseBody.close();
        int i = response.code;
        Headers headers = response.headers;
        Map<String, List<String>> treeMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // namesAndValues is a flat array of alternating names and values, so half its length is
        // the header count: index 2k holds a name and 2k+1 its value.
        int length = headers.namesAndValues.length >> 1;
        for (int i2 = 0; i2 < length; i2++) {
            // Names are lowercased with Locale.US so the keys don't depend on the device locale,
            // and repeats that differ only in case share one list.
            String lowerCase = headers.namesAndValues[i2 << 1].toLowerCase(Locale.US);
            List<String> list = treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList<>(2);
                treeMap.put(lowerCase, list);
            }
            list.add(headers.namesAndValues[(i2 << 1) + 1]);
        }
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, List<String>> entry : treeMap.entrySet()) {
            if (entry.getKey() != null) {
                // A single value is stored as is; repeated values are joined with commas and no
                // spaces, so two Set-Cookie values a and b become "a,b" under set-cookie.
                if (entry.getValue().size() == 1) {
                    hashMap.put(entry.getKey(), entry.getValue().get(0));
                } else if (entry.getValue().size() > 1) {
                    // Join repeated header values with commas
                    StringBuilder sb = new StringBuilder(entry.getValue().size() << 4);
                    sb.append(entry.getValue().get(0));
                    for (int i3 = 1; i3 < entry.getValue().size(); i3++) {
                        sb.append(',');
                        sb.append(entry.getValue().get(i3));
                    }
                    hashMap.put(entry.getKey(), sb.toString());
                }
            }
        }
        // The byte array is passed only for in-memory tasks, while the file is passed in both
        // cases; the stream is closed only after completion has been reported.
        NetworkUtils.markDataTaskCompleted(dataTask, networkCallbacks, new UrlResponse(urlRequest, i, hashMap), "OkHttpNetworkSessionListenerManager", outputStream instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) outputStream).toByteArray() : null, this.file, null);
        outputStream.close();
    }
}
