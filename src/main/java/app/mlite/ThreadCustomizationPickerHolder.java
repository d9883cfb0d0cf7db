/*
 * Holds a ThreadCustomizationPickerFragment set once at construction.
 */
package app.mlite;

import com.ralteria.mlite.threadcustomization.view.ThreadCustomizationPickerFragment;

public final class ThreadCustomizationPickerHolder {
    public final ThreadCustomizationPickerFragment fragment;

    public ThreadCustomizationPickerHolder(ThreadCustomizationPickerFragment threadCustomizationPickerFragment) {
        this.fragment = threadCustomizationPickerFragment;
    }
}
