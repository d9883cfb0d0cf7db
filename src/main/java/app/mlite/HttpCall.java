package app.mlite;

/** An HTTP request that has been sent; its callback is told how it ended. */
public interface HttpCall {
}
