package app.mlite;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on a message's content into a tap, which goes to the tap listener, and a long
 * press, which opens the view's long-press menu (feature flag 20 uses it instead of a click listener).
 */
public abstract class ContentTouchListener implements View.OnTouchListener {
    public final Context context;
    public final View.OnClickListener tapListener;
    private GestureDetector detector;
    private View touched;

    protected ContentTouchListener(Context context, View.OnClickListener tapListener) {
        this.context = context;
        this.tapListener = tapListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    tapListener.onClick(touched);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    ContentTouchListener.this.onLongPress(touched);
                }
            });
        }
        touched = view;
        return detector.onTouchEvent(event);
    }

    protected void onLongPress(View view) {
        view.performLongClick();
    }
}
