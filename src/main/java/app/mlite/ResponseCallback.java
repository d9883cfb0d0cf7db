package app.mlite;

import java.io.IOException;

/** Told how a call ended: the response, or the failure that stopped it. */
public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response2 response) throws IOException;
}
