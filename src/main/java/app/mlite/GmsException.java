/*
 * A checked exception type with no fields or constructors of its own.
 */
package app.mlite;

public class GmsException extends Exception {
}
