package app.mlite;

/** This app's bytes over wifi and mobile, received and sent. */
public final class UsageMetrics {
    public long wifiBytesRx;
    public long wifiBytesTx;
    public long mobileBytesRx;
    public long mobileBytesTx;
}
