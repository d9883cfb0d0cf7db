/*
 * Turns a block-details cursor into the block screen. It first builds a dialog config titled with
 * the person's name. It then builds a list of plugin-provided rows (two block rows and a
 * learn-more row) and hands it to the presenter's adapter. This work happens only while the holder
 * still has a row; an empty cursor calls the presenter's refresh callback instead.
 * buildBulletedText supplies the bulleted descriptions that the rows use.
 */
package app.mlite;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import java.util.ArrayList;
import java.util.List;

public final class BlockViewRowCallback implements CursorCallback {
    /**
     * Shared with whoever runs the query; its row field is read on each result and may be null.
     */
    public final BlockViewRowHolder holder;

    public BlockViewRowCallback(BlockViewRowHolder blockViewRowHolder) {
        this.holder = blockViewRowHolder;
    }

    /**
     * Failures are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public final void onError() {
    }

    /**
     * Runs once per cursor result. Each plugin part is wrapped in its own nested trace section, so
     * it is measured separately. The outer finally closes every open section even if a part
     * throws.
     */
    @Override
    public final void onResult(Object obj) {
        BlockCursor blockCursor = (BlockCursor) obj;
        BlockViewRowHolder blockViewRowHolder = this.holder;
        // With no row attached, the result is dropped without touching the UI.
        if (blockViewRowHolder.row != null) {
            // An empty cursor skips all building and falls through to the refresh callback at the
            // bottom.
            if (blockCursor.moveToFirst()) {
                BlockPresenter blockPresenter = blockViewRowHolder.row.presenter;
                String name = blockCursor.getName();
                ThreadSettingsConfigBuilder threadSettingsConfigBuilder = new ThreadSettingsConfigBuilder(blockPresenter.context);
                threadSettingsConfigBuilder.setTitle(blockPresenter.context.getString(2131820660, name));
                threadSettingsConfigBuilder.navigationListener = new BlockPresenterListener(blockPresenter);
                String str = blockPresenter.threadKey;
                // The secondary button is added only when the presenter has a thread key, because
                // its action is built from that key.
                if (str != null) {
                    String string = blockPresenter.context.getString(2131820781);
                    BlockPresenterAction blockPresenterAction = new BlockPresenterAction(blockPresenter, str);
                    threadSettingsConfigBuilder.addButton(new FlatSecondaryButtonItem(string, blockPresenterAction));
                }
                ((ConfigHolder) blockPresenter.dialogHolder).configurable.setConfig(threadSettingsConfigBuilder.build());
                // The plugin is looked up by its spec name and given the cursor and viewer; its
                // impl decides which row parts exist and how many slots the list has.
                BlockViewRowInterface blockViewRowInterface = (BlockViewRowInterface) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_block_plugins_interfaces_blockviewrow_BlockViewRowInterfaceSpec", "BlockViewRows", new Object[]{blockCursor, blockPresenter.viewer});
                DelegateHolder delegateHolder = new DelegateHolder(blockViewRowInterface);
                List arrayList;
                Context context = blockPresenter.context;
                BlockPresenterActions blockPresenterActions = blockPresenter.actions;
                BlockViewRowImpl blockViewRowImpl = delegateHolder.delegate.impl;
                // The shared id counter is advanced once for the interface call here and once more
                // before each part below.
                PluginInterfaceFactory.nextId.getAndIncrement();
                TraceSection traceSection = blockViewRowImpl.tracer;
                traceSection.begin("mlite.block.blockviewrow.BlockViewRowInterfaceSpec", "getRowData");
                try {
                    // The row count only sets the list's capacity here; the list is later padded
                    // with nulls up to that same count.
                    int rowCount = BlockViewRowImpl.getRowCount(blockViewRowImpl);
                    ArrayList arrayList2 = new ArrayList(rowCount);
                    if (BlockViewRowImpl.hasBlockOnMessenger(blockViewRowImpl)) {
                        PluginInterfaceFactory.nextId.getAndIncrement();
                        traceSection.beginNested("mlite.block.core.blockonmessenger.BlockOnMessengerRowPluginPartImplementation", "mlite.block.blockviewrow.BlockViewRowInterfaceSpec", "getRowData");
                        try {
                            BlockCursor blockCursor2 = blockViewRowImpl.cursor;
                            String name2 = blockCursor2.getName();
                            BlockViewRowItem blockViewRowItem;
                            // Row type picks the variant. 0 gives an emphasized row with three
                            // bullets and a click built with true. 2 gives a disabled row with
                            // plain text and no click. Any other type gives a default row with two
                            // bullets and a click built with false.
                            if (blockCursor2.getRowType() == 0) {
                                String string2 = context.getString(2131820657);
                                CharSequence bulletedText = BlockViewRowCallback.buildBulletedText(context.getString(2131820654, name2), context.getString(2131820655, name2), context.getString(2131820656, name2));
                                blockViewRowItem = new BlockViewRowItem(string2, bulletedText, new BlockOnMessengerClick(context, true, blockPresenterActions, name2), true, RowStyle.EMPHASIZED);
                            } else if (blockCursor2.getRowType() == 2) {
                                String string3 = context.getString(2131820662);
                                String string4 = context.getString(2131820661, name2);
                                blockViewRowItem = new BlockViewRowItem(string3, string4, null, true, RowStyle.DISABLED);
                            } else {
                                String string5 = context.getString(2131821542);
                                CharSequence bulletedText = BlockViewRowCallback.buildBulletedText(context.getString(2131821540, name2), context.getString(2131821541));
                                blockViewRowItem = new BlockViewRowItem(string5, bulletedText, new BlockOnMessengerClick(context, false, blockPresenterActions, name2), true, RowStyle.DEFAULT);
                            }
                            arrayList2.add(blockViewRowItem);
                        } catch (Exception e) {
                            throw e;
                        } finally {
                            // Closes this nested section whether or not building the row threw.
                            traceSection.end();
                        }
                    }
                    if (BlockViewRowImpl.hasBlockOnFacebook(blockViewRowImpl)) {
                        PluginInterfaceFactory.nextId.getAndIncrement();
                        traceSection.beginNested("mlite.block.core.blockonfacebook.BlockOnFacebookRowPluginPartImplementation", "mlite.block.blockviewrow.BlockViewRowInterfaceSpec", "getRowData");
                        try {
                            BlockCursor blockCursor3 = blockViewRowImpl.cursor;
                            SettingsNavigator settingsNavigator = blockViewRowImpl.navigator;
                            String name3 = blockCursor3.getName();
                            BlockViewRowItem blockViewRowItem;
                            // Here only row type 2 differs: it gets the default-styled variant
                            // with a click built with false, while every other type, 0 included,
                            // gets the emphasized variant with true.
                            if (blockCursor3.getRowType() != 2) {
                                String string6 = context.getString(2131820651);
                                CharSequence bulletedText = BlockViewRowCallback.buildBulletedText(context.getString(2131820649, name3), context.getString(2131820650, name3));
                                blockViewRowItem = new BlockViewRowItem(string6, bulletedText, new BlockOnFacebookClick(context, settingsNavigator, true, blockPresenterActions), true, RowStyle.EMPHASIZED);
                            } else {
                                String string7 = context.getString(2131821537);
                                CharSequence bulletedText = BlockViewRowCallback.buildBulletedText(context.getString(2131821535, name3), context.getString(2131821536, name3));
                                blockViewRowItem = new BlockViewRowItem(string7, bulletedText, new BlockOnFacebookClick(context, settingsNavigator, false, blockPresenterActions), true, RowStyle.DEFAULT);
                            }
                            arrayList2.add(blockViewRowItem);
                        } catch (Exception e2) {
                            throw e2;
                        } finally {
                            traceSection.end();
                        }
                    }
                    // Unlike the two block rows, the learn-more row has no subtitle and passes
                    // false as its fourth argument.
                    if (BlockViewRowImpl.hasLearnMore(blockViewRowImpl)) {
                        PluginInterfaceFactory.nextId.getAndIncrement();
                        traceSection.beginNested("mlite.block.core.blockviewlearnmore.BlockViewLearnMoreRowPluginPartImplementation", "mlite.block.blockviewrow.BlockViewRowInterfaceSpec", "getRowData");
                        try {
                            arrayList2.add(new BlockViewRowItem(context.getString(2131820868), null, new LearnMoreClick(context, blockPresenterActions), false, RowStyle.DEFAULT));
                        } catch (Exception e3) {
                            throw e3;
                        } finally {
                            traceSection.end();
                        }
                    }
                    // Pad with empty rows up to the expected row count
                    while (arrayList2.size() < BlockViewRowImpl.getRowCount(blockViewRowImpl)) {
                        // Worked example: a row count of 3 with only the learn-more part present
                        // gives one item followed by two nulls, so the adapter receives null
                        // entries.
                        arrayList2.add(null);
                    }
                    arrayList = arrayList2;
                } finally {
                    // endAll closes the outer getRowData section along with any nested section
                    // still open.
                    traceSection.endAll();
                }

                BlockRowAdapter blockRowAdapter = blockPresenter.adapter;
                // The list is replaced before notifying, so the adapter redraws from the new rows.
                blockRowAdapter.rows = arrayList;
                blockRowAdapter.notifyChanged();
                return;
            }
            // Empty cursor: asks the presenter to refresh if it has a callback; with no callback
            // nothing happens.
            ThreadSettingsRefreshCallback threadSettingsRefreshCallback = blockViewRowHolder.row.presenter.callback;
            if (threadSettingsRefreshCallback != null) {
                threadSettingsRefreshCallback.refresh();
            }
        }
    }

    /**
     * Joins the given texts into one styled string, with one bulleted paragraph per argument.
     * Every piece except the last gets a trailing newline before its bullet span is applied. The
     * span therefore covers that newline, and the next bullet starts on its own line. For example,
     * ("a", "b") yields "a" plus a newline, then "b", each with its own bullet. No arguments
     * yields an empty builder.
     */
    public static CharSequence buildBulletedText(CharSequence... charSequenceArr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int i = 0;
        while (true) {
            int length = charSequenceArr.length;
            if (i >= length) {
                return spannableStringBuilder;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(charSequenceArr[i]);
            String str = "";
            if (i < length - 1) {
                str = "\n";
            }
            sb.append(str);
            Spannable spannableString = new SpannableString(sb.toString());
            // Leaves a gap of 16 pixels between the bullet and the text.
            BulletSpan bulletSpan = new BulletSpan(16);
            spannableString.setSpan(bulletSpan, 0, spannableString.length(), 17);
            spannableStringBuilder.append(spannableString);
            i++;
        }
    }
}
