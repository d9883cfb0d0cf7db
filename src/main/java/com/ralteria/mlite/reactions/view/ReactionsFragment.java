/*
 * A bottom sheet fragment that hosts reactions and forwards its lifecycle callbacks to a
 * ReactionsAgent it owns. The agent also supplies the composer callbacks and receives the action
 * listener and dispatcher. On resume, the agent's state is refreshed only when the host has marked
 * a refresh as pending. On configuration changes, the view pager's height is reset from a
 * dimension resource, so it follows the resources for the new configuration.
 */
package com.ralteria.mlite.reactions.view;

import app.mlite.ActionDispatcher;
import app.mlite.ActionListener;
import app.mlite.ReactionsAgent;
import app.mlite.ReactionsHost;
import app.mlite.ReactionsState;
import app.mlite.ComposerCallbacks;
import app.mlite.StoryHostActivity;
import app.mlite.TabAdapter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.mig.lite.bottomsheet.MigBottomSheetFragment;
import com.facebook.mig.lite.segmentedcontrol.MigSegmentedControl;

import java.util.ArrayList;
import java.util.List;

public class ReactionsFragment extends MigBottomSheetFragment implements
    ReactionsHost,
    StoryHostActivity {
  /**
   * Built once per fragment instance, with this fragment passed in as its host.
   */
  public final ReactionsAgent reactionsAgent = new ReactionsAgent(this);

  public ViewPager viewPager;
  public MigSegmentedControl segmentedControl;
  public TabAdapter tabAdapter;
  public final List items = new ArrayList<>();

  @Override
  public final void onPause() {
    super.onPause();
    reactionsAgent.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ReactionsState s = reactionsAgent.state;
    // Refreshes only when the host flagged a pending refresh, so an ordinary resume does no extra
    // work.
    if (s.host.pendingRefresh) {
      ReactionsState.refresh(s);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    reactionsAgent.onStart();
  }

  @Override
  public final void onStop() {
    super.onStop();
    reactionsAgent.onStop();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactionsAgent.onCreate();
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    reactionsAgent.onAttachFragment(fragment);
  }

  @Override
  public final ComposerCallbacks getComposerCallbacks() {
    return reactionsAgent.getComposerCallbacks();
  }

  @Override
  public final void setActionListener(ActionListener listener) {
    // A null listener ends in a NullPointerException from throw null instead of being stored.
    if (listener == null) {
      throw null;
    }
    reactionsAgent.callbacks = listener;
  }

  @Override
  public final void setActionDispatcher(ActionDispatcher dispatcher) {
    // Same rule as the listener: a null dispatcher raises a NullPointerException.
    if (dispatcher == null) {
      throw null;
    }
    reactionsAgent.actionDispatcher = dispatcher;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // viewPager must already be set here. The layout params are written back only when the height
    // actually differs.
    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
    int desiredHeight = (int) getResources().getDimension(2131165233);
    if (params != null && params.height != desiredHeight) {
      params.height = desiredHeight;
      viewPager.setLayoutParams(params);
    }
  }
}
