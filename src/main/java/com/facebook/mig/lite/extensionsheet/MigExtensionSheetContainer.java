package com.facebook.mig.lite.extensionsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;

/**
 * Container of an extension sheet (a panel that opens under the composer): a primary and a
 * secondary content frame and the grab handle, all supplied by its layout.
 */
public class MigExtensionSheetContainer extends FrameLayout {
    public FrameLayout primaryContainer;
    public FrameLayout secondaryContainer;
    public MigBottomSheetHandle handle;

    public MigExtensionSheetContainer(Context context) {
        super(context);
    }

    public MigExtensionSheetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentContainer(FrameLayout primaryContainer, FrameLayout secondaryContainer,
            MigBottomSheetHandle handle) {
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.handle = handle;
    }
}
