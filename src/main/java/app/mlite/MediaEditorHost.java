package app.mlite;

import android.graphics.Bitmap;

/** The media editor as its tools see it: they hand back the edited photo and leave their mode. */
public interface MediaEditorHost {
    void onBitmapEdited(Bitmap bitmap);

    void setMode(int mode);
}
