package app.mlite;

import android.widget.TextView;

/** Data-binding adapter for a TextView's text. */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it is already shown, so the cursor and spans of equal text stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current || (text == null && current.length() == 0)) {
            return;
        }
        if (text != null && text.toString().contentEquals(current)) {
            return;
        }
        view.setText(text);
    }
}
