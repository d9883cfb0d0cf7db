/*
 * Handles the HTTP reply to a nonce request. It reads the nonce from the JSON body and runs a task
 * on the background executor that gets the nonce, the stored identifier and nonceCallback. A
 * transport failure, or a body without a nonce, only logs and shows the same error toast, so no
 * task is started in those cases.
 */
package app.mlite;

import android.util.JsonReader;

import com.ralteria.mlite.accounts.noncecallback.DefaultlDblNonceCallback$1;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class NonceCallback implements HttpCallback {

    /** The callback that takes a nonce answer of the login server for no pending request. */
    public static final NonceCallback instance = new NonceCallback(null, null, null);

    public final EmptyMarker marker;

    /**
     * Handed with the nonce to the background task.
     */
    public String identifier;

    public NonceCallback2 nonceCallback;

    public NonceCallback(EmptyMarker dft, String str, NonceCallback2 nc2) {
        this.marker = dft;
        this.identifier = str;
        this.nonceCallback = nc2;
    }

    @Override // app.mlite.HttpCallback
    public final void onFailure(HttpCall call, IOException iOException) {
        Logger.error("Login", "Failed to get nonce", iOException);
        ToastHelper.show(R.string.login_error_get_nonce_token_not_found);
    }

    /**
     * The body stream is closed in the finally block whether parsing succeeds or throws. The
     * reader is closed on both paths too, and an error from that close is ignored only when
     * another error is already being thrown.
     */
    @Override // app.mlite.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse httpResponse) throws IOException {
        String str;
        InputStream inputStream = httpResponse.getBody();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            JsonReader jsonReader = new JsonReader(inputStreamReader);
            try {
                str = null;
                jsonReader.beginObject();
                while (true) {
                    // Reading stops at the first "nonce" field, so later fields are never read.
                    // Values of other fields are skipped whole, nested ones included.
                    if (!jsonReader.hasNext()) {
                        break;
                    }
                    if ("nonce".equals(jsonReader.nextName())) {
                        str = jsonReader.nextString();
                        break;
                    }
                    jsonReader.skipValue();
                }
            } catch (Throwable th) {
                try {
                    jsonReader.close();
                } catch (Throwable unused) {
                }
                throw th;
            }
            jsonReader.close();
        } finally {
            StreamUtils.closeStream(inputStream, true);
        }
        Logger.info("Login", "Successfully received nonce");
        NonceCallback2 nc2 = this.nonceCallback;
        String str2 = this.identifier;
        // A missing nonce ends here after the toast. For a body {"nonce":"abc"}, the task gets
        // nc2, identifier and "abc".
        if (str == null) {
            ToastHelper.show(R.string.login_error_get_nonce_token_not_found);
            return;
        }
        BackgroundExecutor.EXECUTOR.execute(new DefaultlDblNonceCallback$1(nc2, str2, str));
    }
}
