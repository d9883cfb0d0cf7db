package app.mlite;

import okhttp3.Call;

public final class ResponseBodyFactory implements BodyFactory {

    /**
     * Ignores the call and returns a new LengthResponseBody every time.
     */
    @Override
    public final BodyBase create(Call call) {
        return (new LengthResponseBody());
    }
}
