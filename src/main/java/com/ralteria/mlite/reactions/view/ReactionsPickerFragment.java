/*
 * A fragment that inflates a layout holding a reactions container. On first view creation, it adds
 * to that container a PeoplePickerFragment of the reactions kind, built from this fragment's own
 * arguments, using the child fragment manager.
 */
package com.ralteria.mlite.reactions.view;

import app.mlite.FragmentTransactionBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;
import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

public class ReactionsPickerFragment extends MLiteBaseFragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    return inflater.inflate(2131492979,
        container,
        false /* attachToRoot */);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The lookup stops a second picker from being added when one already exists, such as after
    // child fragments are restored from saved state.
    if (getChildFragmentManager().findFragmentById(R.id.reactions_fragment_container) == null) {
      PeoplePickerFragment fragment = PeoplePickerFragment.newInstance(
          "reactions",
          getArguments());
      FragmentManager fm = getChildFragmentManager();
      FragmentTransactionBuilder tb = new FragmentTransactionBuilder(fm);
      tb.add(R.id.reactions_fragment_container, fragment, null, 1);
      FragmentTransactionBuilder.commit(tb, false);
    }
  }
}
