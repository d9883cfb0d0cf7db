/*
 * Fills one vertical list with a small row view for each settings row of four sources, in a fixed
 * order, and rebuilds it whenever the shared row listener's refresh hook fires. The sources are
 * created together with the view and share one navigator, one store and one listener.
 * onViewCreated must run first: it creates the sources that onStart and onStop walk, and it sets
 * the refresh hook that onDestroyView clears again.
 */
package com.ralteria.mlite.mesettings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.mlite.AboutInfoRowProvider;
import app.mlite.ChildViewIds;
import app.mlite.ComposerCallbacks;
import app.mlite.ContextThemeHelper;
import app.mlite.MainSettingsRowProvider;
import app.mlite.MessageSettingsRowProvider;
import app.mlite.MigSubtitleUtil;
import app.mlite.MigTitleUtil;
import app.mlite.RowUpdateListener;
import app.mlite.SettingsNavigator;
import app.mlite.SettingsRow;
import app.mlite.SettingsRows;
import app.mlite.SettingsRowsSource;
import app.mlite.SettingsStore;
import app.mlite.ThemeColorMapper;
import app.mlite.ViewUtils;

import com.facebook.mig.lite.list.template.small.MigSmallListItemView;
import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The settings tab of the main screen: the rows of each settings row source (notifications, data
 * and storage, stories, people, app updates; active status, message requests; switch account,
 * data control, report a problem, help, privacy; about), one small list item each. A tap runs the
 * row's action; the rows are read again when a source says that they changed, and the sources
 * follow what they show while the screen is started.
 */
public final class MeSettingsFragment extends MLiteBaseFragment {
    /**
     * Handed to all four sources; while the view exists, its list.onRefresh points at bindRows, so
     * a report from any source redraws every row.
     */
    public final RowUpdateListener rowListener = new RowUpdateListener();
    /**
     * The order of this list is the order of the rows on screen; it is built anew on each
     * onViewCreated.
     */
    public List<SettingsRowsSource> sources;
    /**
     * Null once the view is destroyed, which bindRows checks before touching it.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.me_settings_list);
        Context context = requireContext();
        SettingsNavigator navigator = new SettingsNavigator(requireActivity());
        // The same store is passed to three sources directly and wrapped in a SettingsStore for
        // the third.
        ComposerCallbacks loads = getStore();
        sources = Arrays.asList(
                new MainSettingsRowProvider(context, navigator, loads, rowListener),
                new MessageSettingsRowProvider(context, navigator, loads, rowListener),
                new SettingsRows(context, navigator, new SettingsStore(loads), rowListener),
                new AboutInfoRowProvider(context, navigator, loads, rowListener));
        // The hook is set before the first bind, so any change reported from here on redraws the
        // list.
        rowListener.list.onRefresh = this::bindRows;
        // The list is filled at once rather than waiting for a source to report a change.
        bindRows();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sources exist here because the fragment lifecycle calls onViewCreated before
        // onStart.
        for (SettingsRowsSource source : sources) {
            source.onStart();
        }
    }

    @Override
    public void onStop() {
        for (SettingsRowsSource source : sources) {
            source.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing the hook stops a late report from rebinding into a view that is gone; nulling
        // list also makes bindRows return early.
        rowListener.list.onRefresh = null;
        list = null;
        super.onDestroyView();
    }

    private void bindRows() {
        if (list == null) {
            return;
        }
        // Every refresh rebuilds from scratch, so three rows stay three rows after any number of
        // refreshes rather than piling up.
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (SettingsRowsSource source : sources) {
            for (Object row : source.getRowData()) {
                // Null entries are skipped; every other entry is cast to SettingsRow, and an entry
                // of another type throws ClassCastException.
                if (row != null) {
                    list.addView(bindRow((SettingsRow) row, inflater));
                }
            }
        }
    }

    private View bindRow(SettingsRow row, LayoutInflater inflater) {
        // Inflated with the list as parent for its layout params but not attached; bindRows adds
        // it.
        MigSmallListItemView item = (MigSmallListItemView) inflater.inflate(R.layout.me_settings_detail_row, list, false);
        item.setTag(row.key);
        MigTitleUtil.setTitle(item, row.title, false);
        MigSubtitleUtil.setSubtitle(item, row.subtitle, true);
        // A badge with count 3 shows the text "3"; a row without a badge gets null accessory text.
        MigSubtitleUtil.setAccessoryText(item, row.badge == null ? null : String.valueOf(row.badge.count));
        if (row.icon == null) {
            ViewUtils.hideView(item.tileContainer);
        } else {
            ImageView icon = (ImageView) ViewUtils.findChild(item.tileContainer, ChildViewIds.IMAGE);
            icon.setImageResource(row.icon.drawableRes);
            // rowColor takes precedence over the theme color; with neither set, the icon keeps the
            // drawable's own colors.
            if (row.rowColor != null) {
                icon.setColorFilter(row.rowColor.argb);
            } else if (row.color != null) {
                icon.setColorFilter(new ThemeColorMapper().getColor(ContextThemeHelper.getColorScheme(requireContext()), row.color));
            }
        }
        // Rows without a handler get no click listener at all.
        if (row.clickHandler != null) {
            item.setOnClickListener(v -> row.clickHandler.onRowClick());
        }
        return item;
    }
}
