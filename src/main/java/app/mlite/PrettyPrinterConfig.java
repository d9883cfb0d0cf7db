/*
 * Serializable pretty-printer settings: array and object indenters, a spacing flag for object
 * entries, and a fixed root separator.
 */
package app.mlite;

import java.io.Serializable;

public final class PrettyPrinterConfig implements Serializable {
    public static final StringToken DEFAULT_ROOT_SEPARATOR = new StringToken(" ");
    /**
     * Fixed so that serialized instances stay readable across builds of this class.
     */
    public static final long serialVersionUID = -5512586643324525213L;
    public Indenter _arrayIndenter;
    public Indenter _objectIndenter;
    public boolean _spacesInObjectEntries;
    /**
     * Every config shares the same single-space separator token, and it cannot be replaced after
     * construction.
     */
    public final TextToken _rootSeparator;

    public PrettyPrinterConfig() {
        this._arrayIndenter = DefaultArrayIndenter.INSTANCE;
        this._objectIndenter = DefaultObjectIndenter.INSTANCE;
        this._spacesInObjectEntries = true;
        this._rootSeparator = DEFAULT_ROOT_SEPARATOR;
    }
}
