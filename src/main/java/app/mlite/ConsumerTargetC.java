package app.mlite;

/** A third kind of load whose bitmap goes to a sink. */
public final class ConsumerTargetC extends ConsumerTargetA {
    public ConsumerTargetC(BitmapSink callback) {
        super(callback);
    }
}
