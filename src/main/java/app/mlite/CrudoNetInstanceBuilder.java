package app.mlite;

import java.util.concurrent.ExecutorService;

/** Collects what a CrudoNetInstance is made of. */
public final class CrudoNetInstanceBuilder {
    public ExecutorService executor;
    public CallFactory callFactory;
}
