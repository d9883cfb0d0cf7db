package com.facebook.mig.lite.bottomsheet.menu;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ActionItem;
import app.mlite.ActionListAdapter;

import com.facebook.mig.lite.bottomsheet.MigBottomSheetFragment;

import java.util.List;

/**
 * Bottom sheet that lists action items (icon, label, click listener). The caller sets payload and
 * then calls show, which builds the list; the sheet (the app's bottom sheet) holds the list, and
 * one recreated without its list closes itself.
 */
public class MigBottomSheetMenu extends MigBottomSheetFragment {
    public List<ActionItem> payload;

    /** Builds the list of the payload's items with the given context and shows the sheet. */
    public void show(FragmentManager fragmentManager, String tag, Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ActionListAdapter adapter = new ActionListAdapter();
        if (payload != null) {
            adapter.items = payload;
        }
        list.setAdapter(adapter);
        contentView = list;
        show(fragmentManager, tag);
    }
}
