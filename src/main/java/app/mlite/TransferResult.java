package app.mlite;

/** What the server answered to one chunk: the HTTP status and body. */
public final class TransferResult {
    public final int statusCode;
    public final String body;
    public final long bytesSent;

    public TransferResult(int statusCode, String body, long bytesSent) {
        this.statusCode = statusCode;
        this.body = body;
        this.bytesSent = bytesSent;
    }

    public boolean isSuccess() {
        return this.statusCode >= 200 && this.statusCode < 300;
    }

    /** Server errors and throttling are worth another try; other refusals are not. */
    public boolean isRetryable() {
        return this.statusCode >= 500 || this.statusCode == 408 || this.statusCode == 429;
    }

    @Override
    public String toString() {
        return "TransferResult{statusCode=" + this.statusCode + ", bytesSent=" + this.bytesSent + "}";
    }
}
