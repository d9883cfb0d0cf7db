package app.mlite;

import android.net.Uri;
import android.view.View;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.ralteria.mlite.profileimage.view.ProfileImage;

/** Binding of the thread settings picture row: the thread's avatar with its presence badge. */
public abstract class ContactRowViewBinding extends BindingRoot {
    private static final ImageCallerContext PICTURE_CALLER = new ImageCallerContext("thread_settings");

    public final ProfileImage avatar;

    protected ContactRowViewBinding(BindingComponent bindingComponent, View root, ProfileImage avatar) {
        super(bindingComponent, root);
        this.avatar = avatar;
    }

    /** Shows the row's picture at its size, with the active badge when the row says so. */
    public void bind(ContactRowItem item) {
        avatar.setBindUtil(new ProfileBindUtil(avatar.getContext(), item.presence,
                new ProfileImageBadgeProvider(avatar.getContext(), new BadgeConfig(item.presence, true),
                        item.isSelected),
                false, new ProfileImageRingProvider(avatar.getContext(), new RingStyle(0), item.presence)));
        if (item.name == null) {
            MLiteImageView.clearRequest(avatar);
            avatar.setImageDrawable(null);
        } else {
            ImageLoadSource.load(new ImageLoadRequest(Uri.parse(item.name), PICTURE_CALLER, avatar.sizePx,
                    avatar.sizePx, true, null, null, avatar, avatar, IconSpec.ROUND));
        }
    }
}
