/*
 * Camera control that supplies the preview's surface texture or holder; most other queries return
 * null or constant values. addCallback creates a one-count latch and registers
 * SurfaceNodeCallbacks on the host's PreviewView, and acquireSurfaceTexture then waits on that
 * latch for surfaceNode, so addCallback must come first. surfaceNode and surfaceView are volatile
 * and are read under lock.
 */
package app.mlite;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SurfaceProvider implements CameraControl {
    public PreviewView previewView;
    public CountDownLatch surfaceLatch;
    public VideoRecorder videoRecorder;
    public volatile SurfaceNode surfaceNode;
    public volatile SurfaceView surfaceView;
    public final Object lock = new Object();
    public final PreviewSurfaceListener surfaceListener = new SurfaceNodeCallbacks(this);

    @Override
    public final RenderTarget getPrimaryTarget() {
        return null;
    }

    @Override
    public final RenderTarget getSecondaryTarget() {
        return null;
    }

    @Override
    public final VideoRecorder getConfig() {
        return this.videoRecorder;
    }

    @Override
    public final boolean usesTextureView() {
        return false;
    }

    @Override
    public final void onRotationChanged(int i) {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final FrameReader getFrameReader() {
        return null;
    }

    @Override
    public final PreviewTransform getPreviewTransform() {
        return null;
    }

    // Waits up to five seconds for the surface node to be created
    @Override
    public final SurfaceTexture acquireSurfaceTexture(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Fast path: if the node already exists, its texture is returned without waiting; the
        // seven int arguments are not used.
        Object obj = this.lock;
        synchronized (obj) {
            SurfaceNode node = this.surfaceNode;
            if (node != null) {
                return node.getSurfaceTexture();
            }
        }
        try {
            // Waits until the latch is counted down or five seconds pass; the boolean result is
            // ignored and the node is checked again instead.
            this.surfaceLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and also falls through to the recheck.
            e.getMessage();
        }
        synchronized (obj) {
            SurfaceNode node = this.surfaceNode;
            if (node != null) {
                return node.getSurfaceTexture();
            }
            // Reached when the wait ended without a node, e.g. after the five-second timeout.
            throw new IllegalStateException("SurfaceNode was not created");
        }
    }

    @Override
    public final SurfaceTexture getSurfaceTexture() {
        return null;
    }

    @Override
    public final SurfaceHolder getSurfaceHolder() {
        Object obj = this.lock;
        synchronized (obj) {
            SurfaceView view = this.surfaceView;
            if (view != null) {
                return view.getHolder();
            }
            // Null until a surface view has been set.
            return null;
        }
    }

    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final void addCallback(ComponentHost host) {
        // Each registration gets a new latch, so each attach waits for its own node; the wait
        // happens outside the lock.
        this.surfaceLatch = new CountDownLatch(1);
        this.previewView = (PreviewView) host.getComponent(PreviewView.class);
        this.previewView.addSurfaceListener(this.surfaceListener);
    }

    @Override
    public final void removeCallback(ComponentHost host) {
        this.previewView.removeSurfaceListener(this.surfaceListener);
    }

    @Override
    public final void setConfig(VideoRecorder videoRecorder) {
        this.videoRecorder = videoRecorder;
    }
}
