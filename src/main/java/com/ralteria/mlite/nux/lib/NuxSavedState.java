package com.ralteria.mlite.nux.lib;

import android.os.Bundle;

/** What a NUX page keeps across a recreation of its screen (none of the pages in the tree keep any). */
public final class NuxSavedState {
    public final Bundle state;

    public NuxSavedState(Bundle state) {
        this.state = state;
    }
}
