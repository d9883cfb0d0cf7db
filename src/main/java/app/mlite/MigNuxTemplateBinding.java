/*
 * Binds a NUX item to its seven views: the constructor maps and stores them, and each rebind pulls
 * the item from bindUtil and copies its texts, icon and three click actions onto them, hiding what
 * has nothing to show.
 */
package app.mlite;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigTextView;

/**
 * Binding of mig_nux_template. Slots: 0 header, 1 icon, 2 title, 3 description, 4 primary button,
 * 5 secondary button, 6 footer.
 */
public final class MigNuxTemplateBinding extends MigNuxBinding {
    public final MigTextView headerView;
    public final ImageView iconView;
    public final MigTextView titleView;
    public final MigTextView descriptionView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final MigTextView footerView;

    public MigNuxTemplateBinding(BindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, BindingRoot.mapBindings(bindingComponent, roots, 7, null));
    }

    private MigNuxTemplateBinding(BindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]);
        headerView = (MigTextView) bindings[0];
        iconView = (ImageView) bindings[1];
        titleView = (MigTextView) bindings[2];
        descriptionView = (MigTextView) bindings[3];
        primaryButton = (Button) bindings[4];
        secondaryButton = (Button) bindings[5];
        footerView = (MigTextView) bindings[6];
        // Clears the tag of all seven mapped views in one loop instead of one setTag call per
        // field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTags(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no bindUtil or no item the views keep whatever they last showed.
        NuxItem item = bindUtil == null ? null : bindUtil.getData();
        if (item == null) {
            return;
        }
        setText(headerView, item.getHeaderText());
        iconView.setImageDrawable(item.getIcon());
        // A null icon collapses the icon view, so no empty gap is left.
        iconView.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
        setText(titleView, item.getTitle());
        setText(descriptionView, item.getDescription());
        setText(footerView, item.getFooterText());
        // Buttons are TextViews too, so an empty label hides its button the same way.
        setText(primaryButton, item.getActionLabel());
        primaryButton.setOnClickListener(item.getPrimaryAction());
        setText(secondaryButton, item.getSkipLabel());
        secondaryButton.setOnClickListener(item.getSecondaryAction());
        // Listeners are set even when null, which clears one left over from an earlier item.
        footerView.setOnClickListener(item.getTertiaryAction());
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        // GONE for null or "", so an item with no footer text, for example, removes the footer
        // from the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
