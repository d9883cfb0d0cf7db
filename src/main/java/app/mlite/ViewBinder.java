package app.mlite;

public final class ViewBinder extends ParticipantRow implements BindableView {
    /**
     * Binds a contact row view as a participant row.
     */
    public ViewBinder(ContactRowView view) {
        super(view);
    }
}
