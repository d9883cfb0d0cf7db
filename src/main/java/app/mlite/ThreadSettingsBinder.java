package app.mlite;

/** Base of the thread settings binders: each keeps the dispatcher that it was built with. */
public abstract class ThreadSettingsBinder {
    public final ThreadSettingsBinding binding;

    public ThreadSettingsBinder(ThreadSettingsBinding binding) {
        this.binding = binding;
    }
}
