package app.mlite;

import androidx.fragment.app.Fragment;

/**
 * The thread list's realtime features (on when both of their experiment flags are): the
 * measuring of its scrolls' frames, which the fragment wires to its view.
 */
public final class RealtimeBinder {
    public final Fragment fragment;
    public final ScrollSource scrollMonitorHolder = new ScrollMonitorHolder();
    public final ScrollSetup scrollSetup = new ScrollSetup();

    public RealtimeBinder(Fragment fragment) {
        this.fragment = fragment;
    }
}
