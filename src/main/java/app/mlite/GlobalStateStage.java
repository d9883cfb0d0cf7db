package app.mlite;

/** A report step on the state of the whole process. */
public abstract class GlobalStateStage implements ReportStage {
    @Override
    public StateScope getState() {
        return StateScope.GLOBAL_APP_STATE;
    }
}
