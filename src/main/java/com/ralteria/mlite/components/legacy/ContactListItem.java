/*
 * A medium list row that inflates a data-bound layout into contentView and adds a profile image to
 * the container. setBindUtil sets the title and subtitle, binds the model, and then loads the
 * image, key, fallback text and presence for that item.
 */
package com.ralteria.mlite.components.legacy;

import app.mlite.BindingInflater;
import app.mlite.ContactListItemBinding;
import app.mlite.PictureSize;
import app.mlite.ProfileImageBinder;
import app.mlite.ThreadItemModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ralteria.mlite.components.listitem.MediumListItem;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/**
 * Renders the info of a user.
 */
public class ContactListItem extends MediumListItem {
    public final ContactListItemBinding binding;
    public final ProfileImage profileImage;

    public ContactListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches to contentView, so the bound layout becomes part of the row.
        binding = (ContactListItemBinding) BindingInflater.inflate(
                LayoutInflater.from(context),
                2131492934,
                contentView,
                true);

        profileImage = new ProfileImage(context);
        container.addView(profileImage);
    }

    /**
     * Uses DataBinding.
     */
    public void setBindUtil(ThreadItemModel item) {
        setTitle(item.getTitle());
        setSubtitle(item.getSubtitle());

        binding.setModel(item);
        // Applies the new model immediately instead of on the next frame, so the row is current
        // when bind returns.
        binding.executePendingBindings();

        // item must be non-null here, because it is read without a check.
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
