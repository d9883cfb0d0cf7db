package app.mlite;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/** Binding of an attachment row: the attached image and the button that removes it. */
public class AttachmentBinding extends BindingRoot {
    public final ImageView imageView;
    public final View deleteButton;
    public String imageUri;

    public AttachmentBinding(BindingComponent bindingComponent, View root, ImageView imageView, View deleteButton) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.deleteButton = deleteButton;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
        requestRebind();
    }

    /** Shows the bound values now. */
    public void render() {
        executePendingBindings();
    }

    @Override
    public void executeBindings() {
        // Attachments are local files (file URIs), decoded straight from their path.
        imageView.setImageBitmap(imageUri != null ? BitmapFactory.decodeFile(Uri.parse(imageUri).getPath()) : null);
    }
}
