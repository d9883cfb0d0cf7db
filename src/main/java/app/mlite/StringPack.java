package app.mlite;

/** The translated strings of one language or country. */
public abstract class StringPack extends ListItemBase {
}
