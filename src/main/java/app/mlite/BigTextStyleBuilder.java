package app.mlite;

/**
 * The expanded form of a notification: a title and a longer text.
 */
public final class BigTextStyleBuilder {
    public CharSequence bigContentTitle;
    public CharSequence bigText;
}
