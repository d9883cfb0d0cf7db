package app.mlite;

/** An image load whose bitmap goes to a sink (the image itself is not kept). */
public class ConsumerTargetA extends ButtonHolderBase {
    public final BitmapSink callback;

    public ConsumerTargetA(BitmapSink callback) {
        this.callback = callback;
    }
}
