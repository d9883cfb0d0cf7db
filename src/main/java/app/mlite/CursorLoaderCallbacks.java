/*
 * Routes every loader result through one method, dispatchResult, which picks a handler by testing
 * the runtime type of this against a chain of instanceof checks and then casts obj to the row type
 * that handler expects. Each branch reads the rows and writes them into a screen's state: unseen
 * counts, account auto-switching, media selection, reactions, search, sticker tabs, thread ids,
 * banners, the composer and the message list index. onLoadFinished passes the loaded object and
 * onLoaderReset passes null, so a branch's null handling is what a reset does. A type that matches
 * no check is treated as an UnseenCountCallback.
 */
package app.mlite;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.facebook.mig.lite.segmentedcontrol.MigSegmentedControl;
import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.accounts.view.AccountsActivity;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.search.view.SearchFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignKeyboardFragment;
import com.ralteria.mlite.stickers.plugins.m4Design.composerbuttonm4.view.StickersM4DesignSearchFragment;
import com.ralteria.mlite.stickers.view.StickerKeyboardFragment;
import com.ralteria.mlite.stickers.view.StickerSearchFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses carry the fields each branch reads, such as the fragment, host or state; the
 * behaviour lives here, so a new callback type needs its own instanceof branch ahead of the final
 * cast.
 */
public abstract class CursorLoaderCallbacks implements CursorCallback {
    /**
     * The first matching check wins, so for a class that extended two handled types the outer
     * check would decide. Only the two sticker keyboard branches catch and rethrow, and both close
     * their cursor first.
     */
    public void dispatchResult(Object obj) {
        if (!(this instanceof TopBannerViewState)) {
            if (!(this instanceof ThreadParticipantsCallback)) {
                if (!(this instanceof MessageListCallback)) {
                    if (!(this instanceof ComposerTypeCallback)) {
                        if (!(this instanceof EmptyStateCallback)) {
                            if (!(this instanceof ActionBannerCallback)) {
                                if (!(this instanceof CursorOwnerLoader)) {
                                    if (!(this instanceof ThreadStateCallback)) {
                                        if (!(this instanceof StickerSearchCallback)) {
                                            if (!(this instanceof StickerKeyboardCallback)) {
                                                if (!(this instanceof StickersM4SearchCallback)) {
                                                    if (!(this instanceof StickersM4KeyboardCallback)) {
                                                        if (!(this instanceof KeyRowCallback)) {
                                                            if (!(this instanceof SearchLoaderCallbacks)) {
                                                                if (!(this instanceof ReactionsCallback)) {
                                                                    if (!(this instanceof MessageRequestsFooterHolder)) {
                                                                        if (!(this instanceof SelectedMediaCallback)) {
                                                                            if (!(this instanceof AccountsScrollListener)) {
                                                                                // Fallback branch: sums column 1 over the rows
                                                                                // reached by moveToNext from the cursor's current
                                                                                // position, e.g. rows holding 3, 0 and 5 give 8. A
                                                                                // null result sums to 0, so a reset clears the
                                                                                // counter instead of keeping the old total.
                                                                                UnseenCountCallback unseenCountCallback = (UnseenCountCallback) this;
                                                                                WrappedCursor cursorWrapper = (WrappedCursor) obj;
                                                                                UnseenCounter unseenCounter = unseenCountCallback.unseenCounter;
                                                                                // The trace begun here is closed by the matching end
                                                                                // after the counter is updated; both calls take
                                                                                // fixed integer markers.
                                                                                LacrimaTrace.begin("AccountsUtils.onUnseenCountCursorLoaded", 1058641585);
                                                                                int i2 = 0;
                                                                                if (cursorWrapper != null) {
                                                                                    while (cursorWrapper.moveToNext()) {
                                                                                        i2 += cursorWrapper.cursor.getInt(1);
                                                                                    }
                                                                                }
                                                                                unseenCounter.setUnseenCount(i2);
                                                                                LacrimaTrace.end(-1469355423);
                                                                                return;
                                                                            }
                                                                            // Stores the loaded rows as the selected account and
                                                                            // shows the add-account row whenever a result is
                                                                            // present, hiding it on reset.
                                                                            AccountsScrollListener accountsScrollListener = (AccountsScrollListener) this;
                                                                            Account2 account2 = (Account2) obj;
                                                                            AccountsActivity accountsActivity = accountsScrollListener.activity;
                                                                            accountsActivity.selectedAccount = account2;
                                                                            accountsActivity.addAccountRow.setVisible(account2 != null);
                                                                            // The flag is set before the intent is read, so the
                                                                            // switch_to_user_id extra is acted on at most once
                                                                            // per activity, even if no row matches or more loads
                                                                            // arrive later.
                                                                            if (!accountsActivity.autoSwitchConsidered) {
                                                                                accountsActivity.autoSwitchConsidered = true;
                                                                                String stringExtra = accountsActivity.getIntent().getStringExtra("switch_to_user_id");
                                                                                if (stringExtra != null) {
                                                                                    // Rewinds to before the first row so the scan covers
                                                                                    // every row no matter where earlier code left the
                                                                                    // cursor.
                                                                                    account2.moveToPosition(-1);
                                                                                    while (true) {
                                                                                        if (account2.moveToNext()) {
                                                                                            Cursor cursor = account2.query;
                                                                                            // Column 1 is compared with the extra; the first
                                                                                            // matching row's column 4 goes to switchAccount and
                                                                                            // the scan stops there.
                                                                                            if (stringExtra.equals(cursor.getString(1))) {
                                                                                                AccountBundleFactory.switchAccount(accountsActivity, ((FragmentActivity) accountsActivity).getSupportFragmentManager(), account2, cursor.getString(4));
                                                                                                return;
                                                                                            }
                                                                                        } else {
                                                                                            // Reached only after the scan passes the last row
                                                                                            // without a match: a warning is logged and no switch
                                                                                            // is made.
                                                                                            Logger.warn("AccountsActivity", "Could not find user to auto switch to, id: %s", stringExtra);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            return;
                                                                        }
                                                                        // Updates the media selection count and summary from
                                                                        // rows that expose isSelected and getDisplayName.
                                                                        SelectedMediaCallback selectedMediaCallback = (SelectedMediaCallback) this;
                                                                        SelectableRow mediaCursor = (SelectableRow) obj;
                                                                        MediaSelectionState mediaSelectionState = selectedMediaCallback.state;
                                                                        String str = null;
                                                                        // With the experiment flag on or no result, count
                                                                        // becomes 0 and summary stays null; otherwise two
                                                                        // passes over the rows fill both fields.
                                                                        if (ExperimentConfig.get().getBoolean(1, (short) -32016, false) || mediaCursor == null) {
                                                                            mediaSelectionState.count = 0;
                                                                        } else {
                                                                            // First pass counts selected rows, e.g. four rows
                                                                            // with rows 0 and 2 selected give 2.
                                                                            mediaCursor.moveToPosition(-1);
                                                                            int i3 = 0;
                                                                            while (mediaCursor.moveToNext()) {
                                                                                i3 += mediaCursor.isSelected() ? 1 : 0;
                                                                            }
                                                                            mediaSelectionState.count = i3;
                                                                            StringBuilder sb = new StringBuilder();
                                                                            // Second pass rewinds again and joins the selected
                                                                            // rows' names with a comma and space, e.g. names A
                                                                            // and C give "A, C"; the separator is written only
                                                                            // once the builder holds text.
                                                                            mediaCursor.moveToPosition(-1);
                                                                            while (mediaCursor.moveToNext()) {
                                                                                if (mediaCursor.isSelected()) {
                                                                                    if (sb.length() != 0) {
                                                                                        sb.append(", ");
                                                                                    }
                                                                                    MentionFormatter instance = MentionFormatter.getInstance();
                                                                                    String displayName = mediaCursor.getDisplayName();
                                                                                    // Only non-null names pass through MentionFormatter,
                                                                                    // using the shared instance's options.
                                                                                    if (displayName != null) {
                                                                                        displayName = MentionFormatter.format(instance, displayName, instance.options).toString();
                                                                                    }
                                                                                    sb.append(displayName);
                                                                                }
                                                                            }
                                                                            str = sb.toString();
                                                                        }
                                                                        // Both count and summary are written before
                                                                        // notifyChanged, so the adapter reads them as a
                                                                        // pair.
                                                                        mediaSelectionState.summary = str;
                                                                        mediaSelectionState.adapter.notifyChanged();
                                                                        return;
                                                                    }
                                                                    // Copies the request row count to the activity
                                                                    // state; a null result counts as 0.
                                                                    MessageRequestsFooterHolder messageRequestsFooterHolder = (MessageRequestsFooterHolder) this;
                                                                    RowView footerRows = (CursorRow) obj;
                                                                    messageRequestsFooterHolder.activity.state.count = footerRows == null ? 0 : footerRows.getCount();
                                                                    return;
                                                                }
                                                                // Marks at most one reaction button selected, chosen
                                                                // from the first result row.
                                                                ReactionsCallback reactionsCallback = (ReactionsCallback) this;
                                                                CursorRow cursorRow = (CursorRow) obj;
                                                                ReactionsAnimator reactionsAnimator = reactionsCallback.animator;
                                                                // buttons maps each ImageButton to the Integer code
                                                                // point it stands for; all are deselected first, so
                                                                // a null or empty result leaves none highlighted.
                                                                Map buttonCodePoints = reactionsAnimator.buttons;
                                                                for (ImageButton view : (Set<ImageButton>) buttonCodePoints.keySet()) {
                                                                    view.setSelected(false);
                                                                }
                                                                if (cursorRow != null && cursorRow.moveToFirst()) {
                                                                    // The result set is read at the cursor's
                                                                    // getPosition, and every read in this class is
                                                                    // preceded by a bindCurrentRow call on the same
                                                                    // cursor.
                                                                    cursorRow.bindCurrentRow();
                                                                    CQLResultSet resultSet = cursorRow.query;
                                                                    // If column 3 is set but column 1 is not, the method
                                                                    // returns with all buttons deselected; in every
                                                                    // other case it falls through to choose an emoji.
                                                                    if (resultSet.getString(cursorRow.getPosition(), 3) != null) {
                                                                        cursorRow.bindCurrentRow();
                                                                        if (resultSet.getString(cursorRow.getPosition(), 1) == null) {
                                                                            return;
                                                                        }
                                                                    }
                                                                    cursorRow.bindCurrentRow();
                                                                    String emoji;
                                                                    // Column 1 is preferred and column 2 is the
                                                                    // fallback.
                                                                    if (resultSet.getString(cursorRow.getPosition(), 1) != null) {
                                                                        cursorRow.bindCurrentRow();
                                                                        emoji = resultSet.getString(cursorRow.getPosition(), 1);
                                                                    } else {
                                                                        cursorRow.bindCurrentRow();
                                                                        emoji = resultSet.getString(cursorRow.getPosition(), 2);
                                                                    }
                                                                    // Only the first code point is compared, so an emoji
                                                                    // made of several code points, such as one with a
                                                                    // skin-tone modifier, matches the button whose value
                                                                    // is its base code point.
                                                                    int codePointAt = Character.codePointAt(emoji, 0);
                                                                    for (Map.Entry entry : (Set<Map.Entry>) buttonCodePoints.entrySet()) {
                                                                        ImageButton imageButton = (ImageButton) entry.getKey();
                                                                        boolean z = true;
                                                                        int intValue = ((Integer) entry.getValue()).intValue();
                                                                        if (codePointAt != intValue) {
                                                                            z = false;
                                                                        }
                                                                        // A button is selected exactly when its value equals
                                                                        // that code point. On a match, currentReaction is
                                                                        // rebuilt from that single code point, so trailing
                                                                        // code points of the emoji are not kept, and the
                                                                        // button is shown pressed.
                                                                        imageButton.setSelected(z);
                                                                        if (z) {
                                                                            reactionsAnimator.currentReaction = String.valueOf(Character.toChars(codePointAt));
                                                                            imageButton.setPressed(true);
                                                                        }
                                                                    }
                                                                    return;
                                                                }
                                                                // No rows: buttons stay deselected and
                                                                // currentReaction keeps its previous value.
                                                                return;
                                                            }
                                                            // Hands search rows to the fragment's adapter and
                                                            // marks the search as no longer loading.
                                                            SearchLoaderCallbacks searchFragmentHolder2 = (SearchLoaderCallbacks) this;
                                                            RowView rowView = (RowView) obj;
                                                            SearchFragment searchFragment = searchFragmentHolder2.fragment;
                                                            RecipientAdapter recipientAdapter = searchFragment.searchAdapter;
                                                            // The adapter is created with the fragment's item
                                                            // listener on the first result and cached on the
                                                            // fragment for later loads.
                                                            if (recipientAdapter == null) {
                                                                recipientAdapter = searchFragment.createAdapter(searchFragment.itemListener);
                                                                searchFragment.searchAdapter = recipientAdapter;
                                                            }
                                                            // The adapter receives the rows even when they are
                                                            // null on reset; loading is cleared only afterwards,
                                                            // so the state views updated below see the finished
                                                            // result.
                                                            recipientAdapter.onLoadFinished(rowView);
                                                            searchFragment.loading = false;
                                                            // One timestamp is passed to all three loggers so
                                                            // they record the same finish time.
                                                            long currentTimeMillis = System.currentTimeMillis();
                                                            searchFragment.localContactsLogger.markLoading(currentTimeMillis);
                                                            searchFragment.localThreadsLogger.markLoading(currentTimeMillis);
                                                            searchFragment.serverResultsLogger.markLoading(currentTimeMillis);
                                                            SearchFragment.updateStateViews(searchFragment);
                                                            return;
                                                        }
                                                        // Binds the row, or null on reset, into the binder's
                                                        // target and then refreshes, so the refresh sees the
                                                        // new binding.
                                                        KeyRowCallback keyRowCallback = (KeyRowCallback) this;
                                                        KeyRow keyRow = (KeyRow) obj;
                                                        KeyBinder keyBinder = keyRowCallback.binder;
                                                        keyBinder.target.bind(keyRow);
                                                        keyBinder.notifier.refresh();
                                                        return;
                                                    }
                                                    // Rebuilds the sticker keyboard: the segmented
                                                    // control gets two fixed items, with
                                                    // magnifying-glass and clock icons, followed by one
                                                    // item per row whose name is in stickerNames, and
                                                    // the pager gets a matching page array.
                                                    StickersM4KeyboardCallback stickersM4KeyboardCallback = (StickersM4KeyboardCallback) this;
                                                    WrappedCursor cursorWrapper2 = (WrappedCursor) obj;
                                                    StickersM4DesignKeyboardFragment stickersM4DesignKeyboardFragment = stickersM4KeyboardCallback.fragment;
                                                    List<RowItem> list = stickersM4DesignKeyboardFragment.sections;
                                                    // sections is cleared up front, so repeated loads
                                                    // never stack items from earlier loads.
                                                    list.clear();
                                                    RowItemBuilder rowItemBuilder = new RowItemBuilder();
                                                    ActionIcon actionIcon = ActionIcon.MAGNIFYING_GLASS;
                                                    String searchText = stickersM4DesignKeyboardFragment.requireContext().getString(2131821442);
                                                    rowItemBuilder.icon = actionIcon;
                                                    rowItemBuilder.text = searchText;
                                                    list.add(new RowItem(rowItemBuilder));
                                                    RowItemBuilder rowItemBuilder2 = new RowItemBuilder();
                                                    ActionIcon actionIcon2 = ActionIcon.CLOCK;
                                                    String recentText = stickersM4DesignKeyboardFragment.requireContext().getString(2131821307);
                                                    rowItemBuilder2.icon = actionIcon2;
                                                    rowItemBuilder2.text = recentText;
                                                    list.add(new RowItem(rowItemBuilder2));
                                                    List<String> list2 = stickersM4DesignKeyboardFragment.matchedNames;
                                                    try {
                                                        // With no cursor or no rows, every expected name is
                                                        // logged, the cursor is closed and the method
                                                        // returns before matchedNames is touched. sections
                                                        // then holds only the two fixed items, but the
                                                        // segmented control and pager are not reconfigured.
                                                        if (cursorWrapper2 == null || !cursorWrapper2.moveToFirst()) {
                                                            for (String logStickerPreview : stickersM4DesignKeyboardFragment.stickerNames) {
                                                                StickerPreviewLogger.logStickerPreview(logStickerPreview);
                                                            }
                                                            StreamUtils2.closeQuietly(cursorWrapper2);
                                                            return;
                                                        }
                                                        // Both lists are cleared only once rows exist,
                                                        // keeping their indices paired for the page loop
                                                        // below.
                                                        list2.clear();
                                                        stickersM4DesignKeyboardFragment.matchedLabels.clear();
                                                        do {
                                                            // Column 1 is the name checked against stickerNames,
                                                            // column 2 the image URI and column 3 the label.
                                                            // Names not in stickerNames are skipped; a name
                                                            // present in two rows is added twice and gets two
                                                            // pages.
                                                            Cursor cursor = cursorWrapper2.cursor;
                                                            String string = cursor.getString(1);
                                                            if (stickersM4DesignKeyboardFragment.stickerNames.contains(string)) {
                                                                list2.add(string);
                                                                stickersM4DesignKeyboardFragment.matchedLabels.add(cursor.getString(3));
                                                                RowItemBuilder stickerItemBuilder = new RowItemBuilder();
                                                                stickerItemBuilder.imageUri = cursor.getString(2);
                                                                stickerItemBuilder.label = cursor.getString(3);
                                                                list.add(new RowItem(stickerItemBuilder));
                                                            }
                                                        } while (cursorWrapper2.moveToNext());
                                                    } catch (Throwable th) {
                                                        // Any exception closes the cursor before it is
                                                        // rethrown; the normal path closes it right after
                                                        // the loop.
                                                        StreamUtils2.closeQuietly(cursorWrapper2);
                                                        throw th;
                                                    }
                                                    StreamUtils2.closeQuietly(cursorWrapper2);
                                                    // Logs every expected name that no row matched, as
                                                    // the no-rows case does for all names.
                                                    for (String str2 : stickersM4DesignKeyboardFragment.stickerNames) {
                                                        if (!list2.contains(str2)) {
                                                            StickerPreviewLogger.logStickerPreview(str2);
                                                        }
                                                    }
                                                    // Pages 0 and 1 are fixed and matched names follow
                                                    // from index 2, the same order as the items in
                                                    // sections, e.g. three matches give an array of 5.
                                                    StickerTab[] pageArr = new StickerTab[(list2.size() + 2)];
                                                    stickersM4DesignKeyboardFragment.tabs = pageArr;
                                                    int i6 = 0;
                                                    pageArr[0] = new RecentStickersPage(stickersM4DesignKeyboardFragment);
                                                    pageArr[1] = new PopularStickersPage(stickersM4DesignKeyboardFragment);
                                                    while (i6 < list2.size()) {
                                                        String str3 = list2.get(i6);
                                                        StickerPackPage stickerPackPage = new StickerPackPage(stickersM4DesignKeyboardFragment, stickersM4DesignKeyboardFragment.matchedLabels.get(i6), str3);
                                                        // matchedLabels is cleared together with
                                                        // matchedNames, so get(i6) lines up with
                                                        // matchedNames.
                                                        stickersM4DesignKeyboardFragment.tabs[i6 + 2] = stickerPackPage;
                                                        i6++;
                                                    }
                                                    // The pager is given its adapter before the control
                                                    // config that references the same pager is built.
                                                    stickersM4DesignKeyboardFragment.viewPager.setAdapter(new StickerPagerAdapter(stickersM4DesignKeyboardFragment.getChildFragmentManager(), stickersM4DesignKeyboardFragment.tabs));
                                                    MigSegmentedControl migSegmentedControl = stickersM4DesignKeyboardFragment.segmentedControl;
                                                    // The control is configured from scratch on each
                                                    // load with the first item selected, the fragment's
                                                    // listener and color, and scrolling allowed.
                                                    SegmentedControlConfigBuilder configBuilder = new SegmentedControlConfigBuilder();
                                                    configBuilder.items = list;
                                                    configBuilder.listener = stickersM4DesignKeyboardFragment.listener;
                                                    configBuilder.collectorId = CollectorIds.DISK_CACHE_READ;
                                                    configBuilder.selectedIndex = 0;
                                                    configBuilder.colorRes = stickersM4DesignKeyboardFragment.colorRes;
                                                    configBuilder.scrollable = true;
                                                    configBuilder.pager = stickersM4DesignKeyboardFragment.viewPager;
                                                    migSegmentedControl.setConfig(configBuilder.build());
                                                    return;
                                                }
                                                // Null results, as on reset, are ignored, and
                                                // results apply only while the fragment is attached
                                                // to an activity.
                                                StickersM4SearchCallback stickersM4SearchCallback = (StickersM4SearchCallback) this;
                                                WrappedCursor cursorWrapper3 = (WrappedCursor) obj;
                                                if (cursorWrapper3 != null) {
                                                    StickersM4DesignSearchFragment stickersM4DesignSearchFragment = stickersM4SearchCallback.fragment;
                                                    if (stickersM4DesignSearchFragment.getActivity() != null) {
                                                        stickersM4DesignSearchFragment.loading = false;
                                                        StickersM4DesignSearchFragment.updateResults(stickersM4DesignSearchFragment);
                                                        // The empty view is hidden only when rows exist and
                                                        // the view has been created; zero rows leave its
                                                        // visibility as it was.
                                                        if (cursorWrapper3.getCount() > 0 && stickersM4DesignSearchFragment.emptyView != null) {
                                                            stickersM4DesignSearchFragment.emptyView.setVisibility(View.GONE);
                                                        }
                                                        // resultCursor is cleared only after updateResults
                                                        // has run.
                                                        stickersM4DesignSearchFragment.resultCursor = null;
                                                        return;
                                                    }
                                                    return;
                                                }
                                                return;
                                            }
                                            // Names the pack tabs and loads their icons; runs only
                                            // while the fragment is added.
                                            StickerKeyboardCallback stickerKeyboardCallback = (StickerKeyboardCallback) this;
                                            WrappedCursor cursorWrapper4 = (WrappedCursor) obj;
                                            StickerKeyboardFragment stickerKeyboardFragment = stickerKeyboardCallback.fragment;
                                            if (stickerKeyboardFragment.isAdded()) {
                                                int size = stickerKeyboardFragment.stickerNames.size();
                                                // One flag per position in stickerNames, set when
                                                // that name's row has an image URI; the loop sets
                                                // each to false explicitly.
                                                boolean[] zArr = new boolean[size];
                                                for (int i7 = 0; i7 < size; i7++) {
                                                    zArr[i7] = false;
                                                }
                                                try {
                                                    // With no rows every expected name is logged, the
                                                    // cursor closed and pageTabs left as it was.
                                                    if (cursorWrapper4 == null || !cursorWrapper4.moveToFirst()) {
                                                        for (String logStickerPreview2 : stickerKeyboardFragment.stickerNames) {
                                                            StickerPreviewLogger.logStickerPreview(logStickerPreview2);
                                                        }
                                                        StreamUtils2.closeQuietly(cursorWrapper4);
                                                        return;
                                                    }
                                                    // requireView throws IllegalStateException if the
                                                    // fragment has no view, which the catch below turns
                                                    // into close and rethrow.
                                                    TabLayout tabLayout = (TabLayout) stickerKeyboardFragment.requireView().findViewById(2131297075);
                                                    ArrayList<String> arrayList = stickerKeyboardFragment.stickerNames;
                                                    // pageTabs is rebuilt with one null slot per name so
                                                    // set(position, ...) works for any position; names
                                                    // with no row keep a null slot.
                                                    stickerKeyboardFragment.pageTabs = new ArrayList<>(arrayList.size());
                                                    for (int i8 = 0; i8 < arrayList.size(); i8++) {
                                                        stickerKeyboardFragment.pageTabs.add(null);
                                                    }
                                                    do {
                                                        Cursor cursor = cursorWrapper4.cursor;
                                                        String string2 = cursor.getString(1);
                                                        // positionByName gives a name's index in
                                                        // stickerNames; rows with unknown names are skipped.
                                                        Integer num = stickerKeyboardFragment.positionByName.get(string2);
                                                        if (num != null) {
                                                            int intValue2 = num.intValue();
                                                            // Two tabs come before the packs, so the tab index
                                                            // is position + 2, e.g. position 0 is tab 2; the tab
                                                            // text is the row's column 3 label.
                                                            int i9 = intValue2 + 2;
                                                            String string3 = cursor.getString(3);
                                                            TabLayout.Tab tabAt = tabLayout.getTabAt(i9);
                                                            tabAt.setText(string3);
                                                            String string4 = cursor.getString(2);
                                                            if (string4 != null) {
                                                                zArr[intValue2] = true;
                                                            }
                                                            // The target is stored for every known row, even one
                                                            // without an image URI; a row without one then skips
                                                            // the image request.
                                                            TabIconTarget tabIconTarget = new TabIconTarget(stickerKeyboardFragment, tabLayout, i9, num);
                                                            stickerKeyboardFragment.pageTabs.set(intValue2, tabIconTarget);
                                                            if (string4 == null) {
                                                                continue;
                                                            }
                                                            // The cast assumes the shared image source is a
                                                            // PicassoRequestSource; any other type throws
                                                            // ClassCastException.
                                                            ImageLoadSource imageSource = ImageLoadSource.get();
                                                            PicassoRequestSource picassoRequestSource = (PicassoRequestSource) imageSource;
                                                            // string4 is non-null here; rows without an image
                                                            // URI build no request.
                                                            Uri parse = Uri.parse(string4);
                                                            ImageCallerContext of = new ImageCallerContext("sticker");
                                                            AnalyticsImageRequest build = new AnalyticsImageRequest(parse, of, picassoRequestSource);
                                                            // The return value is unused; the call throws
                                                            // IllegalStateException when the fragment has no
                                                            // context.
                                                            stickerKeyboardFragment.requireContext();
                                                            ImageRequestSettings imageRequestParams = build.request;
                                                            // The placeholder may be set once and only while
                                                            // placeholders are enabled; either violation throws,
                                                            // and the catch closes the cursor before rethrowing.
                                                            if (!imageRequestParams.placeholderEnabled) {
                                                                throw new IllegalStateException("Already explicitly declared as no placeholder.");
                                                            }
                                                            if (imageRequestParams.placeholderDrawable != null) {
                                                                throw new IllegalStateException("Placeholder image already set.");
                                                            }
                                                            imageRequestParams.placeholderResId = 2131231185;
                                                            build.loadInto(tabIconTarget, null);
                                                        }
                                                    } while (cursorWrapper4.moveToNext());
                                                } catch (Throwable th2) {
                                                    StreamUtils2.closeQuietly(cursorWrapper4);
                                                    throw th2;
                                                }
                                                StreamUtils2.closeQuietly(cursorWrapper4);
                                                // Logs each name whose row lacked an image URI or
                                                // that had no row at all.
                                                for (int i10 = 0; i10 < size; i10++) {
                                                    if (!zArr[i10]) {
                                                        StickerPreviewLogger.logStickerPreview(stickerKeyboardFragment.stickerNames.get(i10));
                                                    }
                                                }
                                                return;
                                            } else {
                                                return;
                                            }
                                        } else if (obj != null) {
                                            // Only a non-null result refreshes, and only while the
                                            // fragment is added; the rows themselves are not read
                                            // here.
                                            StickerSearchCallback stickerSearchCallback = (StickerSearchCallback) this;
                                            StickerSearchFragment stickerSearchFragment = stickerSearchCallback.fragment;
                                            if (stickerSearchFragment.isAdded()) {
                                                stickerSearchFragment.loading = false;
                                                StickerSearchFragment.refreshResults(stickerSearchFragment);
                                                return;
                                            }
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        // Collects a thread key per row into a ThreadCollector
                                        // shared by the index and the state.
                                        ThreadStateCallback threadStateCallback = (ThreadStateCallback) this;
                                        ThreadRowCursor2 threadRowCursor2 = (ThreadRowCursor2) obj;
                                        ThreadIndexState threadIndexState = threadStateCallback.state;
                                        ThreadCollector threadCollector = null;
                                        // The collector is built only when the gate is on and the
                                        // cursor is open; otherwise null is stored, dropping any
                                        // ids from an earlier load.
                                        if (FeatureGate2.isEnabled() && threadRowCursor2 != null && !threadRowCursor2.isClosed()) {
                                            ThreadCollector threadCollector2 = new ThreadCollector();
                                            threadRowCursor2.moveToPosition(-1);
                                            while (threadRowCursor2.moveToNext()) {
                                                // Each row adds the key of a ThreadKey made from the
                                                // ONE_TO_ONE: prefix and the row's getThumbnailPath
                                                // value.
                                                threadCollector2.add(ThreadKey.create("ONE_TO_ONE:", threadRowCursor2.getThumbnailPath()).key);
                                            }
                                            threadCollector = threadCollector2;
                                        }
                                        // The index and the state hold the same collector
                                        // instance, or both hold null.
                                        threadIndexState.index.ids = threadCollector;
                                        threadIndexState.threadIds = threadCollector;
                                        return;
                                    }
                                } else {
                                    // Ends a perf marker on the first empty result and tells the
                                    // owner that loading finished.
                                    CursorOwnerLoader baseSourceImpl = (CursorOwnerLoader) this;
                                    RowView rowView2 = (RowView) obj;
                                    OwnerRef ownerRef = baseSourceImpl.owner;
                                    // The marker is tagged and ended at most once: markerStarted
                                    // becomes true after the first non-null result with zero rows,
                                    // and null results or results with rows skip it.
                                    if (!ownerRef.markerStarted && rowView2 != null && rowView2.getCount() == 0) {
                                        String emptyTag = StringUtil.concat("is_empty:", "true");
                                        PerfMarkers.logger.markerTag(15269900, emptyTag);
                                        PerfMarkers.markerEnd(15269900, (short) 2);
                                        ownerRef.markerStarted = true;
                                    }
                                    // loading is cleared on every result, reset included, before
                                    // the owner is notified.
                                    ownerRef.loading = false;
                                    OwnerRef.notifyOwner(ownerRef);
                                    return;
                                }
                            } else {
                                // Shows the banner when the first row's capabilities pass the
                                // visibility check with value 27; nothing here hides it, so once
                                // shown it stays visible across later loads and resets.
                                ActionBannerCallback actionBannerCallback = (ActionBannerCallback) this;
                                ProfileRowApi profileRowApi = (ProfileRowApi) obj;
                                if (profileRowApi != null && profileRowApi.moveToFirst() && ActionVisibility.isVisible(27, profileRowApi.getCapabilities())) {
                                    actionBannerCallback.host.bannerView.setVisibility(View.VISIBLE);
                                    return;
                                }
                                return;
                            }
                        } else {
                            EmptyStateCallback emptyStateCallback = (EmptyStateCallback) this;
                            CursorRow cursorRow2 = (CursorRow) obj;
                            if (cursorRow2 != null) {
                                // 0 and 8 are View.VISIBLE and View.GONE, so the empty view is
                                // hidden when rows exist. A null result leaves it as it is.
                                emptyStateCallback.host.emptyView.setVisibility(cursorRow2.getCount() > 0 ? 8 : 0);
                                return;
                            }
                            return;
                        }
                    } else {
                        // obj is not read here; the branch only forwards a message-list update to
                        // the inline composer when that composer is enabled.
                        ComposerTypeState composerTypeState = ((ComposerTypeCallback) this).host.composerHolder.component.composerType;
                        // The shared id counter goes up once per traced interface call, up to
                        // three times in this branch.
                        AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
                        atomicInteger.getAndIncrement();
                        TraceSection traceSection = composerTypeState.tracer;
                        // begin is matched by end in the outer finally and beginChild by close in
                        // the inner one, so both traces close even if a step throws.
                        traceSection.begin("mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onMessageListUpdated");
                        try {
                            if (ComposerTypeState.isInlineComposerEnabled(composerTypeState)) {
                                atomicInteger.getAndIncrement();
                                traceSection.beginChild("mlite.threadview.core.inlinecomposer.InlineComposerImplementation", "mlite.threadview.composertype.ComposerTypeInterfaceSpec", "onMessageListUpdated");
                                try {
                                    InlineComposerState inlineComposerState = composerTypeState.inlineComposerState;
                                    // The inline composer state is created on first use and stored
                                    // back so later updates reuse it.
                                    if (inlineComposerState == null) {
                                        inlineComposerState = new InlineComposerState();
                                    }
                                    composerTypeState.inlineComposerState = inlineComposerState;
                                    ComposerBarHolder composerBarHolder = inlineComposerState.entryPoint;
                                    // Without an entry point nothing more happens; with one, only
                                    // a begin and end trace pair is emitted.
                                    if (composerBarHolder != null) {
                                        ComposerButtonStates composerButtonStates = composerBarHolder.bindings.buttonStates;
                                        atomicInteger.getAndIncrement();
                                        composerButtonStates.traceLogger.begin("mlite.threadview.inlinecomposer.ComposerEntryPointInterfaceSpec", "onMessageListUpdated");
                                        composerButtonStates.traceLogger.end();
                                    }
                                } finally {
                                    traceSection.close();
                                }
                            }
                        } finally {
                            traceSection.end();
                        }
                        return;
                    }
                } else {
                    // Updates message actions with the new file rows and rebuilds the message
                    // list's id-to-position index.
                    MessageListCallback messageListCallback = (MessageListCallback) this;
                    FileRowApi fileRowApi = (FileRowApi) obj;
                    MessageActions messageActions = messageListCallback.host.components.messageActions;
                    // Message actions get the rows only when not disabled; the index below is
                    // updated either way.
                    if (!messageActions.disabled) {
                        MessageItemData messageItemData = messageActions.itemData;
                        messageItemData.rowHolder.fileRow = fileRowApi;
                        messageItemData.listener.onFileRowChanged(fileRowApi);
                        messageActions.refresh();
                    }
                    MessageListState messageListState = messageListCallback.host.components.messageList;
                    FileIndex fileIndex = messageListState.index;
                    // Reset path: the map and row are cleared, and the adapter is notified only if
                    // there were keys to drop.
                    if (fileRowApi == null) {
                        fileIndex.longMap.clear();
                        fileIndex.fileRow = null;
                        if (!fileIndex.keys.isEmpty()) {
                            fileIndex.keys.clear();
                        } else {
                            return;
                        }
                    } else {
                        fileIndex.fileRow = fileRowApi;
                        fileIndex.longMap.clear();
                        int count = fileRowApi.getCount();
                        // Maps each row's file id, parsed as a long, to its position; ids that do
                        // not parse, null ones included, are left out, e.g. ids 12, x and 40 give
                        // 12 to 0 and 40 to 2.
                        for (int i11 = 0; i11 < count; i11++) {
                            fileRowApi.moveToPosition(i11);
                            try {
                                fileIndex.longMap.put(Long.parseLong(fileRowApi.getFileId()), i11);
                            } catch (NumberFormatException unused2) {
                            }
                        }
                        // Drop keys that no longer have a row, then put pending keys that now have one at the front.
                        ArrayList keys = fileIndex.keys;
                        boolean removedKeys = false;
                        int keyIndex = 0;
                        // The index advances only when nothing was removed, because remove shifts
                        // the next key into the current slot, e.g. keys 5, 7, 9 with 7 gone end as
                        // 5, 9.
                        while (keyIndex < keys.size()) {
                            if (fileIndex.longMap.get((Long) keys.get(keyIndex), null) == null) {
                                keys.remove(keyIndex);
                                removedKeys = true;
                                continue;
                            }
                            keyIndex++;
                        }
                        ArrayList pendingKeys = fileIndex.pendingKeys;
                        int pendingCount = pendingKeys.size();
                        boolean addedKeys = false;
                        int insertAt = 0;
                        // Matching pending keys go in from index 0 upward, keeping their own order
                        // ahead of surviving keys, e.g. pending 3, 4 on keys 5, 9 give 3, 4, 5, 9;
                        // pending keys without a row are dropped by the clear below.
                        for (int i13 = 0; i13 < pendingCount; i13++) {
                            Long pendingKey = (Long) pendingKeys.get(i13);
                            if (fileIndex.longMap.get(pendingKey, null) != null) {
                                keys.add(insertAt, pendingKey);
                                insertAt++;
                                addedKeys = true;
                            }
                        }
                        pendingKeys.clear();
                        // The adapter is notified only when the key list changed; a new fileRow
                        // with the same keys does not trigger it.
                        if (!removedKeys && !addedKeys) {
                            return;
                        }
                    }
                    messageListState.adapter.notifyDataSetChanged();
                    return;
                }
            }
            // Fills admin-message participant names from the loaded rows, inside trace sections.
            ThreadParticipantsCallback threadParticipantsCallback = (ThreadParticipantsCallback) this;
            CursorRow cursorRow3 = (CursorRow) obj;
            MessageContentComponent messageContentComponent = threadParticipantsCallback.host.components.messageActions.contentHolder.holder.content;
            AtomicInteger atomicInteger2 = PluginInterfaceFactory.nextId;
            atomicInteger2.getAndIncrement();
            TraceSection traceSection2 = messageContentComponent.trace;
            traceSection2.begin("mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onThreadParticipantsWithSelfLoaded");
            try {
                // Names are updated only when the component is ready, though the outer trace
                // begins and ends in every case.
                if (MessageContentComponent.isReady(messageContentComponent)) {
                    atomicInteger2.getAndIncrement();
                    traceSection2.beginChild("mlite.threadview.core.messageadapter.admin.MessageContentAdminPseudoAdapter", "mlite.threadview.messagecontent.MessageContentPseudoAdapterInterfaceSpec", "onThreadParticipantsWithSelfLoaded");
                    try {
                        AdminMessageState adminMessageState = ((MessageContentAdapterHolder) messageContentComponent.adapterHolder).state;
                        // names is rebuilt only when there is at least one row; a null or empty
                        // result keeps the previous names and threadName.
                        if (cursorRow3 != null && cursorRow3.moveToFirst()) {
                            adminMessageState.names.clear();
                            int count = cursorRow3.getCount();
                            // Visits rows by absolute position; column 1 is the key and column 4
                            // the value stored in names.
                            for (int i12 = 0; i12 < count; i12++) {
                                cursorRow3.moveToPosition(i12);
                                cursorRow3.bindCurrentRow();
                                CQLResultSet resultSet = cursorRow3.query;
                                String string5 = resultSet.getString(cursorRow3.getPosition(), 1);
                                cursorRow3.bindCurrentRow();
                                adminMessageState.names.put(string5, resultSet.getString(cursorRow3.getPosition(), 4));
                            }
                            ThreadKey threadKey = adminMessageState.threadKey;
                            // For a thread that is not a group, threadName comes from names under
                            // getOneToOneId.
                            if (!threadKey.isGroup()) {
                                adminMessageState.threadName = (String) adminMessageState.names.get(threadKey.getOneToOneId());
                            }
                        }
                    } finally {
                        traceSection2.close();
                    }
                }
            } finally {
                traceSection2.end();
            }
            return;
        }
        // Shows one top banner chosen from column 1 of the first row.
        TopBannerViewState topBannerViewState = (TopBannerViewState) this;
        CursorRow cursorRow4 = (CursorRow) obj;
        // With no rows the layout is emptied unless it holds a view tagged local_sticky_banner, in
        // which case nothing is removed.
        if (cursorRow4 == null || !cursorRow4.moveToFirst()) {
            FrameLayout frameLayout = topBannerViewState.mLayout;
            if (frameLayout.findViewWithTag("local_sticky_banner") == null) {
                frameLayout.removeAllViews();
                return;
            }
            return;
        }
        TopBannerController topBannerController = topBannerViewState.mTopBannerController;
        cursorRow4.bindCurrentRow();
        CQLResultSet bannerResultSet = cursorRow4.query;
        // The banner is built from column 1 and the thread key; a null view leaves the current
        // banner in place.
        View createBanner = topBannerController.createBanner(bannerResultSet.getInteger(cursorRow4.getPosition(), 1), topBannerViewState.mThreadKey);
        if (createBanner != null) {
            FrameLayout frameLayout2 = topBannerViewState.mLayout;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the banner.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            // Removing all views first keeps at most one banner, replacing a sticky one too.
            frameLayout2.removeAllViews();
            frameLayout2.addView(createBanner, layoutParams);
            cursorRow4.bindCurrentRow();
            // The same column, read again after rebinding, chooses between fadeTo with 0 and
            // transitionTo with a resource id.
            if (topBannerController.shouldDisableElevation(bannerResultSet.getInteger(cursorRow4.getPosition(), 1))) {
                ViewEffects.fadeTo(frameLayout2, 0.0f);
            } else {
                ViewEffects.transitionTo(frameLayout2, 2131165201);
            }
        }
    }

    @Override
    public final void onLoaderReset() {
        dispatchResult(null);
    }

    /**
     * Both entry points are final, so subclasses cannot route results around dispatchResult.
     */
    @Override
    public final void onLoadFinished(Object obj) {
        dispatchResult(obj);
    }
}
