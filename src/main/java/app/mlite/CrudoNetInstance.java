package app.mlite;

import java.util.concurrent.ExecutorService;

/** The process's network machinery: the executor that requests run on and the factory of their HTTP calls. */
public final class CrudoNetInstance {
    public final ExecutorService executor;
    public final CallFactory callFactory;

    public CrudoNetInstance(CrudoNetInstanceBuilder builder) {
        this.executor = builder.executor;
        this.callFactory = builder.callFactory;
    }
}
