package app.mlite;

/** State that a thread settings binder keeps next to its dispatcher. */
public interface ThreadSettingsStateHolder {
}
