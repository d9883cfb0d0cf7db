package app.mlite;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.facebook.mig.lite.facepile.MigFacepileView;
import com.facebook.mig.lite.text.MigTextView;

/**
 * Binding of a popover with a facepile, a title, a body and two buttons. The bind util supplies
 * the content, the bind adapter the buttons' click listeners.
 */
public abstract class TwoButtonsPopoverBinding extends BindingRoot {
    public final MigFacepileView facepile;
    public final MigTextView titleView;
    public final MigTextView bodyView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public TwoButtonsBindUtil twoButtonsBindUtil;
    public TwoButtonsBindAdapter bindUtil;

    protected TwoButtonsPopoverBinding(BindingComponent bindingComponent, View root, MigFacepileView facepile,
            MigTextView titleView, MigTextView bodyView, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root);
        this.facepile = facepile;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public void setTwoButtonsBindUtil(TwoButtonsBindUtil twoButtonsBindUtil) {
        this.twoButtonsBindUtil = twoButtonsBindUtil;
        requestRebind();
    }

    public void setBindUtil(TwoButtonsBindAdapter bindUtil) {
        this.bindUtil = bindUtil;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        TwoButtonsBindUtil util = twoButtonsBindUtil;
        if (util != null) {
            facepile.setFaces(util.getFaces());
            titleView.setText(util.getTitle());
            CharSequence body = util.getBody();
            bodyView.setText(body);
            bodyView.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
            primaryButton.setText(util.getPrimaryButtonText());
            CharSequence secondary = util.getSecondaryButtonText();
            secondaryButton.setText(secondary);
            secondaryButton.setVisibility(TextUtils.isEmpty(secondary) ? View.GONE : View.VISIBLE);
        }
        TwoButtonsBindAdapter adapter = bindUtil;
        primaryButton.setOnClickListener(adapter == null ? null : adapter.primaryClickListener);
        secondaryButton.setOnClickListener(adapter == null ? null : adapter.secondaryClickListener);
    }
}
