package app.mlite;

import java.io.Serializable;

/**
 * A fixed piece of text of JSON output (e.g. the separator between root values).
 */
public final class StringToken implements TextToken, Serializable {
    private static final long serialVersionUID = 1L;

    public final String value;

    public StringToken(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
