package app.mlite;

/** Wraps a row binding as a list view holder. */
public final class ViewHolderWrapper extends BindingViewHolder {

    public ViewHolderWrapper(BindingRoot binding) {
        super(binding);
    }
}
