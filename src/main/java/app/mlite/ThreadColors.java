package app.mlite;

/** The colours that a conversation can take; defaultColor is the colour of a thread with none set. */
public final class ThreadColors {
    public static final int defaultColor = 0xFF0084FF;
    public static final int[] PALETTE = {
        defaultColor, 0xFF44BEC7, 0xFFFFC300, 0xFFFA3C4C, 0xFFD696BB, 0xFF6699CC,
        0xFF13CF13, 0xFFFF7E29, 0xFFE68585, 0xFF7646FF, 0xFF20CEF5, 0xFF67B868,
    };

    private ThreadColors() {
    }
}
