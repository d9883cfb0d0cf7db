package app.mlite;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Content of a NUX (new-user education) screen: texts, icon and the three actions. */
public interface NuxItem {

    CharSequence getHeaderText();

    Drawable getIcon();

    CharSequence getTitle();

    CharSequence getDescription();

    CharSequence getFooterText();

    /** Label of the primary action. */
    CharSequence getActionLabel();

    View.OnClickListener getPrimaryAction();

    /** Label of the secondary action. */
    CharSequence getSkipLabel();

    View.OnClickListener getSecondaryAction();

    View.OnClickListener getTertiaryAction();
}
