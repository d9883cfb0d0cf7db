/*
 * Holds a replaceable list of body factories plus one composite factory that reads it.
 */
package app.mlite;

import java.util.List;

public final class FactoryList {

    public List factories;

    public FactoryList(List factories) {
        this.factories = factories;
    }

    public final BodyFactory factory = new CompositeBodyFactory(this);
}
