package app.mlite;

/** Base of the holders of a list screen's header (the message requests screen's header holder). */
public abstract class HeaderViewHolderBase {
}
