/*
 * Binds and lays out the decorations around a message row's single content view inside a
 * ConstraintLayout. The constructor derives the enabled decoration types once per shared config.
 * onDataBound asks shouldShowDecoration about each type and shows or hides it through the
 * decoration adapter. It then binds the shown holders, sorts them into a top chain, a bottom chain
 * or neither, and applies a rebuilt ConstraintSet. Each per-type step runs inside tracer interface
 * and implementation sections that are closed on normal and exceptional exits. All decoration work
 * needs exactly one content view; with any other count every decoration is hidden and a log line
 * is written.
 */
package app.mlite;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.SystraceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Strategy for a ConstraintMessageItemView that holds the enabled decoration types, a per-type
 * holder map and the adapter that toggles decoration views. No layout result is kept in fields:
 * each onDataBound rebuilds the constraints from the layout's current ones.
 */
public final class MessageItemStrategyConstraintLayout extends MessageItemStrategy {
    /**
     * Gives access to the shared DecorationConfig through registry.config. Also supplies the
     * adapter names used as trace arguments and the minimum heights given to the top and bottom
     * spacers.
     */
    public final MessageAdapterContext messageContext;
    public final ListViewHolder viewFactory;
    /**
     * Holds contentViews, whose size gates all decoration work: shouldShowDecoration and the
     * layout pass in onDataBound both require exactly one content view. The field is not final, so
     * it may be replaced after construction.
     */
    public ContentViewState contentState;
    /**
     * The same array object that is cached on the config, so every strategy built from that config
     * shares it. Its order sets both the show/hide order and the stacking order inside each chain,
     * and writing to it would change every other strategy using that config.
     */
    public final int[] decorationTypes;
    /**
     * Decoration holders keyed by decoration type, sized to the number of enabled types.
     * onDataBound looks each type up here and skips types with no entry; each holder carries its
     * own type and a binder that is cast per type when binding.
     */
    public final SparseArray decorationViews;
    /**
     * Shows, hides and returns decoration views by type inside the container. It is built in the
     * constructor with the same type array and with a DecorationCallbacks bound to this strategy.
     */
    public final DecorationAdapter decorationAdapter;

    /**
     * Resolves the enabled decoration types from the shared config, filling the config's cache
     * when it is still empty, then creates the holder map and the decoration adapter. No binding
     * happens here; that waits for onDataBound.
     */
    public MessageItemStrategyConstraintLayout(
            ConstraintMessageItemView view,
            MessageItemData data,
            ComposerCallbacks callbacks,
            MessageAdapterContext messageContext,
            ListViewHolder viewFactory,
            ContentViewState contentState) {
        super(view, data, callbacks);
        this.messageContext = messageContext;
        this.viewFactory = viewFactory;
        this.contentState = contentState;
        // Every strategy built from the same MessageAdapterContext reads and writes this one
        // config object. The count and type array below are therefore computed by the first
        // constructor that finds them unset and reused by the rest.
        DecorationConfig config = messageContext.registry.config;
        int[] types = config.decorationTypes;
        // The enabled decoration types are computed once and cached on the config.
        if (types == null) {
            int count = config.decorationCount;
            // -1 marks the count as not yet computed; any other value is reused as is. The count
            // is reset to 0 and raised once per passing check, so with three of the ten checks
            // true it ends at 3.
            if (count == -1) {
                config.decorationCount = 0;
                if (DecorationConfig.hasTimestamp(config)) config.decorationCount++;
                if (DecorationConfig.hasSenderName(config)) config.decorationCount++;
                if (DecorationConfig.hasStoryReply(config)) config.decorationCount++;
                if (DecorationConfig.hasProfileImage(config)) config.decorationCount++;
                if (DecorationConfig.hasReaction(config)) config.decorationCount++;
                if (DecorationConfig.hasStatus(config)) config.decorationCount++;
                if (DecorationConfig.hasSendError(config)) config.decorationCount++;
                if (DecorationConfig.hasSeenHeads(config)) config.decorationCount++;
                if (DecorationConfig.hasReadStatus(config)) config.decorationCount++;
                if (DecorationConfig.hasShareButton(config)) config.decorationCount++;
                count = config.decorationCount;
            }
            // Next free slot in the array; each passing check below writes its type code there and
            // then advances it.
            int index = 0;
            // The array length comes from the count, so the count must equal the number of checks
            // that pass here. A smaller count would make one of the writes below run past the end
            // and throw ArrayIndexOutOfBoundsException.
            config.decorationTypes = new int[count];
            // Array order is the order used for show/hide and for binding in onDataBound.
            // Within each of the top and bottom chains, views are stacked in this order. For
            // example, with timestamp, sender name and reaction enabled, the result is [16, 4, 2].
            if (DecorationConfig.hasTimestamp(config)) config.decorationTypes[index++] = 16;
            if (DecorationConfig.hasSenderName(config)) config.decorationTypes[index++] = 4;
            if (DecorationConfig.hasStoryReply(config)) config.decorationTypes[index++] = 1;
            if (DecorationConfig.hasProfileImage(config)) config.decorationTypes[index++] = 8;
            if (DecorationConfig.hasReaction(config)) config.decorationTypes[index++] = 2;
            if (DecorationConfig.hasStatus(config)) config.decorationTypes[index++] = 32;
            if (DecorationConfig.hasSendError(config)) config.decorationTypes[index++] = 64;
            if (DecorationConfig.hasSeenHeads(config)) config.decorationTypes[index++] = 128;
            if (DecorationConfig.hasReadStatus(config)) config.decorationTypes[index++] = 512;
            // This is the last slot, so the index is not advanced afterwards; with all ten checks
            // true this writes slot 9 of a 10-element array.
            if (DecorationConfig.hasShareButton(config)) config.decorationTypes[index] = 4096;
            types = config.decorationTypes;
        }
        // This is either the array just built or one cached earlier by another constructor; in
        // both cases it is the config-owned object itself.
        this.decorationTypes = types;
        int length = this.decorationTypes.length;
        this.decorationViews = new SparseArray(length);
        // The container comes from the superclass; the adapter receives it together with the type
        // array, so it knows every type this strategy may show or hide.
        ViewGroup group = getContainer();
        DecorationCallbacks callbacks2 = new DecorationCallbacks(this);
        this.decorationAdapter = new DecorationAdapterImpl(group, this.decorationTypes, callbacks2);
    }

    /**
     * Removes the top (3, ConstraintSet.TOP) and bottom (4, ConstraintSet.BOTTOM) anchors of each
     * view id in the list. The set was cloned from the live layout, and chainVertically sets only
     * tops. Without this, a bottom link left from an earlier bind would stay alongside the new
     * chain. An empty list changes nothing, and every element must be an Integer id or the loop
     * throws ClassCastException.
     */
    public static void clearVerticalConstraints(ConstraintSet builder, List list) {
        for (Integer integer : (List<Integer>) list) {
            builder.clear(integer, 3);
            builder.clear(integer, 4);
        }
    }

    /**
     * Stacks the ids from top to bottom: the first view's top goes to the anchor's top, and each
     * later view's top goes to the previous view's bottom. For example, [a, b, c] with anchor 0
     * (ConstraintSet.PARENT_ID) gives a.top to parent.top, b.top to a.bottom and c.top to
     * b.bottom. An empty list adds nothing, and no bottoms are set, so the stack grows downward
     * from the anchor.
     */
    public static void chainVertically(ConstraintSet builder, List list, int anchorId) {
        if (list.size() > 0) {
            int intValue = (Integer) list.get(0);
            // TOP is used on both sides, so the first view lines up with the anchor's top edge
            // rather than sitting below it.
            builder.connect(intValue, 3, anchorId, 3);
            int size = list.size();
            int index = 1;
            if (size > 1) {
                while (index < list.size()) {
                    int intValue1 = (Integer) list.get(index);
                    // Top (3) to bottom (4): each view starts where the previous one ends.
                    builder.connect(intValue1, 3, intValue, 4);
                    index++;
                    // The predecessor moves forward, so the next view hangs below the one just
                    // connected.
                    intValue = intValue1;
                }
            }
        }
    }

    /**
     * Decides whether a decoration type applies to the bound message. It returns false for any
     * type unless there is exactly one content view, false when the type's config check is off or
     * the type is unknown, and otherwise the result of a per-type test on the message data. The
     * labelled blocks route the outcome: leaving l1 gives false, leaving l2 means needed is set,
     * leaving l4 leads to needed = true, and leaving l3 carries an exception to rethrow.
     */
    private boolean shouldShowDecoration(int type) {
        try {
            // Same single-content gate as the layout pass in onDataBound; failing it skips all
            // tracing and returns false.
            if (this.contentState.contentViews.size() == 1) {
                MessageAdapterContext adapterContext = this.messageContext;
                MessageItemData data = super.presenter;
                DecorationConfig config = adapterContext.registry.config;
                // A shared counter, bumped before each begin call on the tracer in this class; the
                // tracer sections themselves are opened and closed in matched pairs.
                AtomicInteger integer = PluginInterfaceFactory.nextId;
                integer.getAndIncrement();
                TraceSection tracer = config.tracer;
                // Opens the isNeeded interface section. The finally at the end of l1 closes it on
                // every exit, including the early breaks for disabled types and thrown exceptions.
                tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                l1: {
                    boolean needed;
                    try {
                        l2: {
                            Exception e;
                            Throwable e1;
                            l3: {
                                l4: {
                                    // Type 16 skips this whole dispatch and falls to the timestamp
                                    // test that follows it inside l4. All other types are tested
                                    // here in turn, each behind its own config check.
                                    if (type != 16) {
                                        if (type == 4) {
                                            if (DecorationConfig.hasSenderName(config)) {
                                                integer.getAndIncrement();
                                                tracer.beginImplementation("mlite.threadview.core.sender.MessageDecorationSenderNamePseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                try {
                                                    try {
                                                        // Sender name: the answer comes straight from the
                                                        // message data.
                                                        needed = data.shouldShowSenderName();
                                                        break l2;
                                                    } catch (Exception e2) {
                                                        throw e2;
                                                    }
                                                } catch (Throwable e2) {
                                                    // Closes the implementation section before the
                                                    // throwable leaves; the finally around l1 then
                                                    // closes the interface section, so a failing test
                                                    // never leaves a section open.
                                                    tracer.endImplementation();
                                                    throw e2;
                                                }
                                            }
                                            // Reached only when the sender-name check is off. No
                                            // implementation section was opened, so l1 is left and
                                            // the method returns false.
                                            break l1;
                                        }
                                        if (type == 1) {
                                            if (DecorationConfig.hasStoryReply(config)) {
                                                integer.getAndIncrement();
                                                tracer.beginImplementation("mlite.story.viewer.repliesmessageadapter.MessageDecorationStoryReplyPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                try {
                                                    try {
                                                        // Story reply is needed exactly when the message's
                                                        // capabilities include 512.
                                                        needed = data.capabilities.hasCapability(512);
                                                        break l2;
                                                    } catch (Exception e2) {
                                                        throw e2;
                                                    }
                                                } catch (Throwable e2) {
                                                    tracer.endImplementation();
                                                    throw e2;
                                                }
                                            }
                                            break l1;
                                        }
                                        if (type == 8) {
                                            if (!DecorationConfig.hasProfileImage(config)) {
                                                break l1;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.threadview.core.profileimage.MessageDecorationProfileImagePseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                            try {
                                                try {
                                                    // Profile image is true only if isGroup() returns
                                                    // true, bit 1 of decorationFlags is set and
                                                    // hideProfileImage is false. Any other combination
                                                    // drops out of this branch into the shared needed =
                                                    // false step below.
                                                    boolean allowed = data.capabilities.isGroup();
                                                    needed = true;
                                                    if (allowed && (data.decorationFlags & 1) != 0 && !data.hideProfileImage) break l2;
                                                } catch (Exception e2) {
                                                    throw e2;
                                                }
                                            } catch (Throwable e2) {
                                                tracer.endImplementation();
                                                throw e2;
                                            }
                                        } else {
                                            if (type == 2) {
                                                if (DecorationConfig.hasReaction(config)) {
                                                    integer.getAndIncrement();
                                                    tracer.beginImplementation("mlite.reactions.reaction.messageadapter.MessageDecorationReactionPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                    try {
                                                        try {
                                                            // Reaction is needed when the message reports
                                                            // reactions.
                                                            needed = data.hasReactions();
                                                            break l2;
                                                        } catch (Exception e2) {
                                                            throw e2;
                                                        }
                                                    } catch (Throwable e2) {
                                                        tracer.endImplementation();
                                                        throw e2;
                                                    }
                                                }
                                                break l1;
                                            }
                                            if (type == 32) {
                                                if (DecorationConfig.hasStatus(config)) {
                                                    integer.getAndIncrement();
                                                    tracer.beginImplementation("mlite.threadview.core.status.MessageDecorationStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                    try {
                                                        try {
                                                            // Status: the status holder on the message decides.
                                                            needed = data.statusHolder.shouldShowStatus();
                                                            break l2;
                                                        } catch (Exception e2) {
                                                            throw e2;
                                                        }
                                                    } catch (Throwable e2) {
                                                        tracer.endImplementation();
                                                        throw e2;
                                                    }
                                                }
                                                break l1;
                                            }
                                            if (type == 64) {
                                                if (DecorationConfig.hasSendError(config)) {
                                                    integer.getAndIncrement();
                                                    tracer.beginImplementation("mlite.threadview.core.senderror.MessageDecorationSendErrorPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                    try {
                                                        try {
                                                            MessageStatusHolder status = data.statusHolder;
                                                            // init runs before the message source
                                                            // is read, so getMessage is not reached before
                                                            // initialization.
                                                            ServiceLocator2.init();
                                                            int sendState = status.messageSource.getMessage().getSendState();
                                                            // Only send state 4 leaves l4, which leads to needed
                                                            // = true; any other state exits through l2 with the
                                                            // false set here.
                                                            needed = false;
                                                            if (sendState == 4) {
                                                                break l4;
                                                            }
                                                            break l2;
                                                        } catch (Exception e2) {
                                                            throw e2;
                                                        }
                                                    } catch (Throwable e2) {
                                                        tracer.endImplementation();
                                                        throw e2;
                                                    }
                                                }
                                                break l1;
                                            }
                                            if (type == 128) {
                                                if (DecorationConfig.hasSeenHeads(config)) {
                                                    integer.getAndIncrement();
                                                    tracer.beginImplementation("mlite.seenheads.seenheads.messageadapter.MessageDecorationSeenHeadsPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                    try {
                                                        try {
                                                            // Seen heads are needed when the message's
                                                            // seen-heads holder reports any.
                                                            needed = data.seenHeadsHolder.hasSeenHeads();
                                                            break l2;
                                                        } catch (Exception e2) {
                                                            throw e2;
                                                        }
                                                    } catch (Throwable e2) {
                                                        tracer.endImplementation();
                                                        throw e2;
                                                    }
                                                }
                                                break l1;
                                            }
                                            if (type == 512) {
                                                if (!DecorationConfig.hasReadStatus(config)) {
                                                    break l1;
                                                }
                                                integer.getAndIncrement();
                                                // No message data is read for type 512: once its
                                                // implementation section opens, control drops out of
                                                // the branch into the shared needed = false step.
                                                tracer.beginImplementation("mlite.deliveryreceipt.deliveryreceipt.messageadapter.MessageDecorationReadStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                            } else {
                                                // Type 4096 with its check on is handled below. An
                                                // unknown type, or 4096 with the check off, ends
                                                // without an implementation section and returns
                                                // false.
                                                if (type != 4096 || !DecorationConfig.hasShareButton(config)) {
                                                    break l1;
                                                }
                                                integer.getAndIncrement();
                                                tracer.beginImplementation("mlite.threadview.core.sharebuttondecoration.MessageDecorationShareButtonPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                                try {
                                                    try {
                                                        FeatureCapabilityHolder capabilities = data.capabilities;
                                                        // The share button is needed when the message has
                                                        // capability 16384, 4 or 2; any one of them is
                                                        // enough. Without them it is not needed.
                                                        if (capabilities.hasCapability(16384) || capabilities.hasCapability(4) || capabilities.hasCapability(2)) break l4;
                                                    } catch (Exception e2) {
                                                        // An exception from the capability checks is carried
                                                        // out through l3 and rethrown after the
                                                        // implementation section closes.
                                                        e = e2;
                                                        break l3;
                                                    }
                                                } catch (Throwable e2) {
                                                    e1 = e2;
                                                    tracer.endImplementation();
                                                    throw e1;
                                                }
                                            }
                                        }
                                        try {
                                            try {
                                                // Shared false result for the tests that did not
                                                // already leave through l2 or l4. These are a
                                                // profile image missing one of its three conditions,
                                                // read status, and a share button with none of its
                                                // capabilities.
                                                needed = false;
                                                break l2;
                                            } catch (Exception e2) {
                                                e = e2;
                                                break l3;
                                            }
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            tracer.endImplementation();
                                            throw e1;
                                        }
                                    }
                                    // Timestamp, reached only for type 16; with its check off the
                                    // method returns false and no implementation section is
                                    // opened.
                                    if (!DecorationConfig.hasTimestamp(config)) {
                                        break l1;
                                    }
                                    integer.getAndIncrement();
                                    tracer.beginImplementation("mlite.threadview.core.timestamp.MessageDecorationTimestampPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "isNeeded");
                                    try {
                                        try {
                                            // Needed when grouping says to show it, and otherwise
                                            // when bit 2 of decorationFlags is set. For example,
                                            // shouldShow false with decorationFlags 2 gives flag 2
                                            // and falls through to true, while shouldShow false
                                            // with flags 0 gives false.
                                            if (!data.grouping.shouldShow()) {
                                                int flag = data.decorationFlags & 2;
                                                needed = false;
                                                if (flag == 0) {
                                                    break l2;
                                                }
                                            }
                                        } catch (Exception e2) {
                                            throw e2;
                                        }
                                    } catch (Throwable e2) {
                                        tracer.endImplementation();
                                        throw e2;
                                    }
                                }
                                try {
                                    try {
                                        // Shared true result for three cases: the timestamp path,
                                        // a send state of 4, and a share button with any of its
                                        // capabilities.
                                        needed = true;
                                        break l2;
                                    } catch (Exception e2) {
                                        e = e2;
                                    }
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    tracer.endImplementation();
                                    throw e1;
                                }
                            }
                            try {
                                // Rethrows the exception carried out of l3 inside a catch, so the
                                // implementation section is closed before it propagates.
                                throw e;
                            } catch (Throwable e2) {
                                e1 = e2;
                            }
                            tracer.endImplementation();
                            throw e1;
                        }
                        // Normal exit from l2: closes the implementation section opened for this
                        // type, and the finally then closes the interface section.
                        tracer.endImplementation();
                    } finally {
                        tracer.endInterface();
                    }
                    // Together with the check below this returns needed unchanged.
                    boolean result = true;
                    if (!needed) {
                        return false;
                    }
                    return result;
                }
            }
            // Reached when there is not exactly one content view, or when l1 was left for a
            // disabled or unknown type.
            return false;
        } catch (Throwable t) {
            // Passes the throwable on unchanged through rethrow, so checked exceptions from the
            // data calls reach the caller without a throws clause.
            throw rethrow(t);
        }
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        int i = 0;
        while (true) {
            SparseArray array = this.decorationViews;
            if (i >= array.size()) {
                return;
            }
            array.valueAt(i);
            DecorationConfig config = this.messageContext.registry.config;
            PluginInterfaceFactory.nextId.getAndIncrement();
            TraceSection tracer = config.tracer;
            // Each pass bumps the shared counter once and emits a matched begin/end pair on the
            // config's tracer.
            tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onViewRecycled");
            tracer.endInterface();
            i++;
        }
    }

    @Override
    public final void onDataBound(UrlRow urlRow) {
        try {
            super.onDataBound(urlRow);
            int[] types;
            int length = (types = this.decorationTypes).length;
            // Iterates in config order and calls hide for each type that does not apply, so no
            // type stays shown when shouldShowDecoration returns false for the current data.
            for (int i = 0; i < length; i++) {
                int type = types[i];
                if (shouldShowDecoration(type)) {
                    DecorationAdapter adapter = this.decorationAdapter;
                    int traced;
                    // The show trace opens only when getView returns null for the type before
                    // show, and only if trace tag 4 is enabled. The traced flag records this, so
                    // the section is ended only when it was begun.
                    if (adapter.getView(type) == null && Systrace.isTagEnabled(4L)) {
                        traced = 1;
                        TraceEventBuilder trace = SystraceMessage.A00(SystraceMessage.A00, "MessageItemViewHolder.show");
                        trace.addArg("decorationPseudoAdapter", this.messageContext.getAdapterName(type));
                        trace.flush();
                    } else {
                        traced = 0;
                    }
                    adapter.show(type, AccessibilityCompat.getInstance());
                    if (traced != 0) {
                        TraceUtil.endSection(4L, 1629976424);
                    }
                } else {
                    // Hidden types are not bound and, having no view shown, do not join any chain
                    // in the second pass.
                    this.decorationAdapter.hide(type);
                }
            }
            // Same gate as shouldShowDecoration. When it fails here, no binding or constraint
            // change happens and only a log line is written.
            if (this.contentState.contentViews.size() == 1) {
                // Starts from a copy of the layout's current constraints, so links this pass does
                // not touch are kept. The chain members' old vertical links are cleared below
                // before the chains are rebuilt.
                ConstraintSet constraints = new ConstraintSet();
                ConstraintMessageItemView itemView;
                ConstraintLayout layout;
                constraints.clone(layout = (itemView = (ConstraintMessageItemView) super.view).constraintLayout);
                // topChain and bottomChain collect view ids in type-array order; frontViews
                // collects the views raised above the content at the end.
                List topChain = new ArrayList();
                List bottomChain = new ArrayList();
                List frontViews = new ArrayList();
                // Set in the chain step below: topMinHeight takes the last top-chain view's value
                // and bottomMinHeight takes the first bottom-chain view's value.
                int topMinHeight = 0;
                int bottomMinHeight = 0;
                for (int index = 0; index < length; index++) {
                    int key = types[index];
                    // A type without a holder is skipped entirely: no binding, chaining or trace.
                    DecorationHolder holder = (DecorationHolder) this.decorationViews.get(key);
                    if (holder != null) {
                        int type;
                        // Asks again with the same data as the first pass. A holder whose type
                        // does not apply only gets an onViewRecycled trace pair in the else
                        // branch.
                        if (shouldShowDecoration(type = holder.type)) {
                            // The bind trace spans binding, the bringToFront step and chaining for
                            // this holder; it is ended after the chain step when traced is true.
                            boolean traced = Systrace.isTagEnabled(4L);
                            if (traced) {
                                TraceEventBuilder trace = SystraceMessage.A00(SystraceMessage.A00, "MessageItemViewHolder.bind");
                                trace.addArg("pseudoAdapter", this.messageContext.getAdapterName(type));
                                trace.flush();
                            }
                            MessageAdapterContext adapterContext = this.messageContext;
                            Object binder = holder.binder;
                            MessageItemData data = super.presenter;
                            DecorationConfig config = adapterContext.registry.config;
                            AtomicInteger integer = PluginInterfaceFactory.nextId;
                            integer.getAndIncrement();
                            TraceSection tracer = config.tracer;
                            // Opens the onBindViewHolder interface section, which the finally
                            // closes whether the type is bound, skipped because its check is off,
                            // or fails. Unlike in shouldShowDecoration, a skipped type still goes
                            // on to getView and the chain step.
                            tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                            l1: {
                                try {
                                    l2: {
                                        Exception e;
                                        Throwable e1;
                                        l3: {
                                            // Type 16 jumps past this dispatch to the timestamp
                                            // binding. The others are tried in order, and each
                                            // nested block such as l5, l7 or l9 is the exit for
                                            // "not this type" to the next test.
                                            if (type != 16) {
                                                Exception e2;
                                                Throwable e3;
                                                l4: {
                                                    l5: {
                                                        try {
                                                            try {
                                                                if (type != 4) {
                                                                    break l5;
                                                                }
                                                            } catch (Exception e4) {
                                                                e = e4;
                                                                break l3;
                                                            }
                                                        } catch (Throwable e4) {
                                                            e1 = e4;
                                                            tracer.endImplementation();
                                                            throw e1;
                                                        }
                                                        // Sender name: the holder takes the row and message
                                                        // and renders. Its root's start (6,
                                                        // ConstraintSet.START) is then tied to the start of
                                                        // the view with id 2131296725.
                                                        if (DecorationConfig.hasSenderName(config)) {
                                                            integer.getAndIncrement();
                                                            tracer.beginImplementation("mlite.threadview.core.sender.MessageDecorationSenderNamePseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                            try {
                                                                try {
                                                                    MessageDecorationSenderHolder senderName = (MessageDecorationSenderHolder) binder;
                                                                    senderName.row = urlRow;
                                                                    senderName.setMessage(data);
                                                                    senderName.render();
                                                                    constraints.connect(senderName.root.getId(), 6, 2131296725, 6);
                                                                    break l2;
                                                                } catch (Exception e4) {
                                                                    e2 = e4;
                                                                    break l4;
                                                                }
                                                            } catch (Throwable e4) {
                                                                e3 = e4;
                                                                tracer.endImplementation();
                                                                throw e3;
                                                            }
                                                        }
                                                        break l1;
                                                    }
                                                    Exception e4;
                                                    Throwable e5;
                                                    l6: {
                                                        l7: {
                                                            try {
                                                                try {
                                                                    if (type != 1) {
                                                                        break l7;
                                                                    }
                                                                } catch (Exception e6) {
                                                                    e2 = e6;
                                                                    break l4;
                                                                }
                                                            } catch (Throwable e6) {
                                                                e3 = e6;
                                                                tracer.endImplementation();
                                                                throw e3;
                                                            }
                                                            if (DecorationConfig.hasStoryReply(config)) {
                                                                integer.getAndIncrement();
                                                                tracer.beginImplementation("mlite.story.viewer.repliesmessageadapter.MessageDecorationStoryReplyPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                try {
                                                                    try {
                                                                        // Story reply writes the row into a static
                                                                        // ReplyState shared by every StoryReplyBinder, then
                                                                        // hands that same object to this binder's
                                                                        // replyBinder. The state therefore holds the row of
                                                                        // the most recent bind rather than a per-holder
                                                                        // copy.
                                                                        StoryReplyBinder storyReply = (StoryReplyBinder) binder;
                                                                        ReplyState replyState = StoryReplyBinder.sharedReplyState;
                                                                        replyState.row = urlRow;
                                                                        ReplyBinder replyBinder = storyReply.replyBinder;
                                                                        replyBinder.bindMessage(data);
                                                                        replyBinder.setReplyState(replyState);
                                                                        replyBinder.render();
                                                                        storyReply.setRow(urlRow);
                                                                        // The content root's start is tied to the start of
                                                                        // the view with id 2131296725, like the sender name.
                                                                        constraints.connect(((BindingRoot) ((ReplyBinderBase) storyReply).content).root.getId(), 6,
                                                                                2131296725, 6);
                                                                        break l2;
                                                                    } catch (Exception e6) {
                                                                        e4 = e6;
                                                                        break l6;
                                                                    }
                                                                } catch (Throwable e6) {
                                                                    e5 = e6;
                                                                    tracer.endImplementation();
                                                                    throw e5;
                                                                }
                                                            }
                                                            break l1;
                                                        }
                                                        Exception e6;
                                                        Throwable e7;
                                                        l8: {
                                                            l9: {
                                                                try {
                                                                    try {
                                                                        if (type != 8) {
                                                                            break l9;
                                                                        }
                                                                    } catch (Exception e8) {
                                                                        e4 = e8;
                                                                        break l6;
                                                                    }
                                                                } catch (Throwable e8) {
                                                                    e5 = e8;
                                                                    tracer.endImplementation();
                                                                    throw e5;
                                                                }
                                                                if (DecorationConfig.hasProfileImage(config)) {
                                                                    integer.getAndIncrement();
                                                                    tracer.beginImplementation("mlite.threadview.core.profileimage.MessageDecorationProfileImagePseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                    try {
                                                                        try {
                                                                            // Profile image: its bottom (4) is tied to the
                                                                            // bottom of the view with id 2131296725, and its
                                                                            // start to the parent's start (0 is
                                                                            // ConstraintSet.PARENT_ID). It therefore sits at the
                                                                            // row's start edge, level with that view's bottom.
                                                                            MessageDecorationProfileImageHolder profileImage = (MessageDecorationProfileImageHolder) binder;
                                                                            profileImage.setRow(urlRow);
                                                                            profileImage.setMessage(data);
                                                                            profileImage.render();
                                                                            View view = profileImage.root;
                                                                            constraints.connect(view.getId(), 4, 2131296725, 4);
                                                                            constraints.connect(view.getId(), 6, 0, 6);
                                                                            break l2;
                                                                        } catch (Exception e8) {
                                                                            e6 = e8;
                                                                            break l8;
                                                                        }
                                                                    } catch (Throwable e8) {
                                                                        e7 = e8;
                                                                        tracer.endImplementation();
                                                                        throw e7;
                                                                    }
                                                                }
                                                                break l1;
                                                            }
                                                            Exception e8;
                                                            Throwable e9;
                                                            l10: {
                                                                l11: {
                                                                    try {
                                                                        try {
                                                                            if (type != 2) {
                                                                                break l11;
                                                                            }
                                                                        } catch (Exception e10) {
                                                                            e6 = e10;
                                                                            break l8;
                                                                        }
                                                                    } catch (Throwable e10) {
                                                                        e7 = e10;
                                                                        tracer.endImplementation();
                                                                        throw e7;
                                                                    }
                                                                    if (DecorationConfig.hasReaction(config)) {
                                                                        integer.getAndIncrement();
                                                                        tracer.beginImplementation("mlite.reactions.reaction.messageadapter.MessageDecorationReactionPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                        try {
                                                                            try {
                                                                                // Reaction: the summary is bound from the row's
                                                                                // message id and reactions through the config's
                                                                                // reactionBinder host. The root's end (7,
                                                                                // ConstraintSet.END) is then tied to the end of the
                                                                                // view with id 2131296725.
                                                                                ReactionBinder reactionBinder = config.reactionBinder;
                                                                                MessageDecorationReactionBinding reaction = (MessageDecorationReactionBinding) binder;
                                                                                View view = reaction.root;
                                                                                // Acquires and releases the ReactionSummaryBinder class
                                                                                // lock before rendering, without holding it during
                                                                                // the render.
                                                                                synchronized (ReactionSummaryBinder.class) {}
                                                                                ReactionSummaryBinder.bindReactionSummary(reactionBinder.fragmentHost, reaction.reactionView, urlRow.getMessageId(), urlRow.getReactions());
                                                                                constraints.connect(view.getId(), 7, 2131296725, 7);
                                                                                break l2;
                                                                            } catch (Exception e10) {
                                                                                e8 = e10;
                                                                                break l10;
                                                                            }
                                                                        } catch (Throwable e10) {
                                                                            e9 = e10;
                                                                            tracer.endImplementation();
                                                                            throw e9;
                                                                        }
                                                                    }
                                                                    break l1;
                                                                }
                                                                Exception e10;
                                                                Throwable e11;
                                                                l12: {
                                                                    l13: {
                                                                        try {
                                                                            try {
                                                                                if (type != 32) {
                                                                                    break l13;
                                                                                }
                                                                            } catch (Exception e12) {
                                                                                e8 = e12;
                                                                                break l10;
                                                                            }
                                                                        } catch (Throwable e12) {
                                                                            e9 = e12;
                                                                            tracer.endImplementation();
                                                                            throw e9;
                                                                        }
                                                                        if (DecorationConfig.hasStatus(config)) {
                                                                            integer.getAndIncrement();
                                                                            tracer.beginImplementation("mlite.threadview.core.status.MessageDecorationStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                            try {
                                                                                try {
                                                                                    MessageDecorationStatusHolder status = (MessageDecorationStatusHolder) binder;
                                                                                    status.setMessage(data);
                                                                                    status.render();
                                                                                    View view = status.root;
                                                                                    int id;
                                                                                    int side;
                                                                                    // The side follows the message direction, against
                                                                                    // the view with id 2131296725: outgoing messages
                                                                                    // align end to end (7), all others start to start
                                                                                    // (6).
                                                                                    if (data.capabilities.isOutgoing()) {
                                                                                        id = view.getId();
                                                                                        side = 7;
                                                                                    } else {
                                                                                        id = view.getId();
                                                                                        side = 6;
                                                                                    }
                                                                                    constraints.connect(id, side, 2131296725, side);
                                                                                    break l2;
                                                                                } catch (Exception e12) {
                                                                                    e10 = e12;
                                                                                    break l12;
                                                                                }
                                                                            } catch (Throwable e12) {
                                                                                e11 = e12;
                                                                                tracer.endImplementation();
                                                                                throw e11;
                                                                            }
                                                                        }
                                                                        break l1;
                                                                    }
                                                                    Exception e12;
                                                                    Throwable e13;
                                                                    l14: {
                                                                        l15: {
                                                                            try {
                                                                                try {
                                                                                    if (type != 64) {
                                                                                        break l15;
                                                                                    }
                                                                                } catch (Exception e14) {
                                                                                    e10 = e14;
                                                                                    break l12;
                                                                                }
                                                                            } catch (Throwable e14) {
                                                                                e11 = e14;
                                                                                tracer.endImplementation();
                                                                                throw e11;
                                                                            }
                                                                            if (DecorationConfig.hasSendError(config)) {
                                                                                integer.getAndIncrement();
                                                                                tracer.beginImplementation("mlite.threadview.core.senderror.MessageDecorationSendErrorPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                                try {
                                                                                    try {
                                                                                        // Send error uses the same side rule as status but
                                                                                        // binds no message data; only constraints on the
                                                                                        // binder's root are set.
                                                                                        View view = ((BindingRoot) binder).root;
                                                                                        int id;
                                                                                        int side;
                                                                                        if (data.capabilities.isOutgoing()) {
                                                                                            id = view.getId();
                                                                                            side = 7;
                                                                                        } else {
                                                                                            id = view.getId();
                                                                                            side = 6;
                                                                                        }
                                                                                        constraints.connect(id, side, 2131296725, side);
                                                                                        break l2;
                                                                                    } catch (Exception e14) {
                                                                                        e12 = e14;
                                                                                        break l14;
                                                                                    }
                                                                                } catch (Throwable e14) {
                                                                                    e13 = e14;
                                                                                    tracer.endImplementation();
                                                                                    throw e13;
                                                                                }
                                                                            }
                                                                            break l1;
                                                                        }
                                                                        Exception e14;
                                                                        Throwable e15;
                                                                        l16: {
                                                                            l17: {
                                                                                try {
                                                                                    try {
                                                                                        if (type != 128) {
                                                                                            break l17;
                                                                                        }
                                                                                    } catch (Exception e16) {
                                                                                        e12 = e16;
                                                                                        break l14;
                                                                                    }
                                                                                } catch (Throwable e16) {
                                                                                    e13 = e16;
                                                                                    tracer.endImplementation();
                                                                                    throw e13;
                                                                                }
                                                                                if (DecorationConfig.hasSeenHeads(config)) {
                                                                                    integer.getAndIncrement();
                                                                                    tracer.beginImplementation("mlite.seenheads.seenheads.messageadapter.MessageDecorationSeenHeadsPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                                    try {
                                                                                        try {
                                                                                            MessageDecorationSeenHeadsHolder seenHeads = (MessageDecorationSeenHeadsHolder) binder;
                                                                                            seenHeads.setMessage(data);
                                                                                            seenHeads.render();
                                                                                            View view = seenHeads.root;
                                                                                            LinearLayout headsLayout = seenHeads.seenHeadsLayout;
                                                                                            // The ViewUpdater is stored on the root under tag
                                                                                            // key 2131493063. It is created on the first bind of
                                                                                            // that root view and reused on later binds, and
                                                                                            // refresh runs on every bind.
                                                                                            ViewUpdater tag = (ViewUpdater) view.getTag(2131493063);
                                                                                            if (tag == null) {
                                                                                                tag = SeenHeadsViewFactory.create(data.resources, data.seenHeadsHolder, headsLayout, true);
                                                                                                view.setTag(2131493063, tag);
                                                                                            }
                                                                                            tag.refresh();
                                                                                            // Bottom-anchored seen heads get their bottom tied
                                                                                            // to the bottom of the view with id 2131296725; the
                                                                                            // same flag later keeps them out of the bottom
                                                                                            // chain.
                                                                                            if (data.seenHeadsHolder.isAnchoredToBottom()) {
                                                                                                constraints.connect(view.getId(), 4, 2131296725, 4);
                                                                                            }
                                                                                            // The end is tied to the parent's end whatever the
                                                                                            // anchoring.
                                                                                            constraints.connect(view.getId(), 7, 0, 7);
                                                                                            break l2;
                                                                                        } catch (Exception e16) {
                                                                                            e14 = e16;
                                                                                            break l16;
                                                                                        }
                                                                                    } catch (Throwable e16) {
                                                                                        e15 = e16;
                                                                                        tracer.endImplementation();
                                                                                        throw e15;
                                                                                    }
                                                                                }
                                                                                break l1;
                                                                            }
                                                                            l18: {
                                                                                try {
                                                                                    try {
                                                                                        if (type != 512) {
                                                                                            break l18;
                                                                                        }
                                                                                    } catch (Exception e16) {
                                                                                        e14 = e16;
                                                                                        break l16;
                                                                                    }
                                                                                } catch (Throwable e16) {
                                                                                    e15 = e16;
                                                                                    tracer.endImplementation();
                                                                                    throw e15;
                                                                                }
                                                                                if (DecorationConfig.hasReadStatus(config)) {
                                                                                    integer.getAndIncrement();
                                                                                    tracer.beginImplementation("mlite.deliveryreceipt.deliveryreceipt.messageadapter.MessageDecorationReadStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                                    try {
                                                                                        try {
                                                                                            MessageDecorationReadStatusHolder readStatus = (MessageDecorationReadStatusHolder) binder;
                                                                                            readStatus.setMessage(data);
                                                                                            readStatus.render();
                                                                                            View view = readStatus.root;
                                                                                            // Read status sits level with the bottom of the view
                                                                                            // with id 2131296725, at the parent's end; the chain
                                                                                            // step never puts it in a chain.
                                                                                            constraints.connect(view.getId(), 4, 2131296725, 4);
                                                                                            constraints.connect(view.getId(), 7, 0, 7);
                                                                                            break l2;
                                                                                        } catch (Exception e16) {
                                                                                            throw e16;
                                                                                        }
                                                                                    } catch (Throwable e16) {
                                                                                        tracer.endImplementation();
                                                                                        throw e16;
                                                                                    }
                                                                                }
                                                                                break l1;
                                                                            }
                                                                            if (type == 4096 && DecorationConfig.hasShareButton(config)) {
                                                                                integer.getAndIncrement();
                                                                                tracer.beginImplementation("mlite.threadview.core.sharebuttondecoration.MessageDecorationShareButtonPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                                                                try {
                                                                                    try {
                                                                                        // Share button: its top and bottom are both tied to
                                                                                        // those of the view with id 2131296725, which
                                                                                        // centres it vertically on that view under
                                                                                        // ConstraintLayout's default bias.
                                                                                        View view = ((BindingRoot) binder).root;
                                                                                        constraints.connect(view.getId(), 3, 2131296725, 3);
                                                                                        constraints.connect(view.getId(), 4, 2131296725, 4);
                                                                                        // The gap beside that view comes from the medium
                                                                                        // share-button size resource, converted to pixels.
                                                                                        int dimensionPixelOffset = view.getResources().getDimensionPixelOffset(ShareButtonSize.MEDIUM.getSizeRes());
                                                                                        // Outgoing puts the button before that view, with
                                                                                        // its end tied to the view's start. The start link
                                                                                        // is cleared first because the set was cloned from
                                                                                        // the layout and could still hold a link from a bind
                                                                                        // in the other direction. Incoming mirrors this,
                                                                                        // with start tied to the view's end.
                                                                                        if (data.capabilities.isOutgoing()) {
                                                                                            constraints.clear(view.getId(), 6);
                                                                                            constraints.setMargin(view.getId(), 7, dimensionPixelOffset);
                                                                                            constraints.connect(view.getId(), 7, 2131296725, 6);
                                                                                            break l2;
                                                                                        }
                                                                                        constraints.clear(view.getId(), 7);
                                                                                        constraints.setMargin(view.getId(), 6, dimensionPixelOffset);
                                                                                        constraints.connect(view.getId(), 6, 2131296725, 7);
                                                                                        break l2;
                                                                                    } catch (Exception e16) {
                                                                                        throw e16;
                                                                                    }
                                                                                } catch (Throwable e16) {
                                                                                    tracer.endImplementation();
                                                                                    throw e16;
                                                                                }
                                                                            }
                                                                            break l1;
                                                                        }
                                                                        // Exception funnels: each exit for a caught
                                                                        // exception lands on one of these rethrow steps.
                                                                        // They close the implementation section before the
                                                                        // exception leaves, and the finally closes the
                                                                        // interface section.
                                                                        try {
                                                                            throw e14;
                                                                        } catch (Throwable e16) {
                                                                            e15 = e16;
                                                                        }
                                                                        tracer.endImplementation();
                                                                        throw e15;
                                                                    }
                                                                    try {
                                                                        throw e12;
                                                                    } catch (Throwable e14) {
                                                                        e13 = e14;
                                                                    }
                                                                    tracer.endImplementation();
                                                                    throw e13;
                                                                }
                                                                try {
                                                                    throw e10;
                                                                } catch (Throwable e12) {
                                                                    e11 = e12;
                                                                }
                                                                tracer.endImplementation();
                                                                throw e11;
                                                            }
                                                            try {
                                                                throw e8;
                                                            } catch (Throwable e10) {
                                                                e9 = e10;
                                                            }
                                                            tracer.endImplementation();
                                                            throw e9;
                                                        }
                                                        try {
                                                            throw e6;
                                                        } catch (Throwable e8) {
                                                            e7 = e8;
                                                        }
                                                        tracer.endImplementation();
                                                        throw e7;
                                                    }
                                                    try {
                                                        throw e4;
                                                    } catch (Throwable e6) {
                                                        e5 = e6;
                                                    }
                                                    tracer.endImplementation();
                                                    throw e5;
                                                }
                                                try {
                                                    throw e2;
                                                } catch (Throwable e4) {
                                                    e3 = e4;
                                                }
                                                tracer.endImplementation();
                                                throw e3;
                                            }
                                            // Timestamp, reached only for type 16; with its check
                                            // off binding is skipped, but the view is still
                                            // fetched and chained below.
                                            if (!DecorationConfig.hasTimestamp(config)) {
                                                break l1;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.threadview.core.timestamp.MessageDecorationTimestampPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onBindViewHolder");
                                            try {
                                                try {
                                                    MessageDecorationTimestampHolder timestamp = (MessageDecorationTimestampHolder) binder;
                                                    timestamp.setRow(urlRow);
                                                    timestamp.message = data;
                                                    timestamp.render();
                                                    View view = timestamp.root;
                                                    // Tying both start and end to the parent centres the
                                                    // timestamp horizontally across the row.
                                                    constraints.connect(view.getId(), 6, 0, 6);
                                                    constraints.connect(view.getId(), 7, 0, 7);
                                                    break l2;
                                                } catch (Exception e2) {
                                                    e = e2;
                                                }
                                            } catch (Throwable e2) {
                                                e1 = e2;
                                                tracer.endImplementation();
                                                throw e1;
                                            }
                                        }
                                        try {
                                            // Rethrows the exception carried out of l3, which
                                            // comes from the first type test or the timestamp
                                            // binder, after closing the implementation section.
                                            throw e;
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                        }
                                        tracer.endImplementation();
                                        throw e1;
                                    }
                                    // Normal end of a binding: closes the implementation section
                                    // opened for this type.
                                    tracer.endImplementation();
                                } finally {
                                    tracer.endInterface();
                                }
                            }
                            // The view is fetched after binding whether or not a binder ran, since
                            // the front and chain steps below need its id and context.
                            View view = this.decorationAdapter.getView(type);
                            if (view == null) {
                                throw null;
                            }
                            integer.getAndIncrement();
                            // bringToFront: only type 2 with its reaction check on adds the view
                            // to frontViews; every other case just opens and closes the interface
                            // section.
                            tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "bringToFront");
                            l19: {
                                l20: {
                                    if (type == 2) {
                                        try {
                                            if (!DecorationConfig.hasReaction(config)) {
                                                break l20;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.reactions.reaction.messageadapter.MessageDecorationReactionPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "bringToFront");
                                            tracer.endImplementation();
                                        } catch (Throwable e) {
                                            tracer.endInterface();
                                            throw e;
                                        }
                                        tracer.endInterface();
                                        // Queued rather than raised now, because the content view
                                        // is raised first at the end and these must land above it.
                                        frontViews.add(view);
                                        break l19;
                                    }
                                }
                                tracer.endInterface();
                            }
                            integer.getAndIncrement();
                            // addToChain picks a chain per type. Types 16, 4 and 1 go to the top
                            // chain; 2, 32 and 64 go to the bottom chain; 128 goes to the bottom
                            // chain unless anchored to the bottom; and 512 goes to none. Type 8,
                            // type 4096, unknown types and types whose check is off leave l21 and
                            // skip chaining.
                            tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                            l21: {
                                // 3: top chain, 4: bottom chain, -1: not chained
                                int chain;
                                try {
                                    l22: {
                                        if (type == 16) {
                                            if (!DecorationConfig.hasTimestamp(config)) {
                                                break l21;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.threadview.core.timestamp.MessageDecorationTimestampPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                        } else if (type == 4) {
                                            if (!DecorationConfig.hasSenderName(config)) {
                                                break l21;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.threadview.core.sender.MessageDecorationSenderNamePseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                        } else {
                                            if (type != 1) {
                                                Exception e;
                                                Throwable e1;
                                                l23: {
                                                    if (type == 2) {
                                                        if (!DecorationConfig.hasReaction(config)) {
                                                            break l21;
                                                        }
                                                        integer.getAndIncrement();
                                                        tracer.beginImplementation("mlite.reactions.reaction.messageadapter.MessageDecorationReactionPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                                    } else if (type == 32) {
                                                        if (!DecorationConfig.hasStatus(config)) {
                                                            break l21;
                                                        }
                                                        integer.getAndIncrement();
                                                        tracer.beginImplementation("mlite.threadview.core.status.MessageDecorationStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                                    } else if (type != 64) {
                                                        if (type != 128) {
                                                            // Read status opens an implementation section but is
                                                            // marked -1, so it is traced yet never chained.
                                                            if (type != 512 || !DecorationConfig.hasReadStatus(config)) {
                                                                break l21;
                                                            }
                                                            integer.getAndIncrement();
                                                            tracer.beginImplementation("mlite.deliveryreceipt.deliveryreceipt.messageadapter.MessageDecorationReadStatusPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                                            chain = -1;
                                                            break l22;
                                                        }
                                                        if (!DecorationConfig.hasSeenHeads(config)) {
                                                            break l21;
                                                        }
                                                        integer.getAndIncrement();
                                                        tracer.beginImplementation("mlite.seenheads.seenheads.messageadapter.MessageDecorationSeenHeadsPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                                        try {
                                                            try {
                                                                // Bottom-anchored seen heads stay out of the chain;
                                                                // they were already tied to the bottom of the view
                                                                // with id 2131296725 during binding.
                                                                if (data.seenHeadsHolder.isAnchoredToBottom()) {
                                                                    chain = -1;
                                                                    break l22;
                                                                }
                                                            } catch (Exception e2) {
                                                                e = e2;
                                                                break l23;
                                                            }
                                                        } catch (Throwable e2) {
                                                            e1 = e2;
                                                            tracer.endImplementation();
                                                            throw e1;
                                                        }
                                                    } else {
                                                        if (!DecorationConfig.hasSendError(config)) {
                                                            break l21;
                                                        }
                                                        integer.getAndIncrement();
                                                        tracer.beginImplementation("mlite.threadview.core.senderror.MessageDecorationSendErrorPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                                    }
                                                    try {
                                                        try {
                                                            // Bottom chain for reaction, status, send error, and
                                                            // seen heads that are not bottom-anchored.
                                                            chain = 4;
                                                            break l22;
                                                        } catch (Exception e2) {
                                                            e = e2;
                                                        }
                                                    } catch (Throwable e2) {
                                                        e1 = e2;
                                                        tracer.endImplementation();
                                                        throw e1;
                                                    }
                                                }
                                                try {
                                                    throw e;
                                                } catch (Throwable e2) {
                                                    e1 = e2;
                                                }
                                                tracer.endImplementation();
                                                throw e1;
                                            }
                                            if (!DecorationConfig.hasStoryReply(config)) {
                                                break l21;
                                            }
                                            integer.getAndIncrement();
                                            tracer.beginImplementation("mlite.story.viewer.repliesmessageadapter.MessageDecorationStoryReplyPseudoAdapter", "mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "addToChain");
                                        }
                                        // Top chain for timestamp, sender name and story reply.
                                        chain = 3;
                                    }
                                    // Closes the implementation section on every path that set
                                    // chain; the exits that break out of l21 never opened one, so
                                    // they skip this.
                                    tracer.endImplementation();
                                } finally {
                                    tracer.endInterface();
                                }
                                // A chain of -1 adds nothing; only 3 and 4 reach a list.
                                if (chain > 0) {
                                    if (chain == 3) {
                                        topChain.add(Integer.valueOf(view.getId()));
                                        // Overwritten for each top-chain view, so the last one in
                                        // type order sets the top spacer. With timestamp then
                                        // sender name, the sender name's minimum height wins.
                                        topMinHeight = adapterContext.getMinimumHeight(type, view.getContext());
                                    } else if (chain == 4) {
                                        // Taken only for the first bottom-chain view; with
                                        // reaction then status, the reaction's minimum height is
                                        // used.
                                        if (bottomChain.isEmpty()) {
                                            bottomMinHeight = adapterContext.getMinimumHeight(type, view.getContext());
                                        }
                                        bottomChain.add(Integer.valueOf(view.getId()));
                                    }
                                }
                            }
                            // Ends the bind trace begun for this holder.
                            if (traced) {
                                TraceUtil.endSection(4L, 1617690918);
                            }
                        } else {
                            // The holder is present but its type does not apply: only an
                            // onViewRecycled trace pair is emitted, and its id joins no chain, so
                            // its constraints are left untouched.
                            DecorationConfig config = this.messageContext.registry.config;
                            PluginInterfaceFactory.nextId.getAndIncrement();
                            TraceSection tracer = config.tracer;
                            tracer.beginInterface("mlite.threadview.messagedecoration.MessageDecorationPseudoAdapterInterfaceSpec", "onViewRecycled");
                            tracer.endInterface();
                        }
                    }
                }
                // Set once after all decorations are processed. If no decoration joins a chain,
                // its spacer is reset to 0.
                itemView.bottomSpacer.setMinimumHeight(bottomMinHeight);
                itemView.topSpacer.setMinimumHeight(topMinHeight);
                // Clears the old vertical links of every chain member before relinking, since
                // chainVertically only sets tops.
                clearVerticalConstraints(constraints, topChain);
                clearVerticalConstraints(constraints, bottomChain);
                // Resets the links among the views with ids 2131296734, 2131296725 and 2131296733.
                // 2131296725's top follows 2131296734's top, and 2131296733's bottom follows
                // 2131296725's bottom, before the chains are hung off them.
                constraints.clear(2131296734, 4);
                constraints.clear(2131296733, 3);
                constraints.connect(2131296725, 3, 2131296734, 3);
                constraints.connect(2131296733, 4, 2131296725, 4);
                // The top chain starts at the parent's top (0).
                chainVertically(constraints, topChain, 0);
                if (topChain.size() > 0) {
                    // With a non-empty top chain, 2131296734's bottom is tied to the bottom of the
                    // last top-chain view. With an empty chain it has no bottom link, since that
                    // was cleared above.
                    constraints.connect(2131296734, 4, (Integer) topChain.get(topChain.size() - 1), 4);
                }
                // The bottom chain hangs from the top of the view with id 2131296733, with each
                // later view below the previous one.
                chainVertically(constraints, bottomChain, 2131296733);
                // applyTo writes the rebuilt set onto the layout's children. Clearing the layout's
                // stored ConstraintSet keeps it from being applied over them, and requestLayout
                // schedules a pass with the new parameters.
                constraints.applyTo(layout);
                layout.setConstraintSet(null);
                layout.requestLayout();
                // Re-checks the single-content rule before indexing and throws
                // IndexOutOfBoundsException with the actual count if it does not hold.
                if ((this.contentState.contentViews.size() != 1 ? 0 : 1) == 0) {
                    String message = String.format("This message should have exactly 1 content view, but has %s. Usages of this method must be guarded by checking hasSingleMessageContent() first", Integer.valueOf(this.contentState.contentViews.size()));
                    throw new IndexOutOfBoundsException(message);
                }
                ((View) this.contentState.contentViews.get(0)).bringToFront();
                for (View view : (List<View>) frontViews) {
                    view.bringToFront();
                }
            } else {
                // With no content views this logs a warning and returns; with several it logs an
                // error. In both cases the first pass already hid every decoration, because
                // shouldShowDecoration returned false.
                if (this.contentState.contentViews.size() <= 1) {
                    Logger.warn("MessageItemStrategyConstraintLayout", "No message content present. This means a blank message is shown to the user. This probably indicates a server error in the message content types");
                    return;
                }
                Logger.error("MessageItemStrategyConstraintLayout", "Multiple content views present. This violates the decoration contract of a singlecontent view and is probably causing visual rendering errors. Please ensure only one is inflated (check MessageContentBinder)");
            }
        } catch (Throwable t) {
            // Any throwable from binding, checked or not, propagates unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown as is. Call sites write throw rethrow(t) so the compiler treats the statement as
        // ending the path.
        throw (T) thrown;
    }
}
