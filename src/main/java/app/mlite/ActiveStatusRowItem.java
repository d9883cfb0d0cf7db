package app.mlite;

import android.content.Context;

import com.ralteria.mlite.R;

/**
 * Builds the active status row: its subtitle tells whether the user shows as active
 * (VscSettingsStore), and a tap opens the active status screen.
 */
public final class ActiveStatusRowItem {
    public RowListener listener;

    /** Called when the settings list starts; keeps the list that this row belongs to. */
    public void start(RowListener listener) {
        this.listener = listener;
    }

    public SettingsRow buildRow(Context context, FragmentController navigator) {
        RowBuilder builder = new RowBuilder();
        builder.key = "active_status";
        builder.setTitle(context.getString(R.string.settings_active_status_title));
        builder.setIcon(ActionIcon.CLOCK);
        builder.setColor(ColorToken.GREEN);
        builder.subtitle = context.getString(VscSettingsStore.isVscEnabled()
                ? R.string.settings_active_status_on : R.string.settings_active_status_off);
        builder.setClickHandler(new ActiveStatusClickHandler(navigator));
        return new SettingsRow(builder);
    }
}
