/*
 * Builds one crash report as a map of named fields, posts it to the crash endpoint, and returns
 * whether the server answered with status 200. uploadCrashLogs hands off to uploadCrashReport with
 * no native crash file and with error-log filtering off. The report collects device and app
 * details, the stack trace stream and crash time from the AnrArchiveBuilder, and any metadata JSON
 * saved at crash time. The network type and the time since the last upload then decide what log
 * data goes in: the log tail and minidump, only matching error lines, or a skip marker. Each
 * stream put into the report is registered in the shared pendingStreams list, which a finally
 * block around the post closes. A successful full upload stores its time in preferences, and that
 * time holds back the next full upload for an hour.
 */
package app.mlite;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64OutputStream;

import com.facebook.acra.util.ACRAResponse;
import com.facebook.acra.util.CrashTimeDataCollectorHelper;
import com.facebook.acra.util.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashLogUploader {
    /**
     * Collects the input streams placed into a report so that the finally block after the post can
     * close them quietly, whether the post returned or threw.
     */
    public static final List pendingStreams;

    static {
        List n = new ArrayList();
        pendingStreams = n;
    }

    /**
     * Sends a report with no native crash file and with includeErrorLogs false, so a closed upload
     * gate marks the log as skipped rather than filtering it. Network exceptions from the post
     * reach the caller; other failures come back as false.
     */
    public static synchronized boolean uploadCrashLogs(Context ctx, AnrArchiveBuilder anrBuilder, File systemLog)
            throws UnknownHostException, SocketException, SocketTimeoutException {
        boolean success = false;
        synchronized(CrashLogUploader.class){
            success = CrashLogUploader.uploadCrashReport(ctx, anrBuilder, systemLog, null, false);
            return success;
        }
    }

    /**
     * Returns true only on an HTTP 200 response, and false on a malformed URL, a pre-TOS block, a
     * SecurityException or an IOException during the post. nativeCrashLog may be null, and
     * includeErrorLogs matters only when the upload gate is closed.
     */
    public static synchronized boolean uploadCrashReport(Context ctx, AnrArchiveBuilder anrBuilder, File systemLog, File nativeCrashLog, boolean includeErrorLogs) {
        int uploadSucceeded = 0;
        synchronized(CrashLogUploader.class){
        HashMap crashData = new HashMap();
        // Keeps its initial value if the settings lookup throws, so ANDROID_ID is put either way.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
        } catch (RuntimeException t) {
            Logger.error("MLiteACRA", t, "Failed to retrieve android ID");
        }
        crashData.put("ANDROID_ID", androidId);
        crashData.put("ANDROID_VERSION", Build.VERSION.RELEASE);
        crashData.put("BRAND", Build.BRAND);
        crashData.put("DEVICE", Build.DEVICE);
        crashData.put("PHONE_MODEL", Build.MODEL);
        String buildSerial;
        // Below API 26 the static Build.SERIAL field is read. From API 26 on, Build.getSerial() is
        // called only when checkPermission returns 0 (PERMISSION_GRANTED); a denial or a
        // SecurityException records PERMISSION_DENIED instead.
        if (Build.VERSION.SDK_INT < 26) {
            buildSerial = Build.SERIAL;
        } else if (ctx.checkPermission("android.permission.READ_PHONE_STATE", android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
            try {
                buildSerial = Build.getSerial();
            } catch (SecurityException e) {
                Logger.warn("BuildSerialUtil", e, "Can't get build serial. Are you on Android 9 or above? Can you use Settings.Secure.ANDROID_ID instead?");
                buildSerial = "PERMISSION_DENIED";
            }
        } else {
            buildSerial = "PERMISSION_DENIED";
        }
        crashData.put("SERIAL", buildSerial);
        File filesDir = ctx.getFilesDir();
        // Both figures describe the partition that holds the app's files directory.
        crashData.put("DISK_SPACE_TOTAL", Long.valueOf(filesDir.getTotalSpace()));
        crashData.put("DISK_SPACE_AVAILABLE", Long.valueOf(filesDir.getUsableSpace()));
        crashData.put("SUPPORT_LIB_VERSION", "1.0");
        String uuid = String.valueOf(CrashTimeDataCollectorHelper.generateReportUuid());
        // Each static field of AppBuildInfo is read straight after a load call with this context.
        AppBuildInfo.load(ctx);
        int versionCode = AppBuildInfo.versionCode;
        AppBuildInfo.load(ctx);
        String versionName = AppBuildInfo.versionName;
        AppBuildInfo.load(ctx);
        String installTime = CrashTimeDataCollectorHelper.formatTimestamp(AppBuildInfo.installTime);
        AppBuildInfo.load(ctx);
        String updateTime = CrashTimeDataCollectorHelper.formatTimestamp(AppBuildInfo.upgradeTime);
        crashData.put("fb_app_id", FbAppConfig.appId);
        crashData.put("app", "MessengerLite");
        crashData.put("APP_INSTALL_TIME", installTime);
        crashData.put("APP_UPGRADE_TIME", updateTime);
        crashData.put("APP_VERSION_CODE", String.valueOf(versionCode));
        crashData.put("APP_VERSION_NAME", versionName);
        AppBuildInfo.load(ctx);
        crashData.put("PACKAGE_NAME", AppBuildInfo.packageName);
        crashData.put("REPORT_ID", uuid);
        // The stack trace goes in as an InputStream rather than text, and it is registered so the
        // finally block after the post closes it.
        InputStream stackTraceStream = anrBuilder.stackTrace;
        long timeOfCrash = anrBuilder.crashTime;
        crashData.put("STACK_TRACE", stackTraceStream);
        pendingStreams.add(stackTraceStream);
        crashData.put("TIME_OF_CRASH", String.valueOf(timeOfCrash));
        InputStream metadataStream = anrBuilder.metadata;
        // The crash-time metadata is a JSON object. Each key is copied into the report with
        // getString, so a key can overwrite an earlier field of the same name, including
        // METADATA_LOGGED_AT_CRASH_TIME.
        if (metadataStream != null) {
            ReusableByteBuffer baos = ReusableByteBuffer.obtain();
            try {
                try {
                    StreamUtils2.copy(metadataStream, baos, null);
                } catch (Throwable th) {
                    // The stream is closed on both paths: here before rethrowing, and after a
                    // successful copy before the parse.
                    metadataStream.close();
                    throw th;
                }
                metadataStream.close();
                JSONObject metadataJson = new JSONObject(baos.toString());
                Iterator keys = metadataJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    crashData.put(key, metadataJson.getString(key));
                }
            } catch (IOException | JSONException e2) {
                // On a read or parse error the flag is put, so the fallback block below is
                // skipped. Any keys already copied before a JSONException stay in the map.
                crashData.put("METADATA_LOGGED_AT_CRASH_TIME", false);
                Logger.error("MLiteACRA", e2, "Error while reading meta data");
            } finally {
                // Returns the obtained buffer on every path, including errors.
                ReusableByteBuffer.release(baos);
            }
        }
        // Runs when no metadata stream was given, or when the metadata lacked this key. It then
        // adds the user id (if any) and the kernel version itself, and marks the metadata as not
        // logged.
        if (!crashData.containsKey("METADATA_LOGGED_AT_CRASH_TIME")) {
            String accountId = UserSession.getInstance().getUserId();
            if (accountId != null) {
                crashData.put("UID", accountId);
            }
            crashData.put("OS_VERSION", System.getProperty("os.version"));
            crashData.put("METADATA_LOGGED_AT_CRASH_TIME", false);
        }
        // Becomes true only when the check below completes, the network type qualifies, and more
        // than an hour has passed since the last recorded upload; any exception leaves it false.
        boolean shouldUpload = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService("connectivity");
            if (connectivityManager == null) {
                Logger.info("MLiteACRA", "isNetworkFreeOrCheap: connectivity manager is null");
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                Logger.debug("MLiteACRA", "isNetworkFreeOrCheap: networkInfo: %s", networkInfo);
                // The resolver's codes are used as follows: 2 leads to the metering check, 3
                // counts as cellular, and 1 sets isUnknownNetwork. Any other code passes none of
                // the tests.
                int networkType = NetworkTypeResolver.getNetworkType(ctx, networkInfo);
                boolean isUnmeteredWifi = false;
                if (networkType == 2) {
                    int os = Build.VERSION.SDK_INT;
                    // From API 16 on, isActiveNetworkMetered decides. Older versions treat
                    // connectivity types 1, 7 and 9 (TYPE_WIFI, TYPE_BLUETOOTH, TYPE_ETHERNET) as
                    // unmetered.
                    if (os >= 16) {
                        isUnmeteredWifi = !connectivityManager.isActiveNetworkMetered();
                    } else {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            switch (activeNetworkInfo.getType()) {
                                case 1:
                                case 7:
                                case 9:
                                    isUnmeteredWifi = true;
                                default:
                                }
                        }
                    }
                }
                boolean isUnknownNetwork = false;
                // Starts true and is cleared for every code except 3. For example, code 1 gives
                // isUnknownNetwork true and isCellular false.
                boolean isCellular = true;
                if (networkType != 3) {
                    isUnknownNetwork = networkType == 1;
                    isCellular = false;
                }
                Logger.debug("MLiteACRA", "isNetworkFreeOrCheap/unmetered Wi-Fi: %b cellular : %b isUnknownNetwork: %b", Boolean.valueOf(isUnmeteredWifi), Boolean.valueOf(isCellular), Boolean.valueOf(isUnknownNetwork));
                // Any one flag is enough, so cellular and code-1 networks pass as well as
                // unmetered Wi-Fi. Code 2 on a metered network does not pass.
                if (isUnmeteredWifi || isCellular || isUnknownNetwork) {
                    // A missing timestamp defaults to -1, so the first upload passes. After an
                    // upload at time T, T+3600000 ms is still blocked because the test is strictly
                    // greater, while T+3600001 passes.
                    long timestamp = SharedPrefsProvider.get("acra_prefs").getLong("crash_logs_upload_timestamp", -1L);
                    long now = System.currentTimeMillis();
                    boolean hasSufficientTimePassed = now - timestamp > 3600000 ? true : false;
                    Logger.debug("MLiteACRA", "hasSufficientTimePassedSinceLastCrashLogsUpload (%d): %b", Long.valueOf(timestamp), Boolean.valueOf(hasSufficientTimePassed));
                    if (hasSufficientTimePassed) {
                        shouldUpload = true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("MLiteACRA", e, "Error while trying to fetch the network info");
        }
        // Running estimate of the uncompressed payload, used only in the debug message before the
        // post.
        long dataSize = 0;
        if (shouldUpload) {
            if (systemLog == null) {
                Logger.warn("MLiteACRA", "No log file found");
            } else {
                try {
                    FileInputStream logStream2 = new FileInputStream(systemLog);
                    pendingStreams.add(logStream2);
                    long logSize = systemLog.length();
                    // Only the last 100 KB of the log file are uploaded.
                    if (logSize > 100 * 1024) {
                        long maxSize = (long) 100;
                        // For a 256000-byte file, logOffset is 256000 - 102400 = 153600, so the
                        // stream is moved that far and 102400 bytes remain.
                        long logOffset = (logSize - (maxSize * 1024)) - 0;
                        long offset = 0;
                        while (offset < logOffset) {
                            // skip may move fewer bytes than requested, so it repeats until the
                            // full offset is used up.
                            long skipped = logStream2.skip(logOffset - offset);
                            if (skipped == -1) {
                                Logger.warnFormat("MLiteACRA", "Failed to skip %d in log file %s", Long.valueOf(skipped), systemLog.getAbsolutePath());
                                break;
                            }
                            offset += skipped;
                        }
                        // After this, logSize counts only the bytes left past the skipped prefix.
                        logSize -= offset;
                        Logger.debug("MLiteACRA", "Log file size to be uploaded: %,d", Long.valueOf(logSize));
                    } else {
                        Logger.debug("MLiteACRA", "Log file size to be uploaded: %,d", Long.valueOf(logSize));
                    }
                    // The log goes in as the open stream, already positioned at the tail. It was
                    // registered just after opening, so it is closed after the post even if the
                    // size handling threw before this put.
                    crashData.put("LOGCAT", logStream2);
                    dataSize = 0 + logSize;
                } catch (FileNotFoundException e3) {
                    Logger.errorFormat("MLiteACRA", e3, "Log file %s not found", systemLog.getAbsolutePath());
                } catch (IOException e4) {
                    Logger.errorFormat("MLiteACRA", e4, "Failed to upload log file %s", systemLog.getAbsolutePath());
                }
            }
            if (nativeCrashLog != null) {
                nativeCrashLog.length();
                // The minidump is gzipped and then Base64-encoded, because the gzip stream writes
                // into the Base64 stream. The result goes to this sibling file, which is reopened
                // as the MINIDUMP stream.
                File outputFile = new File(nativeCrashLog.getParentFile(), "native-crash-base64-encoded-gzipped-minidump");
                try {
                    FileInputStream minidumpStream;
                    try {
                        InputStream is = new FileInputStream(nativeCrashLog);
                        try {
                            FileOutputStream fos = new FileOutputStream(outputFile);
                            try {
                                // Flag 0 is Base64.DEFAULT, which wraps output lines.
                                Base64OutputStream b64os = new Base64OutputStream(fos, 0);
                                try {
                                    GZIPOutputStream os2 = new GZIPOutputStream(b64os);
                                    try {
                                        StreamUtils2.copy(is, os2, null);
                                        os2.flush();
                                        Logger.debug("MLiteACRA", "wrote base64 encoded minidump logs to %s", outputFile);
                                        minidumpStream = new FileInputStream(outputFile);
                                    } catch (Throwable th) {
                                        try {
                                            os2.close();
                                        } catch (Throwable th2) {
                                        }
                                        throw th;
                                    }
                                    // Closing the gzip stream writes its trailer and closing the
                                    // Base64 stream writes its final block. Layers are closed from
                                    // inner to outer; on failure each close is still tried, errors
                                    // from the close are ignored, and the first exception is
                                    // rethrown.
                                    os2.close();
                                } catch (Throwable th) {
                                    try {
                                        b64os.close();
                                    } catch (Throwable th2) {
                                    }
                                    throw th;
                                }
                                b64os.close();
                            } catch (Throwable th3) {
                                try {
                                    fos.close();
                                } catch (Throwable th4) {
                                }
                                throw th3;
                            }
                            fos.close();
                        } catch (Throwable th) {
                            try {
                                is.close();
                            } catch (Throwable th2) {
                            }
                            throw th;
                        }
                        is.close();
                    } catch (IOException e5) {
                        Logger.errorFormat("MLiteACRA", e5, "Error occurred while generating Base64 encoded version of minidump: %s", nativeCrashLog);
                        // Rethrown so the outer handlers log it again and the MINIDUMP field is
                        // not added.
                        throw e5;
                    } finally {
                        // The intermediate encoded file is deleted on every path, after success
                        // and after failure.
                        FileDeleter.delete(outputFile);
                    }
                    crashData.put("MINIDUMP", minidumpStream);
                    pendingStreams.add(minidumpStream);
                    // Counts the raw minidump length, not the size of the encoded output.
                    dataSize += nativeCrashLog.length();
                } catch (FileNotFoundException e6) {
                    Logger.errorFormat("MLiteACRA", e6, "File not found: %s", nativeCrashLog);
                } catch (IOException e7) {
                    Logger.errorFormat("MLiteACRA", e7, "IOException while data encoding: %s", nativeCrashLog);
                }
            }
        } else if (!includeErrorLogs) {
            Logger.info("MLiteACRA", "logcat logs won't be uploaded");
            crashData.put("LOGCAT_SKIPPED", "true");
        } else {
            // Start time in milliseconds of elapsed realtime, for the duration logged below.
            long nanoTime = SystemClock.elapsedRealtime();
            long extractedSize = 0;
            if (systemLog == null) {
                Logger.warn("MLiteACRA", "putErrorLogs, no log file found");
            } else {
                // Each line is tested by ReverseLogReader.matches against these lists. The include
                // entry targets lines containing " E/[", and the three exclude entries name text
                // whose lines are to be left out.
                List<String> includePatterns = new ArrayList<>();
                includePatterns.add(" E/[");
                List<String> excludePatterns = new ArrayList<>();
                excludePatterns.add("TopicSubscriptionPublisher");
                excludePatterns.add("automatic index on");
                excludePatterns.add("Invalid database ID in MCDStatsSyncEventForDB");
                try {
                    ReverseLogReader reader = new ReverseLogReader(systemLog, includePatterns, excludePatterns);
                    File file = reader.file;
                    long fileLength = file.length();
                    StringBuilder currentLineBuilder = new StringBuilder(128);
                    LinkedList<String> lines = new LinkedList<>();
                    int numOfLinesRead = 0;
                    int numOfCharacters = 0;
                    int numOfLines = 0;
                    RandomAccessFile reader2 = new RandomAccessFile(file, "r");
                    // Counts bytes still to consume; it stops the loop once the first byte of the
                    // file has been handled.
                    long pos = fileLength - 1;
                    // Reads the file from its end, collecting matching lines until enough lines were seen.
                    while (true) {
                        if (pos < 0) {
                            break;
                        }
                        try {
                            int bufferPosition = reader.bufferPosition;
                            // A negative bufferPosition means the buffer is used up. A
                            // filePosition of -2 means nothing has been read yet and is set to the
                            // last byte index, while -1 means the start of the file was reached.
                            if (bufferPosition < 0) {
                                long filePosition = reader.filePosition;
                                if (filePosition == -2) {
                                    filePosition = file.length() - 1;
                                    reader.filePosition = filePosition;
                                }
                                if (filePosition != -1) {
                                    // Reads the chunk that ends at filePosition. For a 10000-byte
                                    // file and a 4096-byte buffer, the first read seeks to 5904
                                    // and fills bytes 5904 to 9999; filePosition becomes 5903 and
                                    // bufferPosition becomes 4095.
                                    int bytesToRead = (int) Math.min(1 + filePosition, (long) reader.buffer.length);
                                    reader2.seek((filePosition - ((long) bytesToRead)) + 1);
                                    reader2.read(reader.buffer, 0, bytesToRead);
                                    reader.filePosition -= (long) bytesToRead;
                                    reader.bufferPosition = bytesToRead - 1;
                                }
                            }
                            byte[] buffer = reader.buffer;
                            int position = reader.bufferPosition;
                            reader.bufferPosition = position - 1;
                            // Each byte is taken as one char. Characters pile up backwards and are
                            // reversed when a newline (10) is met.
                            char readByte = (char) buffer[position];
                            int currentChar = readByte;
                            if (readByte != 10) {
                                currentLineBuilder.append((char) currentChar);
                                pos--;
                            } else {
                                // The builder holds the line after this newline plus the newline
                                // that closed that line, so once reversed every collected line
                                // except the file's final segment ends with its newline.
                                currentLineBuilder.reverse();
                                String line = currentLineBuilder.toString();
                                currentLineBuilder.setLength(0);
                                numOfLinesRead++;
                                if (ReverseLogReader.matches(line, reader.includePatterns, reader.excludePatterns)) {
                                    lines.addFirst(line);
                                    numOfCharacters += line.length();
                                    numOfLines++;
                                }
                                if (!(numOfLinesRead < 500 && numOfLines < 3)) {
                                    break;
                                }
                                // The newline starts the next, earlier line in the builder, which
                                // is what gives that line its trailing newline once reversed.
                                currentLineBuilder.append((char) currentChar);
                                pos--;
                            }
                        } catch (Throwable t) {
                            try {
                                // The file is closed before rethrowing, and an IOException then
                                // reaches the handler below.
                                reader2.close();
                            } catch (Throwable t2) {
                            }
                            throw t;
                        }
                    }
                    reader2.close();
                    // True only when the loop ran out of bytes before hitting a limit. The builder
                    // then holds the file's first line, which no newline has closed yet, so it is
                    // tested here.
                    if (numOfLinesRead < 500 && numOfLines < 3) {
                        currentLineBuilder.reverse();
                        String line2 = currentLineBuilder.toString();
                        if (ReverseLogReader.matches(line2, reader.includePatterns, reader.excludePatterns)) {
                            lines.addFirst(line2);
                            numOfCharacters += line2.length();
                        }
                    }
                    // Lines were added with addFirst while reading backwards, so they join in file
                    // order. Sizing the builder to the total matched characters avoids regrowth.
                    StringBuilder logsBuilder = new StringBuilder(numOfCharacters);
                    for (String line3 : lines) {
                        logsBuilder.append(line3);
                    }
                    String errorLogs = logsBuilder.toString();
                    crashData.put("LOGCAT", errorLogs);
                    extractedSize = (long) errorLogs.length();
                } catch (IOException e8) {
                    Logger.errorFormat("MLiteACRA", e8, "Failed to retrieve error logs from %s", systemLog.getAbsolutePath());
                }
            }
            dataSize = dataSize + extractedSize;
            Logger.debug("MLiteACRA", "Extracted error logs in %d ms", SystemClock.elapsedRealtime() - nanoTime);
        }
        HttpRequestConfig config = new HttpRequestConfig();
        HttpRequest httpRequest = new HttpRequest(config);
        ACRAResponse response = new ACRAResponse();
        String authToken = AuthTokenProvider.getInstance(ctx).getAuthToken();
        URL url = null;
        try {
            url = new URL(CrashReportEndpoint.url());
        } catch (MalformedURLException e10) {
            Logger.errorFormat("MLiteACRA", e10, "Malformed crash logs upload url: %s", CrashReportEndpoint.url());
            // A malformed endpoint returns false without posting.
            return false;
        }
        Iterator it = crashData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry) it.next();
            // Adds every key length and the length of each String value; stream values add nothing
            // here. For example, the entry "app" with a 13-character value adds 16.
            dataSize += (long) entry.getKey().length();
            if (entry.getValue() instanceof String) {
                dataSize += (long) ((String) entry.getValue()).length();
            }
        }
        Logger.debug("MLiteACRA", "Uploading crash logs to %s (uncompressed size: %,d bytes)", url, Long.valueOf(dataSize));
        try {
            if (TosGate.isPreTos()) {
                // Thrown as an IOException so the handler below logs it and returns false without
                // sending.
                throw new IOException("Crash report upload is blocked as mLite is in Pre-TOS state");
            }
            String userId = UserSession.getInstance().getUserId();
            // The cookie header is set only when a user id exists; otherwise the request keeps its
            // default headers.
            if (userId != null) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", String.format("c_user=%s", userId));
                httpRequest.mHeaders = headers;
            }
            httpRequest.sendPost(url, crashData, response, authToken);
        } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
            // Network-level failures leave through sneakyThrow, so they reach callers even though
            // this method declares no throws; uploadCrashLogs declares them.
            throw sneakyThrow(e);
        } catch (SecurityException e) {
            Logger.logThrowable("MLiteACRA", "Cannot upload crash logs", e);
            return false;
        } catch (IOException e) {
            Logger.error("MLiteACRA", e, "Log uploading failed");
            return false;
        } finally {
            // Closes every registered stream quietly, whether the post returned or threw.
            for (InputStream closeable2 : (List<InputStream>) pendingStreams) {
                StreamUtils2.closeQuietly(closeable2);
            }
        }
        Logger.debug("MLiteACRA", "Crash logs upload response: %d", Integer.valueOf(response.mStatus));
        // Only exactly 200 counts as success; any other status returns false.
        if (response.mStatus == 200) {
            uploadSucceeded = 1;
        }
        // The timestamp is written only after a full upload, so error-log-only uploads do not
        // restart the one-hour wait.
        if (uploadSucceeded != 0 && shouldUpload) {
            try {
                long now2 = System.currentTimeMillis();
                PrefsEditor ed = SharedPrefsProvider.get("acra_prefs").edit();
                ed.putLong("crash_logs_upload_timestamp", now2);
                // A failed commit is only logged; the method still returns true.
                if (!ed.commit()) {
                    Logger.warn("MLiteACRA", "Failed to update the crash logs upload timestamp");
                }
            } catch (Exception e11) {
                Logger.error("MLiteACRA", e11, "Failed to write set last crash logs upload timestamp");
            }
        }
        boolean uploadSucceeded2 = uploadSucceeded != 0;
        return uploadSucceeded2;
        }
    }

    // Rethrows a checked exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast lets the original
        // checked exception be thrown unchanged. The declared return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
