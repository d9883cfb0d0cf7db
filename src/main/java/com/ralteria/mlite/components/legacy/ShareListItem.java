/*
 * A medium list row with a plain inflated layout and a profile image added to the container.
 * setBindUtil fills the title, subtitle and image from the item.
 */
package com.ralteria.mlite.components.legacy;

import app.mlite.PictureSize;
import app.mlite.ProfileImageBinder;
import app.mlite.ThreadItemModel;

import android.content.Context;
import android.util.AttributeSet;

import com.ralteria.mlite.components.listitem.MediumListItem;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/**
 * A list item showing a title, a subtitle and a profile image.
 */
public class ShareListItem extends MediumListItem {

    public final ProfileImage profileImage;

    public ShareListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into contentView without keeping a binding, so all content comes through the
        // setters.
        inflate(context, 2131493159, contentView);
        profileImage = new ProfileImage(context);
        container.addView(profileImage);
    }

    public void setBindUtil(ThreadItemModel item) {
        // A null item returns early, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        setTitle(item.getTitle());
        setSubtitle(item.getSubtitle());
        ProfileImageBinder.bind(
                profileImage,
                item.getThreadKey(),
                PictureSize.SMALL,
                item.getImageUrl(),
                item.getFallbackText(),
                item.getPresenceKey(),
                true,
                false,
                0);
    }
}
