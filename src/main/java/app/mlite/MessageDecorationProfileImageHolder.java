package app.mlite;

import android.view.View;

import com.ralteria.mlite.profileimage.view.ProfileImage;

/** Base of the binding of the message_decoration_profile_image layout: the sender's picture. */
public abstract class MessageDecorationProfileImageHolder extends MessageDecorationBinder {
    public final ProfileImage profileImage;

    protected MessageDecorationProfileImageHolder(BindingComponent bindingComponent, View root,
            ProfileImage profileImage) {
        super(bindingComponent, root);
        this.profileImage = profileImage;
    }

    /** Shows the sender's picture, or the sender's colour without one. */
    @Override
    public void render() {
        MessageItemRow sender = message.getMessage();
        ProfileImageBinder.bind(profileImage, null, PictureSize.SMALL, sender.getSenderPictureUrl(),
                sender.getSenderName(), null, true, false, 0);
    }
}
