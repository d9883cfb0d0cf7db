/*
 * Declares an empty final class with no fields or methods.
 */
package app.mlite;

public final class UnusedHolder {
}
