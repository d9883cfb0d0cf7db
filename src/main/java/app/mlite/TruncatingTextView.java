package app.mlite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.mig.lite.text.MigTextView;

/**
 * Text view that shortens its text to its width with a truncation strategy, when one is set. As a
 * mig text view it shows its text in the colour scheme's text colour.
 */
public final class TruncatingTextView extends MigTextView {
    private EllipsizeStrategy truncationStrategy;
    /** The text as set, before it was shortened. */
    private CharSequence fullText;
    private boolean truncating;

    public TruncatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTruncationStrategy(EllipsizeStrategy truncationStrategy) {
        this.truncationStrategy = truncationStrategy;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!truncating) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (truncationStrategy == null || TextUtils.isEmpty(fullText)) {
            return;
        }
        float avail = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence shown = truncationStrategy.ellipsize(fullText, getPaint(), avail);
        if (!TextUtils.equals(shown, getText())) {
            truncating = true;
            setText(shown);
            truncating = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
