/*
 * When a colour is chosen, applies it through ThemeState with the fragment's thread key and thread
 * id, then dismisses the fragment.
 */
package app.mlite;

import com.ralteria.mlite.threadcustomization.view.ColorPickerFragment;

public final class ColorPickerListener implements ColorSelectionListener {
    public final ColorPickerFragment fragment;

    public ColorPickerListener(ColorPickerFragment colorPickerFragment) {
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void onColorSelected(int num, Long l) {
        ThemeState.INSTANCE.applyTheme(this.fragment.threadKey, num, l, this.fragment.threadId);
        this.fragment.dismiss();
    }
}
