package com.ralteria.mlite.network.imagelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view: the view into which the image library loads pictures.
 */
public class MLiteImageView extends ImageView {
    public MLiteImageView(Context context) {
        super(context);
    }

    public MLiteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLiteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
