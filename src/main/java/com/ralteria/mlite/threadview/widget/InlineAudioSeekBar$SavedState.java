package com.ralteria.mlite.threadview.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.mlite.SeekBarStateCreator;

/** The saved view state of an audio clip's seek bar. */
public final class InlineAudioSeekBar$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SeekBarStateCreator();

    public InlineAudioSeekBar$SavedState(Parcel parcel) {
        super(parcel);
    }
}
