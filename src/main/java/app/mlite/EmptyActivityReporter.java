package app.mlite;

import androidx.fragment.app.FragmentActivity;

/** Reports an activity that resumes its fragments while it holds none. */
public final class EmptyActivityReporter {
    public final FragmentActivity activity;
    public final ActivityNameReporter reporter =
            name -> Logger.log("EmptyActivityReporter", "%s resumed without fragments", name);

    public EmptyActivityReporter(FragmentActivity activity) {
        this.activity = activity;
    }
}
