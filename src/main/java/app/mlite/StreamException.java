package app.mlite;

/** A payload of the live connection could not be decoded. */
public class StreamException extends Exception {
}
