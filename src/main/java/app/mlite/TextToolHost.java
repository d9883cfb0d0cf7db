package app.mlite;

/** The media editor screen that hosts the text tool. */
public final class TextToolHost {
}
