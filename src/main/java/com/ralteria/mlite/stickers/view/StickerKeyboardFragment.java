package com.ralteria.mlite.stickers.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.mlite.AsyncListController;
import app.mlite.AttachmentHolder;
import app.mlite.ComposerDelegate;
import app.mlite.CoreDbProvider;
import app.mlite.RowSubscription;
import app.mlite.StickerKeyboardCallback;
import app.mlite.StickerPacksQuery;
import app.mlite.StickerTabTarget;
import app.mlite.TabIconTarget;

import com.google.android.material.tabs.TabLayout;
import com.ralteria.mlite.R;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickerGridFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The sticker keyboard under the composer input. Its arguments name the thread ("ThreadKey.key")
 * and the sticker packs it offers ("stickerPackIds"). A pack's tab shows the pack's stickers; a
 * tapped sticker is sent through the composer that shows the keyboard.
 */
public final class StickerKeyboardFragment extends Fragment {
    /** The offered sticker packs (ids), in tab order after the two leading tabs. */
    public ArrayList<String> stickerNames = new ArrayList<>();
    /** Each pack's index in stickerNames. */
    public final Map<String, Integer> positionByName = new HashMap<>();
    /** The icon target of each pack's tab, by the pack's index. */
    public ArrayList<TabIconTarget> pageTabs = new ArrayList<>();
    /** The tab icon loads in flight, by their key; a load leaves when it is done. */
    public final Map<Integer, StickerTabTarget> tabIcons = new HashMap<>();
    /** The tab icons' images, kept while the tabs show them. */
    public final AttachmentHolder attachmentHolder = new AttachmentHolder();
    private RowSubscription subscription;
    /** Where a tapped sticker is sent. */
    public ComposerDelegate partial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> packIds = requireArguments().getStringArrayList("stickerPackIds");
        stickerNames = packIds != null ? new ArrayList<>(packIds) : new ArrayList<>();
        positionByName.clear();
        for (int i = 0; i < stickerNames.size(); i++) {
            positionByName.put(stickerNames.get(i), i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sticker_keyboard, container, false);
    }

    /**
     * The tabs are search, recent, then one per offered pack; the stored packs give their tabs a
     * label and an icon when they load, and again whenever the packs table changes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabs = view.findViewById(R.id.sticker_tabs);
        tabs.addTab(tabs.newTab().setText(R.string.stickers_search));
        tabs.addTab(tabs.newTab().setText(R.string.stickers_recent));
        for (int i = 0; i < stickerNames.size(); i++) {
            tabs.addTab(tabs.newTab());
        }
        AsyncListController packs = new AsyncListController(new StickerPacksQuery(stickerNames), CoreDbProvider.instance);
        packs.listeners.add(new StickerKeyboardCallback(this));
        subscription = packs.start();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() >= 2) {
                    Bundle args = new Bundle();
                    args.putString(StickerGridFragment.ARG_SOURCE, stickerNames.get(tab.getPosition() - 2));
                    StickerGridFragment grid = new StickerGridFragment();
                    grid.setArguments(args);
                    getChildFragmentManager().beginTransaction().replace(R.id.sticker_grid, grid).commitNow();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.registry.unregister(subscription.token);
            subscription = null;
        }
        super.onDestroyView();
    }
}
