package app.mlite;

/** A titled section of rows: its title, its subtitle and the adapter that lists its rows. */
public interface CursorSection {
    CursorAdapter getAdapter();

    CharSequence getTitle();

    CharSequence getSubtitle();
}
