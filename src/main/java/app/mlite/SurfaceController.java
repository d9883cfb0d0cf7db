/*
 * Component that, on attach, fetches CameraConfig and PreviewView from the host and registers its
 * SurfaceCallbacks on the view; those callbacks set surfaceNode, and a SizeListener sets rotation.
 * onDetach reuses the view saved at attach, so calling it before onAttach throws
 * NullPointerException; pause and resume do nothing.
 */
package app.mlite;

import java.util.HashMap;

public final class SurfaceController implements Component {
    public int rotation;
    public CameraConfig cameraConfig;
    public PreviewSurface surfaceNode;
    public PreviewView previewView;
    /**
     * Created once, so the same instance is added and later removed.
     */
    public final PreviewSurfaceListener surfaceListener = new SurfaceCallbacks(this);
    public final SizeChangeListener sizeListener = new SizeListener(this);
    public final HashMap entries = new HashMap();
    public final ListenerList listeners = new ListenerList();

    @Override
    public final void onAttach(ComponentHost host) {
        this.cameraConfig = (CameraConfig) host.getComponent(CameraConfig.class);
        this.previewView = (PreviewView) host.getComponent(PreviewView.class);
        this.previewView.addSurfaceListener(this.surfaceListener);
    }

    @Override
    public final void onDetach(ComponentHost host) {
        this.previewView.removeSurfaceListener(this.surfaceListener);
    }

    @Override
    public final void onPause(ComponentHost host) {
    }

    @Override
    public final void onResume(ComponentHost host) {
    }
}
