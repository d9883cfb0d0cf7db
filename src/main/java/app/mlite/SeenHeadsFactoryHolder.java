/*
 * Chooses the seen-heads factory once, at class load; later experiment changes don't replace it.
 */
package app.mlite;

public final class SeenHeadsFactoryHolder {
    public final static SeenHeadsComponentFactory factory;

    static {
        if (SeenHeadsExperiments.isEnabled()) {
            factory = new SeenHeadsExperimentFactory();
        } else {
            factory = new SeenHeadsFactory();
        }
    }
}
