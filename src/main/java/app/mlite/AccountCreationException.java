package app.mlite;

import java.util.Arrays;

/** Adding the app's device account failed; the arguments name the account type. */
public final class AccountCreationException extends Exception {
    public AccountCreationException(Throwable cause, Object[] args) {
        super("Could not add account " + Arrays.toString(args), cause);
    }
}
