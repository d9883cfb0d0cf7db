/*
 * Supplies up to three thread customization rows, color, emoji and nicknames, in that fixed order
 * for the thread settings screen. Each row has its own lazily cached on/off decision, which joins
 * a customization gate with the cursor's isEnabled flag, and computeRowCount caches how many rows
 * are on. getRowData sizes the list from that count, builds each enabled row from the shared
 * thread cursor inside its own child trace section, and pads with nulls up to the count. Each row
 * builder also copies the cursor's isEnabled value into the global ThreadCustomizationState.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentManager;

import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadDetailRows implements RowDataProvider {
    public final Context context;
    public final FragmentManager settingsData;
    public final ThreadKey threadKey;
    public final MessageRow threadCursor;
    public final TraceSection trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    /**
     * These three fields each hold null until decided, then PluginInterfaceFactory.lock when the
     * row is shown or secondaryLock when it is hidden.
     */
    public Object colorRowState;
    public Object emojiRowState;
    public Object nicknamesRowState;
    /**
     * Stays -1 until computeRowCount sets it to the number of enabled rows, from 0 to 3.
     */
    public int rowCount = -1;

    public ThreadDetailRows(Context context, FragmentManager settingsData, ThreadKey threadKey, MessageRow threadCursor) {
        this.context = context;
        this.settingsData = settingsData;
        this.threadKey = threadKey;
        this.threadCursor = threadCursor;
    }

    @Override
    public final List getRowData() {
        PluginInterfaceFactory.nextId.getAndIncrement();
        this.trace.startSection("mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
        try {
            // computeRowCount runs every gate here, so all three decisions are cached before any
            // row is built.
            List rows = new ArrayList(computeRowCount());
            if (isColorRowEnabled()) {
                PluginInterfaceFactory.nextId.getAndIncrement();
                this.trace.startChildSection("mlite.threadcustomization.core.detailrow.colorrow.ColorRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
                try {
                    Context context = this.context;
                    FragmentManager settingsData = this.settingsData;
                    ThreadKey threadKey = this.threadKey;
                    MessageRow threadCursor = this.threadCursor;
                    // Global state: each row builder overwrites this flag with the cursor's
                    // current value before building.
                    ThreadCustomizationState.instance.customizationEnabled = threadCursor.isEnabled();
                    Resources resources = context.getResources();
                    Drawable drawable = DrawableLoader.getDrawable(context, 2131231222);
                    // A stored color wins; when both color columns are null the row uses
                    // ThreadColors.defaultColor.
                    Integer storedColor = readColorValue(threadCursor);
                    int color;
                    if (storedColor != null) {
                        color = storedColor;
                    } else {
                        color = ThreadColors.defaultColor;
                    }
                    // The drawable is mutated before tinting so the color filter stays on this
                    // instance and does not reach other users of the same resource.
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    ThreadEmoji emoji = ThreadEmojiReader.readEmoji(threadCursor);
                    RowDataBuilder builder = new RowDataBuilder();
                    builder.setTitle(resources.getString(2131820865));
                    builder.icon = drawable;
                    builder.rowType = 6;
                    // The listener gets the resolved color and emoji, the same pair the emoji row
                    // passes to its own listener.
                    builder.action = new ColorRowClickListener(settingsData, threadKey, color, emoji);
                    rows.add(builder.build());
                } finally {
                    this.trace.endChildSection();
                }
            }
            if (isEmojiRowEnabled()) {
                PluginInterfaceFactory.nextId.getAndIncrement();
                this.trace.startChildSection("mlite.threadcustomization.core.detailrow.emojirow.EmojiRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
                try {
                    Context context = this.context;
                    FragmentManager settingsData = this.settingsData;
                    ThreadKey threadKey = this.threadKey;
                    MessageRow threadCursor = this.threadCursor;
                    ThreadCustomizationState.instance.customizationEnabled = threadCursor.isEnabled();
                    ThreadEmoji emoji = ThreadEmojiReader.readEmoji(threadCursor);
                    // Same color resolution as the color row: the stored column value first, then
                    // ThreadColors.defaultColor.
                    Integer storedColor = readColorValue(threadCursor);
                    int color;
                    if (storedColor != null) {
                        color = storedColor;
                    } else {
                        color = ThreadColors.defaultColor;
                    }
                    EmojiRowClickListener clickListener = new EmojiRowClickListener(settingsData, threadKey, color, emoji);
                    String title = context.getResources().getString(2131820866);
                    RowDataBuilder builder = new RowDataBuilder();
                    builder.setTitle(title);
                    builder.action = clickListener;
                    // A custom emoji is shown as text, and the row then gets no icon.
                    if (emoji != null) {
                        builder.emoji = emoji.symbol;
                    } else {
                        // no custom emoji: fall back to a tinted default icon
                        Drawable drawable = DrawableLoader.getDrawable(context, 2131231126).mutate();
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                        builder.icon = drawable;
                    }
                    builder.rowType = 7;
                    rows.add(builder.build());
                } finally {
                    this.trace.endChildSection();
                }
            }
            if (isNicknamesRowEnabled()) {
                PluginInterfaceFactory.nextId.getAndIncrement();
                this.trace.startChildSection("mlite.threadcustomization.core.detailrow.nicknamesrow.NicknamesRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
                try {
                    Context context = this.context;
                    ThreadKey threadKey = this.threadKey;
                    MessageRow threadCursor = this.threadCursor;
                    ThreadCustomizationState.instance.customizationEnabled = threadCursor.isEnabled();
                    RowDataBuilder builder = new RowDataBuilder();
                    builder.setTitle(context.getResources().getString(2131820867));
                    builder.rowType = 9;
                    // Unlike the other two rows, the nicknames row reads neither color nor emoji
                    // from the cursor.
                    builder.icon = IconLoader.instance.load(context, ActionIcon.TEXT);
                    builder.action = new NicknamesClickListener(threadKey);
                    rows.add(builder.build());
                } finally {
                    this.trace.endChildSection();
                }
            }
            while (true) {
                // When every enabled row was added, the size already equals the count and the loop
                // returns at once; nulls are added only if rows fell short of it.
                if (rows.size() >= computeRowCount()) {
                    return rows;
                }
                rows.add(null);
            }
        } finally {
            this.trace.endSection();
        }
    }

    /**
     * A non-null gate override replaces checkGate, and either result must also agree with
     * threadCursor.isEnabled(); for example, an override of true with a disabled cursor stores
     * secondaryLock and the row is hidden.
     */
    private boolean isColorRowEnabled() {
        if (this.colorRowState == null) {
            AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
            atomicInteger.getAndIncrement();
            this.trace.startSectionTagged("mlite.threadcustomization.core.detailrow.colorrow.ColorRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec");
            try {
                Boolean override = UpdateCustomizationGate.getOverride();
                this.colorRowState = (override != null ? override.booleanValue() : UpdateCustomizationGate.checkGate(atomicInteger, this.trace)) && this.threadCursor.isEnabled() ? PluginInterfaceFactory.lock : PluginInterfaceFactory.secondaryLock;
            } catch (Exception exception) {
                // A gate check that throws is cached as hidden before the exception propagates, so
                // it is not retried on the next call.
                this.colorRowState = PluginInterfaceFactory.secondaryLock;
                throw exception;
            } finally {
                this.trace.endTaggedSection();
            }
        }
        return this.colorRowState != PluginInterfaceFactory.secondaryLock;
    }

    /**
     * Same decision rule as the color row, cached in its own field; each of the three decisions is
     * evaluated and cached separately.
     */
    private boolean isEmojiRowEnabled() {
        if (this.emojiRowState == null) {
            AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
            atomicInteger.getAndIncrement();
            this.trace.startSectionTagged("mlite.threadcustomization.core.detailrow.emojirow.EmojiRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec");
            try {
                Boolean override = UpdateCustomizationGate.getOverride();
                this.emojiRowState = (override != null ? override.booleanValue() : UpdateCustomizationGate.checkGate(atomicInteger, this.trace)) && this.threadCursor.isEnabled() ? PluginInterfaceFactory.lock : PluginInterfaceFactory.secondaryLock;
            } catch (Exception exception) {
                this.emojiRowState = PluginInterfaceFactory.secondaryLock;
                throw exception;
            } finally {
                this.trace.endTaggedSection();
            }
        }
        return this.emojiRowState != PluginInterfaceFactory.secondaryLock;
    }

    /**
     * Same rule again, for the nicknames row.
     */
    private boolean isNicknamesRowEnabled() {
        if (this.nicknamesRowState == null) {
            AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
            atomicInteger.getAndIncrement();
            this.trace.startSectionTagged("mlite.threadcustomization.core.detailrow.nicknamesrow.NicknamesRowImplementation", "mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec");
            try {
                Boolean override = UpdateCustomizationGate.getOverride();
                this.nicknamesRowState = (override != null ? override.booleanValue() : UpdateCustomizationGate.checkGate(atomicInteger, this.trace)) && this.threadCursor.isEnabled() ? PluginInterfaceFactory.lock : PluginInterfaceFactory.secondaryLock;
            } catch (Exception exception) {
                this.nicknamesRowState = PluginInterfaceFactory.secondaryLock;
                throw exception;
            } finally {
                this.trace.endTaggedSection();
            }
        }
        return this.nicknamesRowState != PluginInterfaceFactory.secondaryLock;
    }

    /**
     * Counts the enabled rows once and caches the result; for example, an open gate with an
     * enabled cursor gives 3, and a disabled cursor gives 0 and so an empty list.
     */
    private int computeRowCount() {
        if (this.rowCount != -1) {
            return this.rowCount;
        }
        this.rowCount = 0;
        if (isColorRowEnabled()) {
            this.rowCount++;
        }
        if (isEmojiRowEnabled()) {
            this.rowCount++;
        }
        if (isNicknamesRowEnabled()) {
            this.rowCount++;
        }
        return this.rowCount;
    }

    // Reads column 12, falling back to column 11; null when both are null.
    public static Integer readColorValue(MessageRow messageRow) {
        // refresh is called before each read so getPosition refers to the cursor's current row;
        // for example, a null column 12 with 7 in column 11 returns 7.
        messageRow.refresh();
        CQLResultSet resultSet = messageRow.resultSet;
        int column = 12;
        if (resultSet.isNull(messageRow.getPosition(), 12)) {
            messageRow.refresh();
            column = 11;
            if (resultSet.isNull(messageRow.getPosition(), 11)) {
                return null;
            }
        }
        messageRow.refresh();
        // getInteger is reached only when the chosen column is non-null.
        return resultSet.getInteger(messageRow.getPosition(), column);
    }
}
