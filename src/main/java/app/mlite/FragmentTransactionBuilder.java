package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Collects fragment operations on one transaction of a fragment manager; commit() runs them.
 */
public final class FragmentTransactionBuilder {
    /** Operation codes of add(). */
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    public final FragmentTransaction transaction;

    public FragmentTransactionBuilder(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public FragmentTransactionBuilder(FragmentHost fragmentHost) {
        this(fragmentHost.fragmentManager);
    }

    /** Adds (OP_ADD) or replaces (OP_REPLACE) the fragment in the container. */
    public void add(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == OP_ADD) {
            transaction.add(containerViewId, fragment, tag);
        } else if (op == OP_REPLACE) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unknown fragment operation " + op);
        }
    }

    public void remove(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** Commits; allowStateLoss lets it run after the host saved its state. */
    public static void commit(FragmentTransactionBuilder builder, boolean allowStateLoss) {
        if (allowStateLoss) {
            builder.transaction.commitAllowingStateLoss();
        } else {
            builder.transaction.commit();
        }
    }
}
