package app.mlite;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/**
 * What a popover with two buttons shows: a facepile of the people it is about, a title, a body
 * text, and a primary and a secondary button with their actions.
 */
public interface TwoButtonsBindUtil {
    /** The faces of the facepile; a null entry shows the placeholder face. */
    List<Bitmap> getFaces();

    CharSequence getTitle();

    CharSequence getBody();

    CharSequence getPrimaryButtonText();

    /** Null or empty hides the secondary button. */
    CharSequence getSecondaryButtonText();

    void onPrimaryButtonClick(View view);

    void onSecondaryButtonClick(View view);
}
