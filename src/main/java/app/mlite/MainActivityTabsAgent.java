package app.mlite;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.view.MainActivityTabsAgent$6;
import com.ralteria.mlite.coreui.view.MainFragment;
import com.ralteria.mlite.mesettings.view.MeSettingsFragment;
import com.ralteria.mlite.threadlist.view.ThreadListFragment;

/**
 * The main screen's tabs: page 0 is the thread list, page 1 the contacts tab when its plugin
 * (FriendsTabProvider) gives a fragment class, and the settings tab last.
 */
public final class MainActivityTabsAgent {
    public static final TabTitleFormatter titleFormatter = new CachedFormatter();

    public final MainFragment fragment;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    /** The contacts tab's fragment class, or null when the tab is off. */
    public final Class friendsTabClass;
    /** Set once the fragment's views are gone; the posted tab updates then do nothing. */
    public boolean detached;

    public MainActivityTabsAgent(MainFragment fragment, ViewPager2 pager, TabLayout tabLayout) {
        this.fragment = fragment;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.friendsTabClass = new FriendsTabProvider(new FriendsTabPlugin()).getFragmentClass();
        pager.setAdapter(new FragmentStateAdapter(fragment) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new ThreadListFragment();
                }
                if (position == getItemCount() - 1) {
                    return new MeSettingsFragment();
                }
                return fragment.getChildFragmentManager().getFragmentFactory()
                        .instantiate(fragment.requireContext().getClassLoader(), friendsTabClass.getName());
            }

            @Override
            public int getItemCount() {
                return friendsTabClass == null ? 2 : 3;
            }
        });
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(titleOf(position))).attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.post(new MainActivityTabsAgent$6(MainActivityTabsAgent.this, position));
            }
        });
    }

    private String titleOf(int position) {
        if (position == 0) {
            return fragment.getString(R.string.main_tab_chats);
        }
        return fragment.getString(position == pager.getAdapter().getItemCount() - 1 ? R.string.main_tab_settings : R.string.main_tab_people);
    }

    /**
     * The fragment shown on the page, or null when the page was not created yet (ViewPager2 tags
     * its pages "f" + item id, the id being the position).
     */
    public static Fragment getFragment(MainActivityTabsAgent agent, int index) {
        return agent.fragment.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    /** Sets the tab titles again (the first through the title formatter) unless detached. */
    public static void refresh(MainActivityTabsAgent agent) {
        if (agent.detached) {
            return;
        }
        for (int i = 0; i < agent.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = agent.tabLayout.getTabAt(i);
            CharSequence title = agent.titleOf(i);
            tab.setText(i == 0 ? titleFormatter.format(title) : title);
        }
    }
}
