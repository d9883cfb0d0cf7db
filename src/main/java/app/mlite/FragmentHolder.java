/*
 * Wraps one Fragment as a FragmentWrapperBase; the reference is fixed at construction.
 */
package app.mlite;

import androidx.fragment.app.Fragment;

public final class FragmentHolder extends FragmentWrapperBase {
	public final Fragment fragment;

	public FragmentHolder(Fragment fragment) {
		this.fragment = fragment;
	}
}
