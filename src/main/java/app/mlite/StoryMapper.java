package app.mlite;

/** Turns one database row into a story. */
public interface StoryMapper {
    StoryItem mapRow(RowView rowView);
}
