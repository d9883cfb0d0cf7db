package app.mlite;

/** Gives the NUX items that a NUX item provider plugin shows. */
public interface NuxProvider {
}
