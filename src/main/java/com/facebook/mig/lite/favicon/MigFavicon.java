package com.facebook.mig.lite.favicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Small square image (a site's or app's icon) shown as a list row tile. */
public class MigFavicon extends AppCompatImageView {

    public MigFavicon(Context context) {
        super(context);
    }

    public MigFavicon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
