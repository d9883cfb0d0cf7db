/*
 * Binds settings rows. After the data binding receives the item, the row's tile shows either a
 * remote image or a local drawable. A non-null imageUrl selects the image path, which loads
 * through ImageLoader with rounded corners; otherwise the icon is shown, tinted with the theme
 * accent colour if requested. An empty url or a null icon sends the tile to ViewUtils.hideView.
 * Tile padding, the row click listener and executePendingBindings are applied on every bind.
 */
package app.mlite;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;
import com.facebook.mig.lite.list.view.SingleChildFrameLayout;

final public class SettingsRowBinder implements ItemBinder {
    public static final SettingsRowBinder INSTANCE = new SettingsRowBinder();

    @Override
    public final void bind(ListViewHolder listViewHolder, ThreadListItem threadListItem) {
        ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) listViewHolder;
        SettingsRowItem settingsRowItem = (SettingsRowItem) threadListItem;
        SettingsRowViewBinding settingsRowViewBinding = (SettingsRowViewBinding) viewHolderWrapper.binding;
        settingsRowViewBinding.bind(settingsRowItem);
        MigSmallListItemView migSmallListItemView = settingsRowViewBinding.row;
        // Tile padding starts at 0. Only the imageUrl path changes it, to the pixel value
        // DimensionUtil.toPixels returns for 4.0f, and it does so even when the url is empty.
        int i = 0;
        // Any non-null imageUrl takes this branch, even an empty one, so the icon is ignored
        // whenever a url is present.
        if (settingsRowItem.imageUrl != null) {
            SingleChildFrameLayout singleChildFrameLayout = migSmallListItemView.tileContainer;
            if (TextUtils.isEmpty(settingsRowItem.imageUrl)) {
                ViewUtils.hideView(singleChildFrameLayout);
            } else {
                // The corner radius starts as a dimension in pixels and passes through
                // DimensionUtil.toFloatPixels before it is used as both the X and Y radius.
                int dimensionPixelSize = migSmallListItemView.getResources().getDimensionPixelSize(2131165208);
                ImageView imageView = (ImageView) ViewUtils.findChild(singleChildFrameLayout, ChildViewIds.IMAGE);
                float radius = DimensionUtil.toFloatPixels(imageView.getContext().getResources(), dimensionPixelSize);
                String str = settingsRowItem.imageUrl;
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder();
                imageRequestBuilder.target = imageView;
                imageRequestBuilder.url = str;
                imageRequestBuilder.radiusX = radius;
                imageRequestBuilder.radiusY = radius;
                imageRequestBuilder.colorSet = AvatarColorResolver.DEFAULT_PALETTE;
                imageRequestBuilder.tag = "thread_settings";
                ImageRequest imageRequest = new ImageRequest(imageRequestBuilder);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                // Only the target, url, both radii, the default palette and the thread_settings
                // tag come from the request; the other arguments are fixed.
                imageLoader.load(imageRequest.target, imageRequest.url, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, imageRequest.radiusX, imageRequest.radiusY, false, imageRequest.colorSet, imageRequest.tag, false);
            }
            i = DimensionUtil.toPixels(migSmallListItemView.getContext().getResources(), 4.0f);
        } else {
            Drawable drawable = settingsRowItem.icon;
            boolean z = settingsRowItem.tintIcon;
            SingleChildFrameLayout singleChildFrameLayout2 = migSmallListItemView.tileContainer;
            if (drawable == null) {
                ViewUtils.hideView(singleChildFrameLayout2);
            } else {
                // mutate comes before tinting, so the colour filter changes this drawable's own
                // state rather than state shared with other users of the same resource. SRC_IN
                // keeps the icon's shape and replaces its colour with the accent colour.
                if (z) {
                    int accentColor = ThemeManager.get(migSmallListItemView.getContext()).getAccentColor();
                    Drawable mutate = drawable.mutate();
                    mutate.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                }
                ((ImageView) ViewUtils.findChild(singleChildFrameLayout2, ChildViewIds.IMAGE)).setImageDrawable(drawable);
            }
        }
        // Padding is set on both paths, so a holder reused from an image row gets zero padding on
        // an icon row.
        migSmallListItemView.tileContainer.setPadding(i, i, i, i);
        // A null clickListener clears any listener left from an earlier bind of this holder.
        viewHolderWrapper.itemView.setOnClickListener(settingsRowItem.clickListener);
        settingsRowViewBinding.executePendingBindings();
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
        // Here the inflater comes straight from the parent's context, without cloning, and the row
        // is not attached to the parent.
        return new ViewHolderWrapper(BindingInflater.inflate(LayoutInflater.from(viewGroup.getContext()), 2131493194, viewGroup, false));
    }

    public SettingsRowBinder() {
    }
}
