package app.mlite;

import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

/**
 * Told when back is pressed while a BackPressDelegatingEditText has the keyboard.
 */
public interface BackPressCallback {
    void onBackPressed(BackPressDelegatingEditText editText);
}
