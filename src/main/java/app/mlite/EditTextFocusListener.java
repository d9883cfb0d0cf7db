package app.mlite;

import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

/**
 * Told when a BackPressDelegatingEditText gains or loses focus; the listener reads hasFocus().
 */
public interface EditTextFocusListener {
    void onFocusChanged(BackPressDelegatingEditText editText);
}
