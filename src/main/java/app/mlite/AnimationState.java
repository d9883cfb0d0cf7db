/*
 * Holds progress, a focus index and a last index, a mode, two nine-element float arrays and a
 * growable list of change listeners. Listeners sit in the packed prefix
 * listeners[0..listenerCount) with no duplicates. setProgress and dispatchTo each notify that
 * prefix once and then empty it, so a listener must be added again for every round. reset returns
 * the fields to their starting values and sets state to CollectorIds.IDLE.
 */
package app.mlite;

import java.util.Arrays;

public final class AnimationState {
    public float progress;
    public boolean finished;
    public int focusIndex = -1;
    public int lastIndex = -1;
    public int mode = 0;
    public boolean progressSet = false;
    public float[] startMatrix = new float[9];
    public float[] currentMatrix = new float[9];
    public ChangeListener[] listeners = new ChangeListener[16];
    public int listenerCount = 0;
    public int version = 0;
    public Integer state;
    public static int sequence = 1;

    /**
     * Nulls each used listener slot from the end before zeroing the count; currentMatrix is zeroed
     * but startMatrix keeps its values.
     */
    public final void reset() {
        this.state = CollectorIds.IDLE;
        this.mode            = 0;
        this.focusIndex      = -1;
        this.lastIndex       = -1;
        this.progress        = 0f;
        this.progressSet     = false;
        for (int i = this.listenerCount; i > 0; i--) {
            this.listeners[i - 1] = null;
        }
        this.listenerCount   = 0;
        this.version         = 0;
        this.finished        = false;
        Arrays.fill(currentMatrix, 0f);
    }

    public AnimationState(Integer state) {
        this.state = state;
    }

    /**
     * Adds a listener unless it is already present, growing the array when full.
     */
    public final void addListener(ChangeListener changeListener) {
        // Duplicates are matched by reference identity, not equals.
        for (int i = 0; i < this.listenerCount; i++) {
            if (this.listeners[i] == changeListener) {
                //Its already added.
                return;
            }
        }
        // Doubles the capacity when full; for example, the seventeenth add grows the array from 16
        // to 32 slots.
        if (listenerCount >= listeners.length) {
            listeners = Arrays.copyOf(listeners, listeners.length << 1);
        }
        listeners[listenerCount++] = changeListener;

    }


    public final void removeListener(ChangeListener changeListener) {
        // Removes the first match by shifting later entries left by one, so the prefix stays
        // packed and in order; an absent listener is ignored.
        for (int i = 0; i < this.listenerCount; i++) {
            if (this.listeners[i] == changeListener) {
                System.arraycopy(this.listeners, i + 1,
                        this.listeners, i, this.listenerCount - i - 1);
                listenerCount--;
                return;
            }
        }
    }
    /**
     * Sets the progress, notifies every listener and then clears the listener list.
     */
    public final void setProgress(MotionTarget t, float progress) {
        this.progress = progress;
        this.progressSet = true;
        // The count is copied first, so a listener added from inside onProgress is not called this
        // round and is dropped when the count resets. With three listeners, three calls run and
        // listenerCount ends at 0.
        int numListeners = listenerCount;
        lastIndex = -1;
        for (int i = 0; i < numListeners; i++) {
            this.listeners[i].onProgress(t, this, false);
        }
        listenerCount = 0;
    }

    public final void dispatchTo(MotionTarget t, ChangeListener changeListener) {
        int count = this.listenerCount;
        for (int i = 0; i < count; i++) {
            this.listeners[i].onDispatch(t, changeListener, false);
        }
        this.listenerCount = 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringUtils.padLeft("", this.focusIndex);
    }
}
