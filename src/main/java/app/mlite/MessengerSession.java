package app.mlite;

import java.util.function.Supplier;

/** The signed-in user's messaging session: the handlers that its operations report to. */
public final class MessengerSession {
    private static final MessengerSession INSTANCE = new MessengerSession();
    public static final Supplier<MessengerSession> provider = () -> INSTANCE;

    /** Takes the results of the read marks sent for encrypted threads. */
    public final MarkReadHandler markReadHandler = new MarkReadHandler();
}
