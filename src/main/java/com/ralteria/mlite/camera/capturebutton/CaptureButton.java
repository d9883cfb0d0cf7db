/*
 * Draws a circular capture button and turns touches into camera actions, with both drawing and
 * behaviour driven by a CaptureButtonAgent that must be set before anything happens. Setting the
 * agent also gives it this view's callback, so the agent can reach back to the button. onDraw
 * always draws the agent's base shape, and in some modes adds a progress arc. onTouchEvent offers
 * each event to the agent's gesture detector first. Events it leaves unhandled end a recording or
 * take a photo on release, and pull the zoom toward its maximum while a recording is dragged
 * upward.
 */
package com.ralteria.mlite.camera.capturebutton;

import app.mlite.CameraCapabilities;
import app.mlite.CameraHolder;
import app.mlite.CameraSession;
import app.mlite.CaptureButtonAgent;
import app.mlite.CaptureButtonCallback;
import app.mlite.CaptureModes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CaptureButton extends View {

    public CaptureButtonAgent agent;
    /**
     * Built once per view around this button and handed to every agent set later; the zoom code
     * reads the button back through it.
     */
    public final CaptureButtonCallback agentCallback = new CaptureButtonCallback(this);

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setLongClickable(true);
    }

    /**
     * Set the capture button agent - the capture button agent exposes instructions on how
     * this button should be drawn.
     *
     * @param agent The agent that provides these instructions
     */
    public void setCaptureButtonAgent(CaptureButtonAgent agent) {
        this.agent = agent;
        this.agent.callback = agentCallback;
    }

    /**
     * Draw the capture button based on instructions from the agent. The instructions
     * should be provided by the CaptureButtonAgent if it has been set.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (agent != null) {
            final int viewWidth = getWidth();
            final int viewHeight = getHeight();

            // Modes 0 and 1 draw only the base, and modes 2 to 4 also draw the arc. Any other
            // value throws, so a new mode needs a case here.
            switch (agent.mode) {
                case 0:
                case 1:
                    CaptureButtonAgent.drawBase(agent, canvas, viewWidth, viewHeight);
                    break;
                case 2:
                case 3:
                case 4:
                    // draw the base
                    CaptureButtonAgent.drawBase(agent, canvas, viewWidth, viewHeight);

                    // draw the progress bar
                    final float centerX = viewWidth / 2f;
                    final float centerY = viewHeight / 2f;
                    // Pulls the arc in by half the stroke so the stroke's outer edge sits on the
                    // scaled base radius. For example, baseRadius 40, scale 1.5 and stroke 8 give
                    // 60 - 4 = 56.
                    final float radius = agent.baseRadius * agent.scale
                            - agent.strokeWidth / 2f;
                    // progress is a fraction of a full turn, so 0.25 sweeps 90 degrees.
                    final float progressAngle = 360 * agent.progress;

                    // The agent's RectF is reset on each draw instead of creating a new one.
                    final RectF arcBounds = agent.arcBounds;
                    arcBounds.set(
                            centerX - radius,
                            centerY - radius,
                            centerX + radius,
                            centerY + radius);

                    // Starting at -90 puts the arc's start at the top, and positive sweeps run
                    // clockwise on an Android canvas. With useCenter false, only the arc is
                    // stroked, not a pie wedge.
                    canvas.drawArc(arcBounds, -90, progressAngle, false,
                            agent.arcPaint);
                    break;
                default:
                    throw new RuntimeException("Encountered a mode without drawing instructions");
            }
        }
    }

    /**
     * Handle touches to the capture button based on instructions from the CaptureButtonAgent.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Stays false when disabled or without an agent, so the event passes on to the parent.
        boolean retVal = false;

        if (isEnabled() && agent != null) {
            retVal = true;

            // the gesture detector gets the event first
            if (!agent.gestureDetector.onTouchEvent(event)) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_CANCEL:
                    // A cancel is treated like a lift, so losing the gesture still stops a
                    // recording or takes the photo.
                    case MotionEvent.ACTION_UP:
                        final Integer mode = agent.mode;
                        if (mode == CaptureModes.MODE_VIDEO_RECORDING) {
                            CaptureButtonAgent.stopRecording(agent);
                        } else if (mode == CaptureModes.MODE_PHOTO) {
                            agent.takePicture();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only drags above the view's top edge (negative y) during recording
                        // change the zoom.
                        if (agent.mode == CaptureModes.MODE_VIDEO_RECORDING && event.getY() < 0) {
                            final CaptureButtonCallback callback = agent.callback;
                            if (callback != null) {
                                final CaptureButton button = callback.button;
                                final int rootHeight = button.getRootView().getHeight();
                                final Rect visibleRect = new Rect();
                                button.getLocalVisibleRect(visibleRect);
                                // The full zoom range is half of the root height minus the
                                // button's visible centre. With root height 2000, visible top 0
                                // and visible height 200, that is (2000 - 100) / 2 = 950 px.
                                final float maxDrag = (rootHeight
                                        - (visibleRect.top + (visibleRect.height() >> 1))) / 2f;
                                // A drag to y = -475 with maxDrag 950 gives 0.5.
                                final float dragFraction = Math.abs(event.getY()) / maxDrag;
                                // Drags past the full range leave the zoom unchanged rather than
                                // clamping it.
                                if (!(dragFraction > 1f)) {
                                    final CameraHolder holder = agent.cameraHolder;
                                    final CameraSession session = CameraHolder.getSession(holder);
                                    final CameraCapabilities capabilities =
                                            CameraSession.getCapabilities(session);
                                    // maxZoom falls back to 0 when there are no capabilities or
                                    // the session is closed.
                                    final int maxZoom = capabilities != null && CameraSession.isOpen(session)
                                            ? ((Integer) capabilities.get(CameraCapabilities.MAX_ZOOM)).intValue()
                                            : 0;
                                    final float startZoom = agent.startZoom;
                                    // With startZoom 10, maxZoom 50 and fraction 0.5, the curve is
                                    // 3(0.25) - 2(0.125) = 0.5, giving zoom 30. A fraction of 0.25
                                    // gives 0.15625, so 16.25, which truncates to 16.
                                    final double fraction = dragFraction;
                                    // smoothstep easing between the starting zoom and the maximum zoom
                                    final int zoom = (int) (startZoom
                                            + (maxZoom - startZoom)
                                            * (float) (Math.pow(fraction, 2.0) * 3.0
                                                    - Math.pow(fraction, 3.0) * 2.0));
                                    // The session is read again and checked as open right before
                                    // zooming.
                                    final CameraSession currentSession = CameraHolder.getSession(holder);
                                    if (CameraSession.isOpen(currentSession)) {
                                        currentSession.camera.setZoom(zoom, null);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
            // Redraws after every handled event, so mode or progress changes made by the agent
            // show at once.
            invalidate();
        }
        return retVal;
    }
}
