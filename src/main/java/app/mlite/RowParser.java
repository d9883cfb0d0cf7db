package app.mlite;

/** Turns the rows of a story query (positioned on a row) into the story that the viewer shows. */
public interface RowParser {
    StoryItem parse(RowView rowView);
}
