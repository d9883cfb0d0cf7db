/*
 * Wraps one attachment row's binding and sets its delete button to a DeleteAttachmentListener,
 * which removes the row by this holder's position through its adapter.
 */
package app.mlite;

public final class AttachmentViewHolder extends ListViewHolder {

    public final AttachmentAdapter adapter;
    public final AttachmentBinding binding;

    public AttachmentViewHolder(AttachmentAdapter adapter, AttachmentBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.deleteButton.setOnClickListener(new DeleteAttachmentListener(this, adapter));
    }

}
