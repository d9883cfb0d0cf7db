/*
 * Supplies the texts, icon and click listeners of the contact upload screen. Each text is read
 * from the context's string resources on every call, the listeners are the ones the controller
 * handed in, and the footer is always null.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * NuxItem content for the contact upload NUX screen.
 */
public class CcuNuxItem implements NuxItem {
    public final Context context;
    public final View.OnClickListener primaryListener;
    public final View.OnClickListener secondaryListener;
    public final View.OnClickListener tertiaryListener;

    public CcuNuxItem(Context context, View.OnClickListener primary, View.OnClickListener secondary, View.OnClickListener tertiary) {
        this.context = context;
        this.primaryListener = primary;
        this.secondaryListener = secondary;
        this.tertiaryListener = tertiary;
    }

    @Override
    public final CharSequence getActionLabel() {
        int i;
        Context context;
        // For the setting subclass, the label depends on the "people_ccu_on" preference, read on
        // each call with false as the default. A true value picks a different string, while false
        // or a missing key falls back to the same string the base class always uses.
        if (!(this instanceof CcuSettingNuxItem)) {
            context = this.context;
            i = 2131820688;
        } else {
            CcuSettingNuxItem uk = (CcuSettingNuxItem) this;
            boolean z = uk.preferences.getBoolean("people_ccu_on", false);
            context = uk.context;
            if (z) {
                i = 2131820687;
            } else {
                i = 2131820688;
            }
        }
        return context.getString(i);
    }

    @Override
    public final Drawable getIcon() {
        return DrawableLoader.load(this.context.getResources(), 2131230865, null);
    }

    @Override
    public final CharSequence getDescription() {
        return this.context.getString(2131820686);
    }

    @Override
    public final CharSequence getFooterText() {
        return null;
    }

    @Override
    public final CharSequence getHeaderText() {
        return this.context.getString(2131820806);
    }

    /**
     * The three action getters return the listeners exactly as they were given to the constructor,
     * so a null passed in comes back as null.
     */
    @Override
    public final View.OnClickListener getPrimaryAction() {
        return this.primaryListener;
    }

    @Override
    public final View.OnClickListener getSecondaryAction() {
        return this.secondaryListener;
    }

    @Override
    public final CharSequence getSkipLabel() {
        return this.context.getString(2131820684);
    }

    @Override
    public final View.OnClickListener getTertiaryAction() {
        return this.tertiaryListener;
    }

    @Override
    public final CharSequence getTitle() {
        return this.context.getString(2131820685);
    }
}
