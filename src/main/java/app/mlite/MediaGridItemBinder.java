/*
 * RecipientAdapter row binder for a grid tile. After the base class binds avatar, name and
 * subtitle, it raises the tile info box above its siblings. It then resizes the tile image to one
 * third of the screen width, with a 16:9 portrait height.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

public final class MediaGridItemBinder extends RecipientAdapter {
    public MediaGridItemBinder(Context context) {
        super(context, 2131493175, 11, new AvatarBinder(context), new NameBinder(), new SubtitleBinder());
    }

    @Override
    public final void bindViews(RowViewHolder holder, BindingRoot clickListeners) {
        super.bindViews(holder, clickListeners);
        View itemView = holder.itemView;
        Context context = holder.context;
        Resources resources = context.getResources();
        LinearLayout linearLayout = itemView.findViewById(R.id.tile_info);
        // bringToFront reorders the info box within its parent so it draws over the image.
        linearLayout.bringToFront();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        MLiteImageView rowImageView = (MLiteImageView) itemView.findViewById(2131297044);
        // Screen width in dp from the configuration is converted to pixels with rounding. Example:
        // 360 dp at density 3.0 gives 1080 px, so the tile is 360 px wide and 640 px tall (360 ×
        // 16/9).
        int screenWidthPx = (int) ((configuration.screenWidthDp * displayMetrics.density) + 0.5f);
        int rowImageWidth = screenWidthPx / 3;
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rowImageWidth, (int) (rowImageWidth * 1.7777778f));
        rowImageView.setLayoutParams(layoutParams);
    }
}
