package app.mlite;

/** List view holder whose row is the root of a layout binding. */
public class BindingViewHolder extends ListViewHolder {
    public final BindingRoot binding;

    public BindingViewHolder(BindingRoot binding) {
        super(binding.root);
        this.binding = binding;
    }
}
