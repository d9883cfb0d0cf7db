package com.ralteria.mlite.coreui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.mlite.MainActivityLifecycle;
import app.mlite.MainActivityTabsAgent;
import app.mlite.MainFragmentBinder;
import app.mlite.MainFragmentDelegate;
import app.mlite.ThemeManager;

import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.google.android.material.tabs.TabLayout;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

/**
 * The main screen's content: the tab strip over the pager (thread list, contacts). Its
 * arguments hold the first page under "tab_index_arg".
 */
public final class MainFragment extends MLiteBaseFragment {
    public MainFragmentDelegate delegate;
    public MainFragmentBinder binder;
    public MainActivityTabsAgent tabsAgent;
    public MainActivityLifecycle lifecycle;

    /** The fragment with its lifecycle plugins set up, made on first use. */
    public static MainFragment getLifecycleHost(MainFragment fragment) {
        if (fragment.lifecycle == null) {
            fragment.lifecycle = new MainActivityLifecycle(fragment.requireContext());
        }
        return fragment;
    }

    /** After a fresh login the tabs start again on the thread list. */
    public static void handleNewLogin(MainFragment fragment) {
        if (fragment.tabsAgent != null) {
            fragment.tabsAgent.pager.setCurrentItem(0, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(requireContext());
        // The labels take the colour scheme's text colours: the chosen tab's, and a hint's.
        MigColorScheme scheme = ThemeManager.get(requireContext());
        tabs.setTabTextColors(scheme.getHintTextColor(), scheme.getPrimaryTextColor());
        ViewPager2 pager = new ViewPager2(requireContext());
        pager.setId(R.id.main_pager);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tabsAgent = new MainActivityTabsAgent(this, pager, tabs);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            pager.setCurrentItem(args == null ? 0 : args.getInt("tab_index_arg", 0), false);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        tabsAgent.tabLayout.post(new MainActivityTabsAgent$3(tabsAgent));
    }

    @Override
    public void onDestroyView() {
        tabsAgent.detached = true;
        tabsAgent = null;
        super.onDestroyView();
    }
}
