/*
 * Groups several bodies, one from each factory, into one body.
 */
package app.mlite;

import java.util.List;

public final class CompositeBody extends BodyBase {
    public final List bodies;

    public CompositeBody(List bodies) {
        this.bodies = bodies;
    }
}
