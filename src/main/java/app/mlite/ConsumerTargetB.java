package app.mlite;

/** A second kind of load whose bitmap goes to a sink. */
public final class ConsumerTargetB extends ConsumerTargetA {
    public ConsumerTargetB(BitmapSink callback) {
        super(callback);
    }
}
