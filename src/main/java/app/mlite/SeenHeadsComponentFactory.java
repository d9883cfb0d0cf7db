/*
 * Supplies the binder, the source and the precomputed data source used for seen heads.
 */
package app.mlite;

public interface SeenHeadsComponentFactory {
    SeenHeadsBinder createBinder();

    DaoSource createPrecomputed(String str, Long l);

    SeenHeadsSource createSource();
}
