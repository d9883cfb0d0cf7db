package app.mlite;

import java.io.File;

/** The current Lacrima session as the config knows it: its id and its folder. */
public final class LacrimaSession {
    public final LacrimaConfig config;

    public LacrimaSession(LacrimaSessionFactory factory) {
        this.config = factory.config;
    }

    public String getSessionId() {
        return (String) config.sessionIdProvider.get();
    }

    public File getSessionDir() {
        return config.getFiles().sessionDir;
    }
}
