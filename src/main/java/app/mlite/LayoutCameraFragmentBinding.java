package app.mlite;

import android.view.View;
import android.widget.FrameLayout;

/** Binding of the camera screen: the container that the camera preview is added to (slot 0, the root). */
public final class LayoutCameraFragmentBinding extends BindingRoot {
    public final FrameLayout cameraContainer;

    public LayoutCameraFragmentBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private LayoutCameraFragmentBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view);
        this.cameraContainer = (FrameLayout) mapBindings[0];
        this.cameraContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
