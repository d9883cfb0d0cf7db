/*
 * Keeps the views of a shared link's binding, handed in by the subclass along with the root view
 * and binding component: the body and root layouts, the image, and the title, subtitle and footer
 * texts. It only stores them and sets none of their content.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/** Base of the binding of the message_content_xma layout: a shared link's image and texts. */
public abstract class MessageContentXmaHolder extends BindingRoot {
    public final LinearLayout xmaBody;
    public final TextView xmaTitle;
    public final MLiteImageView xmaImage;
    public final LinearLayout xmaRoot;
    public final TextView xmaSubtitle;
    public final TextView xmaFooter;

    protected MessageContentXmaHolder(BindingComponent bindingComponent, View root, LinearLayout xmaBody,
            TextView xmaTitle, MLiteImageView xmaImage, LinearLayout xmaRoot, TextView xmaSubtitle,
            TextView xmaFooter) {
        super(bindingComponent, root);
        this.xmaBody = xmaBody;
        this.xmaTitle = xmaTitle;
        this.xmaImage = xmaImage;
        this.xmaRoot = xmaRoot;
        this.xmaSubtitle = xmaSubtitle;
        this.xmaFooter = xmaFooter;
    }
}
