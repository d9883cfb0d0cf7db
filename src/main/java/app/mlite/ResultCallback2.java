package app.mlite;

import java.io.IOException;

/** Told how a settings request to the server ended: the table it answered with, or the failure. */
public interface ResultCallback2 {
    void onSuccess(Object result, Object extra);

    void onFailure(IOException e);
}
