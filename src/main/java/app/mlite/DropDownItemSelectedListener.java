/*
 * Copies the drop-down spinner's selection into its DropDownPreference by writing the preference's
 * fields directly rather than through a setter.
 */
package app.mlite;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

public final class DropDownItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final DropDownPreference preference;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public DropDownItemSelectedListener(DropDownPreference dropDownPreference) {
        this.preference = dropDownPreference;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // A negative position is ignored; otherwise the entry at that index of A03, as a string,
        // becomes the candidate value.
        if (i >= 0) {
            DropDownPreference dropDownPreference = this.preference;
            String charSequence = dropDownPreference.A03[i].toString();
            String currentValue = ((ListPreference) dropDownPreference).A00;
            // Choosing the value already stored does nothing, so a repeated selection does not
            // reach A02.
            if (!charSequence.equals(currentValue)) {
                // Inside this branch the strings differ, so z is true; A00 and A01 are written
                // first and A02 then runs.
                boolean z = !TextUtils.equals(currentValue, charSequence);
                if (z || !((ListPreference) dropDownPreference).A01) {
                    ((ListPreference) dropDownPreference).A00 = charSequence;
                    ((ListPreference) dropDownPreference).A01 = true;
                    if (z) {
                        dropDownPreference.A02();
                    }
                }
            }
        }
    }
}
