package app.mlite;

/** One person of a participant list, over the row of the query that lists them. */
public abstract class ParticipantRow {
    public final ContactRowView row;

    protected ParticipantRow(ContactRowView row) {
        this.row = row;
    }
}
