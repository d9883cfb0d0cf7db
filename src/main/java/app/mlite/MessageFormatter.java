package app.mlite;

/** The entries of a list by position, as its row holders bind them. */
public interface MessageFormatter {
    ListEntry getEntry(int position);
}
