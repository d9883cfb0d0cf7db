package app.mlite;

import android.os.ConditionVariable;

/**
 * How many media sends and transcodes are still running; the condition is open while none are.
 * Read and changed under this object's lock.
 */
public final class CountDownState {
    public int count;
    public final ConditionVariable condition = new ConditionVariable(true);

    public synchronized void increment() {
        this.count++;
        this.condition.close();
    }

    public synchronized void decrement() {
        if (this.count > 0) {
            this.count--;
        }
        if (this.count == 0) {
            this.condition.open();
        }
    }
}
