/*
 * Dialog fragment that shows a message's reaction row and action sheet, driven entirely by its
 * argument bundle. onCreate picks the theme, locks screen orientation and builds the action
 * presenter. onViewCreated reads the thread, message and sender values, wires the reaction panel
 * to a ReactionsAnimator and fills the action sheet with one inflated row per MessageActionItem.
 * When ANIMATE_REACTIONS_PANEL is set, dismissal animates the reaction view out and closes once
 * ViewAnimationHelper runs MessageActionFragment$3; otherwise it closes at once. onDismiss
 * releases the orientation lock taken in onCreate.
 */
package com.ralteria.mlite.threadview.view.messageaction;

import app.mlite.ActionDispatcher;
import app.mlite.ActionItemClickListener;
import app.mlite.BindingInflater;
import app.mlite.ColorResolver;
import app.mlite.ComposerCallbacks;
import app.mlite.DismissClickListener;
import app.mlite.DismissHandler;
import app.mlite.DismissHandlerFactory;
import app.mlite.IconLoader;
import app.mlite.MessageActionInterface;
import app.mlite.MessageActionInterfaceSpecBuilder;
import app.mlite.MessageActionItemBinding;
import app.mlite.MessageActionItemModel;
import app.mlite.MessageActionPresenter;
import app.mlite.MessageIdentity;
import app.mlite.PluginInterfaceFactory;
import app.mlite.ReactionClickHandler;
import app.mlite.ReactionsAnimationTarget;
import app.mlite.ReactionsAnimator;
import app.mlite.ReactionsLayoutListener;
import app.mlite.ViewAnimationHelper;
import app.mlite.ViewProvider;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ralteria.mlite.coreui.dialog.MLiteBaseDialogFragment;
import com.ralteria.mlite.threadview.plugins.interfaces.messageaction.MessageActionItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MessageActionFragment extends MLiteBaseDialogFragment {
    /**
     * Seven code point values given to every ReactionsAnimator as the reaction choices. The list
     * is unmodifiable, so callers cannot change it.
     */
    public static final List<Integer> REACTION_EMOJIS = Collections.unmodifiableList(Arrays.asList(new Integer[]{Integer.valueOf(128077), Integer.valueOf(10084), Integer.valueOf(128518), Integer.valueOf(128558), Integer.valueOf(128546), Integer.valueOf(128544), Integer.valueOf(128078)}));
    public LinearLayout actionSheet;
    public DismissHandler dismissHandler;
    public boolean dismissingAnimated = false;
    public final View.OnClickListener reactionClickListener = new ReactionClickHandler(this);
    public ComposerCallbacks reactionsHelper;
    public ReactionsAnimator reactionsAnimator;
    public ActionDispatcher actionDispatcher;
    public MessageActionPresenter actionPresenter;
    public ViewProvider reactionsListener;
    public String threadKey;

    /**
     * Static bridge so MessageActionFragment$3, a separate class, can reach the private superA0m.
     */
    public static void invokeSuperA0m(MessageActionFragment fragment) {
        fragment.superA0m();
    }

    @Override
    public final void dismiss() {
        Bundle arguments = getArguments();
        // A fragment without arguments fails here with a NullPointerException. Without animation,
        // or before onViewCreated has set actionSheet, the dialog closes at once.
        if (arguments == null) {
            throw null;
        } else if (!arguments.getBoolean("ANIMATE_REACTIONS_PANEL", false) || this.actionSheet == null) {
            super.dismissAllowingStateLoss();
        } else {
            this.dismissingAnimated = true;
            ReactionsAnimator reactionsAnimator = this.reactionsAnimator;
            if (reactionsAnimator != null) {
                ReactionsAnimationTarget reactionsAnimationTarget = reactionsAnimator.animator;
                if (reactionsAnimationTarget != null) {
                    // Moves the captured view to the stored y value, scales each axis by its
                    // stored factor capped at 1 and fades it to zero alpha. For example, stored
                    // scales 1.4 and 0.8 become 1.0 and 0.8.
                    ViewPropertyAnimator animate = reactionsAnimationTarget.view.animate();
                    float[] values = reactionsAnimationTarget.matrixValues;
                    animate.y(values[5]).scaleX(Math.min(1.0f, values[0])).scaleY(Math.min(1.0f, values[4])).alpha(0.0f).start();
                }
            }
            // The real close is deferred to MessageActionFragment$3, which calls the base
            // dismissAllowingStateLoss and so skips this override's animation branch. If the
            // animator or its target is missing, only this deferred close happens.
            ViewAnimationHelper.runWhenDone(this.actionSheet, new MessageActionFragment$3(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(2131493047, viewGroup);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The animated variant uses a different theme resource. The same flag also drives
            // dismiss and the action sheet's starting visibility.
            int theme = arguments.getBoolean("ANIMATE_REACTIONS_PANEL", false) ? 2131886259 : 2131886258;
            setStyle(1, theme);
            // The handler must exist before onDismiss runs, because that call unlocks through it
            // without a null check.
            this.dismissHandler = DismissHandlerFactory.create(getContext());
            this.dismissHandler.lockToCurrentOrientation();
            this.actionPresenter = new MessageActionPresenter((MessageActionInterface) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_messageaction_MessageActionInterfaceSpec", new MessageActionInterfaceSpecBuilder().spec, new Object[0]));
            return;
        }
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw null;
        }
        String string = arguments.getString("THREAD_KEY");
        if (string == null) {
            throw null;
        }
        this.threadKey = string;
        Dialog dialog = getDialog();
        if (dialog == null) {
            throw null;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            throw null;
        }
        window.addFlags(2048);
        // A tap on the root view itself goes to DismissClickListener.
        view.setOnClickListener(new DismissClickListener(this));
        View findViewById = view.findViewById(2131296882);
        if (findViewById == null) {
            throw null;
        }
        ViewGroup viewGroup = (ViewGroup) findViewById;
        viewGroup.setContentDescription(getString(2131821306));
        // The reaction panel is visible (0) or gone (8) according to SHOW_REACTIONS_PANEL, and is
        // gone when the key is missing.
        viewGroup.setVisibility(arguments.getBoolean("SHOW_REACTIONS_PANEL", false) ? 0 : 8);
        // The global layout listener receives the fragment, the arguments and the panel, so it can
        // act after the panel has been laid out.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ReactionsLayoutListener(this, arguments, viewGroup));
        MessageIdentity messageIdentity = new MessageIdentity(arguments.getString("MESSAGE_ID"), arguments.getString("SENDER_ID"), this.threadKey, arguments.getLong("TIMESTAMP"));
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            throw null;
        }
        // The animator gets the panel, the click handler and REACTION_EMOJIS. Later, dismiss reads
        // its animator target to play the exit animation.
        this.reactionsAnimator = new ReactionsAnimator(messageIdentity, viewGroup, this.reactionsListener, this.reactionsHelper, this.reactionClickListener, REACTION_EMOJIS, arguments2.getBoolean("ANIMATE_REACTIONS_PANEL", false));
        boolean showActionSheet = arguments.getBoolean("SHOW_ACTION_SHEET");
        findViewById = view.findViewById(2131296336);
        if (findViewById == null) {
            throw null;
        }
        LinearLayout linearLayout = this.actionSheet = (LinearLayout) findViewById;
        // A hidden sheet gets no rows and skips the invisibility step below. actionSheet is still
        // set, so dismiss can take the animated path.
        if (!showActionSheet) {
            linearLayout.setVisibility(8);
            return;
        }
        // MESSAGE_ACTION_ITEMS must be present whenever SHOW_ACTION_SHEET is true, because the
        // list is iterated without a null check. Null entries and a null context skip the row.
        Iterator it = arguments.getParcelableArrayList("MESSAGE_ACTION_ITEMS").iterator();
        while (it.hasNext()) {
            MessageActionItem messageActionItem = (MessageActionItem) it.next();
            Context context = getContext();
            if (!(messageActionItem == null || context == null)) {
                LinearLayout sheet = this.actionSheet;
                MessageActionItemBinding messageActionItemBinding = (MessageActionItemBinding) BindingInflater.inflate(LayoutInflater.from(context), 2131493045, this.actionSheet, false);
                Drawable load = IconLoader.instance.load(context, messageActionItem.icon, ColorResolver.resolve(context, 2131099748));
                String label = context.getString(messageActionItem.labelResId);
                messageActionItemBinding.setModel(new MessageActionItemModel(load, label));
                messageActionItemBinding.setClickListener(new ActionItemClickListener(this, messageActionItem, context));
                // Each row is wrap-content with weight 1, so any space left in the sheet is shared
                // equally among the rows.
                sheet.addView(messageActionItemBinding.root, new LinearLayout.LayoutParams(-2, -2, 1.0f));
            }
        }
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            throw null;
        } else if (arguments3.getBoolean("ANIMATE_REACTIONS_PANEL", false)) {
            // With animation on, the sheet keeps its layout space but is not drawn (4 is
            // INVISIBLE).
            this.actionSheet.setVisibility(4);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Tells the dismiss handler started in onCreate that the dialog is gone.
        this.dismissHandler.unlockOrientation();
    }

    private void superA0m() {
        super.dismissAllowingStateLoss();
    }
}
