/*
 * Process-wide connectivity provider for call traffic that declares message types 72 and 63. It
 * forwards each type 72 stream payload to the call controller's handler as signaling data.
 * Per-type handlers are StreamAdapters, created on first request and cached, that delegate to the
 * CallStore supplied by source.
 */
package app.mlite;

import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;

public final class CallStreamManager extends ConnectivityProvider {
    public static ConnectivityProvider instance;
    public final SparseArray adapters = new SparseArray(2);
    public StartupListenerProvider source;

    public CallStreamManager(StartupListenerProvider source) {
        this.source = source;
    }

    /**
     * Created lazily under the class lock, with a StreamDefaults instance as its source.
     */
    public synchronized static ConnectivityProvider getInstance() {
        if (instance == null) {
            StreamDefaults defaults = new StreamDefaults();
            CallStreamManager manager = new CallStreamManager(defaults);
            instance = manager;
        }
        return instance;
    }

    @Override
    public final void onMessage(int messageType, Object data) throws IOException {
        // source.get() is called for every message, although only type 72 is acted on.
        source.get();
        if (messageType == 72) {
            InputStream stream = ((StreamInput) data).getInputStream();
            byte[] payload;
            try {
                // skip the first byte
                stream.read();
                ReusableByteBuffer buffer = ReusableByteBuffer.obtain();
                try {
                    // The rest of the stream is read into a pooled buffer and copied out. The
                    // buffer goes back to the pool even if reading fails.
                    StreamUtils.read(stream, buffer, null);
                    payload = buffer.toByteArray();
                } finally {
                    ReusableByteBuffer.release(buffer);
                }
            } catch (Throwable e) {
                // On any failure the stream is closed, errors from close are swallowed, and the
                // original error is rethrown.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        // Squash
                    }
                }
                throw e;
            }
            stream.close();
            // Sent as what 13 with arg1 0 and arg2 4. RsysCallHandler turns these into a
            // SignalingMessage with message type 0 and traffic type 4.
            RsysCallController.getInstance().handler.obtainMessage(13, 0, 4, payload).sendToTarget();
        }
    }

    @Override
    public final void onEvent(int event) {
    }

    @Override
    public final ConnectivityHandler getHandler(int type) {
        StreamAdapter adapter = (StreamAdapter) adapters.get(type);
        // A missing entry creates and stores a new adapter, so repeated calls for one type return
        // the same adapter.
        if (adapter == null) {
            adapter = new StreamAdapter(this);
            adapters.put(type, adapter);
        }
        return adapter;
    }

    @Override
    public final int[] getMessageTypes() {
        return new int[]{72, 63};
    }

    @Override
    public final int[] getEventTypes() {
        return ConnectivityEventTypes.EVENT_TYPES;
    }
}
