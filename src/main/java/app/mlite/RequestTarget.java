package app.mlite;

/** Where a request is delivered. */
public interface RequestTarget {
}
