package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/**
 * The rows of a contact list (the contacts, or the people active now): each row shows the
 * contact's picture (with the presence badge while they are active now) and name; a tap goes to the click listener with the row, a long press opens the context
 * menu of the menu listener.
 */
public final class ContactAdapter extends RecipientAdapter implements ThreadStateListener {
    /** Which list the rows are for (2: active now, 4: all contacts). */
    public final int variant;
    public final View.OnCreateContextMenuListener menuListener;
    public final ContactSizeListener sizeListener = new ContactSizeListener();
    private static final ImageCallerContext PICTURE_CALLER = new ImageCallerContext("contact_list");
    private ProfileImageBadgeProvider onlineBadge;
    private ProfileImageBadgeProvider offlineBadge;
    private ProfileImageRingProvider ring;

    public ContactAdapter(Context context, int variant, MessageClickListener clickListener,
            View.OnCreateContextMenuListener menuListener) {
        super(context, R.layout.mlite_contact_row, 0, clickListener);
        this.variant = variant;
        this.menuListener = menuListener;
    }

    @Override
    public void bindData(RowViewHolder holder, RowView rowView) {
        super.bindData(holder, rowView);
        holder.itemView.setOnCreateContextMenuListener(menuListener);
        NamedRow row = (NamedRow) rowView;
        ((TextView) holder.itemView.findViewById(R.id.contact_row_name)).setText(row.getName());
        // The contact's picture, with the presence badge while they are active now.
        ProfileImage avatar = holder.itemView.findViewById(R.id.contact_row_avatar);
        avatar.setBindUtil(new ProfileBindUtil(context, PictureSize.MEDIUM,
                row.isOnline() ? onlineBadge() : offlineBadge(), false, noRing()));
        // The picture itself is loaded from the contact's picture URL; a row without one shows none.
        String pictureUrl = row.getImageUri();
        if (pictureUrl == null) {
            MLiteImageView.clearRequest(avatar);
            avatar.setImageDrawable(null);
        } else {
            ImageLoadSource.load(new ImageLoadRequest(Uri.parse(pictureUrl), PICTURE_CALLER, avatar.sizePx,
                    avatar.sizePx, true, null, null, avatar, avatar, IconSpec.ROUND));
        }
    }

    private ProfileImageBadgeProvider onlineBadge() {
        if (onlineBadge == null) {
            onlineBadge = new ProfileImageBadgeProvider(context, new BadgeConfig(PictureSize.MEDIUM, true), true);
        }
        return onlineBadge;
    }

    private ProfileImageBadgeProvider offlineBadge() {
        if (offlineBadge == null) {
            offlineBadge = new ProfileImageBadgeProvider(context, new BadgeConfig(PictureSize.MEDIUM, true), false);
        }
        return offlineBadge;
    }

    private ProfileImageRingProvider noRing() {
        if (ring == null) {
            ring = new ProfileImageRingProvider(context, new RingStyle(0), PictureSize.MEDIUM);
        }
        return ring;
    }

    @Override
    public void onLoadFinished(Object result) {
        super.onLoadFinished(result);
        if (rows instanceof NamedRow) {
            onThreadsLoaded((NamedRow) rows);
        }
    }

    @Override
    public void onThreadsLoaded(NamedRow threads) {
        sizeListener.onThreadsLoaded(threads);
    }

    @Override
    public void onThreadUpdated(ThreadUpdate threadUpdate) {
        sizeListener.onThreadUpdated(threadUpdate);
    }
}
