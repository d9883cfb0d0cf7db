/*
 * Receives start and completion callbacks, each with a fragment and FragmentInfo.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

public interface FragmentTransitionListener {
    void onComplete(Fragment fragment, FragmentInfo info);

    void onStart(Fragment from, FragmentInfo info);
}
