package app.mlite;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The colours that text on an edited photo can take, in the order that the text tool lists them. */
public final class TextColors {
    public static final List<Integer> COLORS = Collections.unmodifiableList(Arrays.asList(
            Color.WHITE,
            Color.BLACK,
            0xFF0084FF,
            0xFF44BEC7,
            0xFF13CF13,
            0xFFFFC300,
            0xFFFF7E29,
            0xFFFA3C4C,
            0xFFD696BB,
            0xFF7646FF));

    private TextColors() {
    }
}
