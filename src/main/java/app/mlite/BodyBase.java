package app.mlite;

/**
 * Follows one HTTP call (its timings and sizes); a BodyFactory makes one for each call.
 */
public abstract class BodyBase {
}
