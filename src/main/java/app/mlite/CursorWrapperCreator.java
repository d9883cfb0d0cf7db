package app.mlite;

/** Turns loaded rows into a titled section. */
public interface CursorWrapperCreator {
    CursorSection create(RowView rowView);
}
