/*
 * Builds one composite body per call by having each factory in factoryList, in list order, create
 * a body for the same call.
 */
package app.mlite;

import java.util.ArrayList;
import java.util.List;

public final class CompositeBodyFactory implements BodyFactory {

    public final FactoryList factoryList;

    public CompositeBodyFactory(FactoryList factoryList) {
        this.factoryList = factoryList;
    }

    @Override
    public final BodyBase create(Call call) {
        final List<BodyBase> bodies = new ArrayList<>();
        // The list is read on each create, so later changes to factoryList take effect.
        for (BodyFactory factory : (List<BodyFactory>) factoryList.factories) {
            bodies.add(factory.create(call));
        }
        return (new CompositeBody(bodies));
    }
}
