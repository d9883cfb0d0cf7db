package app.mlite;

/** Turns one database row into a story. */
public interface StoryMapper extends RowParser {
    StoryItem mapRow(RowView rowView);

    @Override
    default StoryItem parse(RowView rowView) {
        return mapRow(rowView);
    }
}
