package app.mlite;

/** Where background work of the viewer runs (WorkerContextImpl holds its executor). */
public interface WorkerContext {
}
