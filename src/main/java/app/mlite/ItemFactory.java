package app.mlite;

/** Makes the participant row for the current row of a participant list's rows. */
public interface ItemFactory {
    ParticipantRow createItem(RowView rowView);
}
