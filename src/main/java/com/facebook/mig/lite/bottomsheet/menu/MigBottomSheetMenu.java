package com.facebook.mig.lite.bottomsheet.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ActionItem;
import app.mlite.ActionListAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet that lists action items (icon, label, click listener). The caller sets payload and
 * then calls show, which builds the list; a sheet recreated without its list closes itself.
 */
public class MigBottomSheetMenu extends BottomSheetDialogFragment {
    public List<ActionItem> payload;
    public View contentView;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (contentView == null) {
            dismissAllowingStateLoss();
        }
    }
}
