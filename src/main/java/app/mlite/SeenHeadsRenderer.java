package app.mlite;

import java.util.List;

/**
 * Draws a row's seen heads.
 */
public interface SeenHeadsRenderer {
    void render(List items);
}
