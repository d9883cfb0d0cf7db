package app.mlite;

/**
 * The camera's state, one of the state ids in CollectorIds (IDLE at first, ERROR after a camera
 * error). A move names the state that it starts from and happens only from that state.
 */
public final class StateMachine {
    public Integer currentState = CollectorIds.IDLE;

    /** Moves from the state from to the state to; false, and no move, when from is not current. */
    public synchronized boolean transition(Integer from, Integer to, Object data) {
        if (!java.util.Objects.equals(this.currentState, from)) {
            return false;
        }
        this.currentState = to;
        return true;
    }
}
