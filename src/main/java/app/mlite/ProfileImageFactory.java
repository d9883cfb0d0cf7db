/*
 * RowIcon that builds a new ProfileImage on each createView call and reports ProfileImage.class as
 * the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.ralteria.mlite.profileimage.view.ProfileImage;

public final class ProfileImageFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new ProfileImage(context);
    }

    @Override
    public Class getViewClass() {
        return ProfileImage.class;
    }
}
