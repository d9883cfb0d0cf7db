package app.mlite;

public final class ViewBinder extends ViewHolderBase implements BindableView {
    /**
     * Binds a contact row view through the shared holder base.
     */
    public ViewBinder(ContactRowView view) {
        super(view);
    }
}
