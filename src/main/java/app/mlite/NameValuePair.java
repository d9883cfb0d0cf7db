/*
 * Immutable pair of a name string and a value string, stored without checks.
 */
package app.mlite;

public final class NameValuePair {

    public final String name;
    public final String value;

    public NameValuePair(String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
