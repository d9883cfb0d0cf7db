/*
 * Holds one fragment transaction step: a command code, its target fragment, four animation ids,
 * and old and current max lifecycle states.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

public final class FragmentTransactionOp {
    public int enterAnim;
    public int cmd;
    public int exitAnim;
    public Fragment fragment;
    public int popEnterAnim;
    public int popExitAnim;
    public FragmentLifecycleState currentMaxState;
    public FragmentLifecycleState oldMaxState;

    /**
     * Leaves every field at its default: zero ints and null fragment and states.
     */
    public FragmentTransactionOp() {
    }

    /**
     * Both lifecycle states start at RESUMED.
     */
    public FragmentTransactionOp(int command, Fragment fragment) {
        this.cmd = command;
        this.fragment = fragment;
        FragmentLifecycleState resumed = FragmentLifecycleState.RESUMED;
        this.oldMaxState = resumed;
        this.currentMaxState = resumed;
    }
}
