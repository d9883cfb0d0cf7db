package app.mlite;

/**
 * Reads back an account picked in the accounts list (an Account at that row, or null).
 */
public interface AccountLoader {
    Object load() throws AccountLoadException;
}
