/*
 * Holds an error's category, detail and message; each field starts empty rather than null.
 */
package app.mlite;

public final class ErrorDetails {
    public String category = "";
    public String detail = "";
    public String message = "";
}
