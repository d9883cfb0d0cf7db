/*
 * Binds the small round avatar of a person's grid tile. The pixel size is worked out once per
 * binder; each bind either loads the photo URL at that size or, with no URL, paints the view a
 * solid colour picked from the person's name.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import com.ralteria.mlite.R;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/** Shows the person's picture of a tile, round and small; without a picture, the person's colour. */
public final class AvatarBinder implements RowPartBinder {
    private static final ImageCallerContext CALLER = new ImageCallerContext("media_grid_tile");
    public final int sizePx;

    public AvatarBinder(Context context) {
        // The SMALL picture size, in pixels, is used for both width and height of every load.
        this.sizePx = PictureDimens.getSizePx(context.getResources(), PictureSize.SMALL);
    }

    @Override
    public void bind(RowViewHolder holder, RowView row) {
        ProfileDetailsRow person = (ProfileDetailsRow) row;
        MLiteImageView avatar = holder.itemView.findViewById(R.id.tile_avatar);
        String url = person.getPhotoUrl();
        if (url == null) {
            // The view's image request is cleared before the colour is set.
            MLiteImageView.clearRequest(avatar);
            // Type 2 keys the colour by the person's name, so one name always gets the same
            // colour.
            avatar.setImageDrawable(new ColorDrawable(AvatarColorResolver.of(2, person.getName()).getColor()));
            return;
        }
        ImageLoadSource.load(new ImageLoadRequest(Uri.parse(url), CALLER, sizePx, sizePx, true, null, null,
                avatar, avatar, IconSpec.ROUND));
    }
}
