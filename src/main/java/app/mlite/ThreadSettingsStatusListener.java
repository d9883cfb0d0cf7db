package app.mlite;

/** Listener that a thread settings binder keeps next to its dispatcher. */
public interface ThreadSettingsStatusListener {
}
