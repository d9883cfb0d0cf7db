package app.mlite;

import android.text.Spanned;
import android.widget.TextView;

public final class TextViewUtils {
    /**
     * Calls setText only when the displayed text would actually change, which skips redundant
     * setText work.
     */
    public static void setTextIfChanged(TextView textView, CharSequence newText) {
        CharSequence currentText = textView.getText();

        // Skip the same instance, and null text on an already empty view
        if (newText != currentText && (newText != null || currentText.length() != 0)) {
            // Spanned text is compared with equals, which includes the spans.
            if (newText instanceof Spanned) {
                // equals() on spanned text also compares the spans
                if (newText.equals(currentText)) {
                    return;
                }
            } else if ((newText == null) == (currentText == null)) {
                if (newText == null) {
                    return;
                }
                // Char by char comparison for plain text
                int length = newText.length();
                // Texts of different lengths skip the loop and fall through to setText.
                if (length == currentText.length()) {
                    for (int i = 0; i < length; i++) {
                        if (newText.charAt(i) != currentText.charAt(i)) {
                            textView.setText(newText);
                            return;
                        }
                    }
                    // Text is equal
                    return;
                }
            }
            textView.setText(newText);
        }
    }
}
