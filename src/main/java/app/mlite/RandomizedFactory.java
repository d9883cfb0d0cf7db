/*
 * Creates a SoftErrorCollector from the config's files and collector manager, with sampling state
 * driven by a fresh Random on each call.
 */
package app.mlite;

import java.util.Random;

public final class RandomizedFactory implements ComponentFactory {
    public RandomizedFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new SoftErrorCollector(lacrimaConfig.getFiles(), lacrimaConfig.getCollectorManager(), new SamplingState(new Random()));
    }
}
