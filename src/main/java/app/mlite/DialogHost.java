package app.mlite;

/**
 * A screen that hosts the app's dialogs.
 */
public interface DialogHost {
}
