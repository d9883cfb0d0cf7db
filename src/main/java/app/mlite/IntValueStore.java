package app.mlite;

import android.database.Observable;

/**
 * An int value whose observers are told each time it changes.
 */
public final class IntValueStore extends Observable<IntValueObserver> {
    private int value;

    public synchronized int get() {
        return value;
    }

    /** Sets the value; observers are told only when it differs from the current one. */
    public void update(int newValue) {
        synchronized (this) {
            if (value == newValue) {
                return;
            }
            value = newValue;
        }
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onValueChanged(newValue);
            }
        }
    }
}
