package app.mlite;

/** Hands the payload on as it came, for the callback to read its stream. */
public class ConnectivityHandlerImpl implements ConnectivityHandler {
    @Override
    public Object handle(StreamInput input) {
        return input;
    }
}
