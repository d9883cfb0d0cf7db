package app.mlite;

import android.view.View;

import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;

/** Base of the binding of the message_content_glyph layout: the glyph's image. */
public abstract class GlyphMessageHolder extends BindingRoot {
    public final MLiteImageView glyphView;

    protected GlyphMessageHolder(BindingComponent bindingComponent, View root, MLiteImageView glyphView) {
        super(bindingComponent, root);
        this.glyphView = glyphView;
    }
}
