package app.mlite;

/** The dispatcher that a thread settings binder hands its row events to. */
public interface ThreadSettingsBinding {
}
