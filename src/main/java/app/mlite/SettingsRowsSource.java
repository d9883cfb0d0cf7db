package app.mlite;

import java.util.List;

/**
 * A source of rows of the "me" settings list: started and stopped with the screen, it answers its
 * rows ({@link SettingsRow}, null for a slot that shows nothing).
 */
public interface SettingsRowsSource {
    void onStart();

    void onStop();

    List getRowData();
}
