/*
 * Builds and runs the message composer row. The constructor finds the views, inserts the plus
 * button, the inline entry buttons and an optional extra button, attaches the shared listeners and
 * applies theme colors. Buttons are keyed by entry type in buttonsByType, and allButtons collects
 * the chevron, the plus button and every keyed button so coloring passes can walk them all. The
 * current entryType, passed through mapEntryType, picks the active button, which keeps the default
 * tint. Clicks from the listener classes end in dispatchEntryAction, which forwards an action
 * code, text and URI to the inline dispatcher.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;
import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.mig.lite.extensionsheet.MigExtensionSheetContainer;
import com.facebook.mig.lite.extensionsheet.MigExtensionSheetView;
import com.ralteria.mlite.view.decorated.DecoratedEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposerBar {
    /**
     * Icon resource for the like action, resolved once when the class is loaded.
     */
    public static final int likeIcon = IconLoader.resolver.getIconRes(ActionIcon.LIKE);
    public final ComposerInteractor composerParams;
    /**
     * Attachment waiting to be sent. When it is set and no text is typed, the send click
     * dispatches code 9 with this URI and pendingText.
     */
    public Uri pendingUri;
    public String pendingText;
    public final ImageButton sendButton;
    public final ImageButton extraButton;
    public final LinearLayout leftButtonsContainer;
    public final ImageButton plusButton;
    /**
     * Buttons whose tint updateButtonColors manages: the chevron and plus buttons first, then each
     * button registered in buttonsByType.
     */
    public final List allButtons;
    public final TextDecorationHolder composerTextDecoration;
    public ComposerOption composerListener;
    public FragmentHost extensionFragmentManager;
    public final LinearLayout startContainer;
    public final LinearLayout endContainer;
    public final ComposerStateHelper stateHelper;
    /**
     * Starts at 1, which shows the buttons and hides the chevron. setVisibilityMode does no work
     * when the mode is unchanged.
     */
    public int visibilityMode;
    /**
     * The currently selected entry type. It starts at 0, which setEntryType handles as needing no
     * special button.
     */
    public int entryType;
    public final View.OnTouchListener touchListener;
    public final View.OnFocusChangeListener focusListener;
    public final View.OnClickListener clickListener;
    public final List primaryEntries;
    public PlusRotateDrawable plusDrawable;
    public final View rootView;
    /**
     * Maps an Integer entry type to the ImageButton shown for it: the inline entry buttons and, if
     * there is one, the extra button.
     */
    public final Map buttonsByType;
    /**
     * Type of the entry shown on the extra button. It stays 0 when the registry has no secondary
     * entry.
     */
    public int extraEntryType;
    public final List secondaryEntries;

    /**
     * Views are looked up in two roots. composerView holds the input row, its buttons and the top
     * separator; parentView holds the extension container, the start and end containers and the
     * bottom separator.
     */
    public ComposerBar(Context context, View parentView, View composerView, ComposerInteractor composerInteractor, ContentInsertionListener contentInsertionListener, ComposerButtonList entryPointRegistry, boolean enableContentInsertion, ComposerOption listener, FragmentHost fragmentManager) {
        this.buttonsByType = new StringMap();
        // The decoration plugin is created by interface name through the experience registry. It
        // is kept in composerTextDecoration and is traced later in setThemeColor.
        InlineComposerTextDecorationPlugin decorationPlugin = (InlineComposerTextDecorationPlugin) ExperienceRegistry.createPluginForInterface("com_facebook_mlite_threadview_plugins_interfaces_inlinecomposertextdecoration_InlineComposerTextDecorationInterfaceSpec",
                "ComposerTextDecoration", new Object[0]);
        this.composerTextDecoration = new TextDecorationHolder(decorationPlugin);
        this.allButtons = new ArrayList();
        this.stateHelper = new ComposerStateHelper();
        this.visibilityMode = 1;
        this.entryType = 0;
        // The listeners are created once here and reused; the single click listener serves the
        // send, chevron and plus buttons.
        this.touchListener = new ComposerTouchListener(this);
        this.focusListener = new ComposerFocusChangeListener(this);
        this.clickListener = new ComposerActionClickListener(this);
        this.textWatcher = new ComposerTextWatcher(this);
        this.context = context;
        this.rootView = parentView;
        this.leftButtonsContainer = (LinearLayout) composerView.findViewById(R.id.left_buttons_container);
        this.extensionContainer = (FrameLayout) parentView.findViewById(R.id.extension_container);
        this.startContainer = (LinearLayout) parentView.findViewById(R.id.composer_start);
        this.endContainer = (LinearLayout) parentView.findViewById(R.id.composer_end);
        // The plus button is inflated without attaching it (false), so it can be inserted at a
        // chosen index further down.
        this.plusButton = (ImageButton) LayoutInflater.from(this.context).inflate(R.layout.plus_composer_icon, this.leftButtonsContainer, false);
        this.editText = (DecoratedEditText) composerView.findViewById(R.id.composer_edit_text);
        this.sendButton = (ImageButton) composerView.findViewById(R.id.composer_send_button);
        this.extraButton = (ImageButton) composerView.findViewById(R.id.composer_extra_button);
        this.chevronButton = (ImageButton) composerView.findViewById(R.id.composer_chevron_button);
        this.separatorTop = composerView.findViewById(R.id.composer_top_separator);
        this.separatorBottom = parentView.findViewById(R.id.composer_bottom_separator);
        this.primaryEntries = entryPointRegistry.entriesFor(0);
        this.secondaryEntries = entryPointRegistry.entriesFor(1);
        // The inline list is built once and cached on the registry, so later bars reuse it. It
        // holds slot-0 entries in registry order and skips null entries.
        if (entryPointRegistry.inlineEntries == null) {
            entryPointRegistry.inlineEntries = new ArrayList();
            for (ComposerEntry entry : (List<ComposerEntry>) entryPointRegistry.allEntries) {
                if (entry != null) {
                    // The cap is 2 under zero rating and 3 otherwise. For example, with four
                    // slot-0 entries and zero rating on, only the first two are kept.
                    if (entry.slot == 0 && entryPointRegistry.inlineEntries.size() < (ZeroRatingFlags.isZeroRatingEnabled() ? 2 : 3)) {
                        entryPointRegistry.inlineEntries.add(entry);
                    }
                }
            }
        }
        // Iterated backwards because each button is inserted at index 1.
        List inlineEntries = entryPointRegistry.inlineEntries;
        // Worked example: for inline entries [A, B] and an existing child c0, B is inserted first,
        // then A, which gives c0, A, B. The plus button added afterwards gives c0, plus, A, B.
        for (int i = inlineEntries.size() - 1; i >= 0; i--) {
            ComposerEntry entry = (ComposerEntry) inlineEntries.get(i);
            ImageButton appButton = (ImageButton) LayoutInflater.from(this.context).inflate(R.layout.app_composer_icon, this.leftButtonsContainer, false);
            appButton.setImageDrawable(IconLoader.resolver.getIconDrawable(this.context, entry.icon));
            appButton.setContentDescription(this.context.getString(entry.labelRes));
            appButton.setOnClickListener(new EntryClickListener(this, entry));
            this.leftButtonsContainer.addView(appButton, 1);
            // Each inline button is registered under its entry type so the results of mapEntryType
            // can find it.
            this.buttonsByType.put(Integer.valueOf(entry.type), appButton);
        }
        this.leftButtonsContainer.addView(this.plusButton, 1);
        // The extra list is cached on the registry in the same way. It holds at most one entry:
        // the first non-null slot-1 entry.
        if (entryPointRegistry.extraEntries == null) {
            entryPointRegistry.extraEntries = new ArrayList();
            for (ComposerEntry entry : (List<ComposerEntry>) entryPointRegistry.allEntries) {
                if (entry != null) {
                    if (entry.slot == 1 && entryPointRegistry.extraEntries.size() < 1) {
                        entryPointRegistry.extraEntries.add(entry);
                    }
                }
            }
        }
        List extraEntries = entryPointRegistry.extraEntries;
        // Without a secondary entry, the extra button is not configured and extraEntryType keeps
        // its default 0.
        if (!extraEntries.isEmpty()) {
            ComposerEntry entry = (ComposerEntry) extraEntries.get(0);
            this.extraButton.setImageDrawable(IconLoader.resolver.getIconDrawable(this.context, entry.icon));
            this.extraButton.setContentDescription(this.context.getString(entry.labelRes));
            this.extraButton.setOnClickListener(new ExtraButtonClickListener(this, entry));
            // 0 is View.VISIBLE.
            this.extraButton.setVisibility(0);
            int extraType = entry.type;
            this.buttonsByType.put(Integer.valueOf(extraType), this.extraButton);
            this.extraEntryType = extraType;
        }
        // allButtons is filled after buttonsByType is complete, so it includes the extra button
        // when one was set up.
        this.allButtons.addAll(Arrays.asList(new ImageButton[]{this.chevronButton, this.plusButton}));
        for (Integer num : (Set<Integer>) this.buttonsByType.keySet()) {
            this.allButtons.add(this.buttonsByType.get(Integer.valueOf(num.intValue())));
        }
        this.chevronButton.setImageResource(IconLoader.resolver.getIconRes(ActionIcon.CHEVRON_RIGHT_CIRCLE));
        this.inputBackground = (RelativeLayout) composerView.findViewById(R.id.composer_text_container);
        // defaultIconColor starts as the composer icon color and accentColor as the primary color.
        // selectedIconColor copies the default and becomes the send button's first tint.
        this.defaultIconColor = ColorResolver.getColor(context, R.color.mlite_red_composer_icon_color);
        this.accentColor = ColorResolver.getColor(context, R.color.mlite_primary);
        this.selectedIconColor = this.defaultIconColor;
        this.sendButton.setColorFilter(this.selectedIconColor);
        // Under zero rating the extra button starts with the accent color, which is what
        // updateButtonColors gives it when no button is active.
        this.extraButton.setColorFilter(ZeroRatingFlags.isZeroRatingEnabled() ? this.accentColor : this.defaultIconColor);
        this.composerParams = composerInteractor;
        this.editText.addTextChangedListener(this.textWatcher);
        this.editText.setOnTouchListener(this.touchListener);
        this.editText.setOnFocusChangeListener(this.focusListener);
        this.sendButton.setOnClickListener(this.clickListener);
        this.chevronButton.setOnClickListener(this.clickListener);
        this.plusButton.setOnClickListener(this.clickListener);
        this.composerListener = listener;
        this.extensionFragmentManager = fragmentManager;
        // The content listener list on the edit text is created on first use, with capacity 4,
        // before the wrapper is added.
        if (enableContentInsertion) {
            ContentInsertionWrapper wrapper = new ContentInsertionWrapper(contentInsertionListener);
            if (this.editText.contentListeners == null) {
                this.editText.contentListeners = new ArrayList(4);
            }
            this.editText.contentListeners.add(wrapper);
        }
        // Feature flag 53 controls the extension sheet. The sheet is inflated without attaching
        // it. Its container and both content containers must be found, or a NullPointerException
        // is thrown. It is collapsed before it is added to extensionContainer.
        if (ComposerFeatureFlags.isEnabled(53, false)) {
            Logger.info("ComposerBar", "Attaching extension sheet to composer bar");
            this.extensionSheet = (MigExtensionSheetView) LayoutInflater.from(this.context).inflate(R.layout.mig_extension_sheet_view, this.extensionContainer, false);
            MigExtensionSheetContainer sheetContainer = (MigExtensionSheetContainer) this.extensionSheet.findViewById(R.id.extension_sheet_container);
            if (sheetContainer == null) {
                throw new NullPointerException();
            }
            FrameLayout contentContainerA = (FrameLayout) sheetContainer.findViewById(R.id.A_container);
            FrameLayout contentContainerB = (FrameLayout) sheetContainer.findViewById(R.id.B_container);
            MigBottomSheetHandle handle = (MigBottomSheetHandle) sheetContainer.findViewById(R.id.handle_container);
            if (contentContainerA == null) {
                throw new NullPointerException();
            } else if (contentContainerB != null) {
                this.extensionSheet.container = sheetContainer;
                sheetContainer.setContentContainer(contentContainerA, contentContainerB, handle);
                MigExtensionSheetView.setCollapsed(this.extensionSheet, true);
                this.extensionContainer.addView(this.extensionSheet);
            } else {
                throw new NullPointerException();
            }
        }
        // Colors come from the current theme's scheme with the default color params. They cover
        // the button strip background, the rounded input background, text and hint colors, and
        // both separators.
        MigColorScheme colorScheme = ThemeManager.getColorScheme(this.context);
        ComposerColorParams params = ComposerColorDefaults.DEFAULT;
        AccessibilityCompat.setBackground(this.leftButtonsContainer, new ColorDrawable(colorScheme.getBackgroundColor()));
        GradientDrawable inputBackgroundDrawable = new GradientDrawable();
        inputBackgroundDrawable.setColor(colorScheme.resolveColor(ColorRole.INPUT_BACKGROUND, params));
        // The corner radius is the dimension resource converted to whole pixels.
        inputBackgroundDrawable.setCornerRadius(this.context.getResources().getDimensionPixelSize(R.dimen.composer_rounded_edges_radius));
        AccessibilityCompat.setBackground(this.inputBackground, inputBackgroundDrawable);
        this.editText.setTextColor(colorScheme.getPrimaryTextColor());
        this.editText.setHintTextColor(colorScheme.getHintTextColor());
        AccessibilityCompat.setBackground(this.separatorTop, new ColorDrawable(colorScheme.resolveColor(ColorRole.SEPARATOR, params)));
        AccessibilityCompat.setBackground(this.separatorBottom, new ColorDrawable(colorScheme.resolveColor(ColorRole.SEPARATOR, params)));
    }

    public int defaultIconColor;
    public final DecoratedEditText editText;
    public final ImageButton chevronButton;
    public final Context context;
    public final RelativeLayout inputBackground;
    public final View separatorBottom;
    public final View separatorTop;
    /**
     * Read by the send click to choose between sending typed text (5) and the attachment or 4
     * path.
     */
    public boolean hasText;
    public int accentColor;
    public int selectedIconColor;
    /**
     * Null unless flag 53 was on at construction; resetExtensionSheet takes a different teardown
     * path on null.
     */
    public MigExtensionSheetView extensionSheet;
    public final FrameLayout extensionContainer;
    public final TextWatcher textWatcher;

    // Secondary entries map to the extra button's type, primary entries to the plus drawer (8).
    private int mapEntryType(int entryPointType) {
        // Secondary entries are checked first, so a type found in both lists maps to
        // extraEntryType. A type found in neither list is returned unchanged; for example, 0 stays
        // 0.
        Iterator it = this.secondaryEntries.iterator();
        while (it.hasNext()) {
            if (((ComposerEntry) it.next()).type == entryPointType) {
                return this.extraEntryType;
            }
        }
        Iterator primaryIterator = this.primaryEntries.iterator();
        while (true) {
            if (!primaryIterator.hasNext()) {
                return entryPointType;
            }
            if (((ComposerEntry) primaryIterator.next()).type == entryPointType) {
                return 8;
            }
        }
    }

    /**
     * Looks up the button registered for the mapped entry type. When there is none and the raw
     * entryType (not the mapped value) is 8, the plus button counts as active; otherwise the
     * result may be null.
     */
    private ImageButton getActiveButton() {
        int active = mapEntryType(this.entryType);
        ImageButton button = (ImageButton) this.buttonsByType.get(Integer.valueOf(active));
        if (button == null && this.entryType == 8) {
            return this.plusButton;
        }
        return button;
    }

    /**
     * When a button is active, it gets defaultIconColor and every other button gets accentColor.
     * When none is active, all buttons get the default except the extra button under zero rating,
     * which gets the accent. Null entries in allButtons are skipped.
     */
    private void updateButtonColors() {
        ImageButton activeButton = getActiveButton();
        Iterator it = this.allButtons.iterator();
        while (true) {
            if (it.hasNext()) {
                ImageButton button = (ImageButton) it.next();
                if (button != null) {
                    button.setColorFilter((button != activeButton && (activeButton != null || (button == this.extraButton && ZeroRatingFlags.isZeroRatingEnabled()))) ? this.accentColor : this.defaultIconColor);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Code 5 sends the edit text trimmed of surrounding whitespace. Code 9 sends pendingText with
     * pendingUri. Any other code sends null text and a null URI. The thread context, inline state
     * and send config from composerParams are always passed along.
     */
    public static void dispatchEntryAction(ComposerBar composerBar, int entryPointType) {
        String str = null;
        Uri uri;
        if (entryPointType == 5) {
            str = composerBar.editText.getText().toString().trim();
            uri = null;
        } else if (entryPointType == 9) {
            str = composerBar.pendingText;
            uri = composerBar.pendingUri;
        } else {
            uri = null;
        }
        ComposerInteractor params = composerBar.composerParams;
        InlineComposerDispatcher.handleComposerAction(entryPointType, str, uri, params.threadContext, params.inlineState, params.sendConfig);
    }

    /**
     * Does nothing when the type is unchanged. Otherwise it resets the plus icon, recolors all
     * buttons, then gives the mapped type's button the default tint and returns if such a button
     * exists.
     */
    public final void setEntryType(int entryPointType) {
        if (this.entryType != entryPointType) {
            this.entryType = entryPointType;
            // Resetting the plus icon here undoes the rotated icon shown for type 8 whenever the
            // type changes to anything else.
            this.plusButton.setImageResource(IconLoader.resolver.getIconRes(ActionIcon.PLUS_CIRCLE));
            Context context2 = this.context;
            this.plusButton.setContentDescription(context2.getString(R.string.plus_button));
            updateButtonColors();
            ImageButton button = (ImageButton) this.buttonsByType.get(Integer.valueOf(mapEntryType(entryPointType)));
            if (button != null) {
                button.setColorFilter(this.defaultIconColor);
                return;
            }
            // Only reached when no button is registered for the mapped type. 0 and unknown types
            // do nothing; 4 to 7 throw UnsupportedOperationException; 8 turns the plus button into
            // the drawer-pick control.
            switch (entryPointType) {
                case 0:
                    return;
                case 4:
                case 5:
                case 6:
                case 7:
                    throw new UnsupportedOperationException("unsupported ComposerEntryPointType");
                case 8:
                    // The rotated plus drawable is built on first use and reused by later switches
                    // to type 8.
                    if (this.plusDrawable == null) {
                        this.plusDrawable = new PlusRotateDrawable();
                        this.plusDrawable.setDrawableByLayerId(0, IconLoader.resolver.getIconDrawable(context2, ActionIcon.PLUS_CIRCLE));
                        this.plusDrawable.invalidateSelf();
                        PlusRotateDrawable rotateDrawable = this.plusDrawable;
                        // Invalidates only when the rotation actually changes to 45 degrees.
                        if (rotateDrawable.rotation != 45.0f) {
                            rotateDrawable.rotation = 45.0f;
                            rotateDrawable.invalidateSelf();
                        }
                    }
                    this.plusButton.setImageDrawable(this.plusDrawable);
                    this.plusButton.setColorFilter(this.defaultIconColor);
                    this.plusButton.setContentDescription(context2.getString(R.string.button_drawer_pick));
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sets the send button's tint, icon resource and content description in one call. The
     * description id is resolved through the context's resources.
     */
    public static void setSendButton(ComposerBar composerBar, int inactiveColor, int icon, int activeDescriptionId) {
        composerBar.sendButton.setColorFilter(inactiveColor);
        composerBar.sendButton.setImageResource(icon);
        composerBar.sendButton.setContentDescription(composerBar.context.getResources().getString(activeDescriptionId));
    }

    /**
     * With a sheet, its tab layout is dismissed, both content containers are emptied and any
     * fragment in the primary container is removed. Without a sheet, the given content's own
     * fragment is removed instead. In both cases the container is hidden, the content is released
     * and the state helper goes back to 0.
     */
    public static void resetExtensionSheet(ComposerBar composerBar, Tab extensionContent) {
        boolean needsSetting = true;
        MigExtensionSheetView migExtensionSheetView = composerBar.extensionSheet;
        if (migExtensionSheetView != null) {
            FragmentHost fragmentManager = composerBar.extensionFragmentManager;
            // A sheet that was set up always has its container set in the constructor; a missing
            // one throws a NullPointerException here.
            if (migExtensionSheetView.container == null) {
                throw new NullPointerException();
            }
            AnimatedTabLayout tabLayout = migExtensionSheetView.tabLayout;
            if (tabLayout != null) {
                AnimatedTabLayout.dismiss(tabLayout, true, null);
            }
            MigExtensionSheetContainer migExtensionSheetContainer = migExtensionSheetView.container;
            Logger.info("MigExtensionSheetContainer", "Removing existing content views");
            migExtensionSheetContainer.primaryContainer.removeAllViews();
            migExtensionSheetContainer.secondaryContainer.removeAllViews();
            // Removing a fragment needs a fragment host; when there is none, only the views are
            // cleared.
            if (fragmentManager != null) {
                Fragment existingFragment = fragmentManager.findFragmentById(migExtensionSheetContainer.primaryContainer.getId());
                if (existingFragment != null) {
                    Logger.infoFormat("MigExtensionSheetContainer", "Removing existing fragment: %s", existingFragment.getClass().getSimpleName());
                    FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
                    transaction.remove(existingFragment);
                    FragmentTransactionBuilder.commit(transaction, true);
                }
            }
            migExtensionSheetView.tabLayout = null;
            needsSetting = false;
        }
        // 8 is View.GONE.
        composerBar.extensionContainer.setVisibility(8);
        if (needsSetting) {
            FragmentHost fragmentManager2 = composerBar.extensionFragmentManager;
            FragmentTransactionBuilder transaction2 = new FragmentTransactionBuilder(fragmentManager2);
            transaction2.remove(extensionContent.getFragment());
            FragmentTransactionBuilder.commit(transaction2, true);
        }
        extensionContent.release();
        composerBar.stateHelper.setState(0);
    }

    /**
     * Does nothing for an unchanged color. Otherwise the active button and then all buttons are
     * retinted using the new default.
     */
    public final void setThemeColor(int themeColor) {
        if (this.defaultIconColor != themeColor) {
            this.defaultIconColor = themeColor;
            ImageButton activeButton = getActiveButton();
            if (activeButton != null) {
                activeButton.setColorFilter(this.defaultIconColor);
            }
            updateButtonColors();
            // The send button is retinted only when no attachment is pending or text is present.
            // Otherwise its current tint is left as is.
            if (this.pendingUri == null || this.hasText) {
                this.sendButton.setColorFilter(themeColor);
            }
            // Report the theme change to the text decoration plugin's tracer.
            TextDecorationHolder decorationHolder = this.composerTextDecoration;
            this.editText.getEditableText();
            TextDecorationSpec spec = decorationHolder.plugin.spec;
            // The registry id counter is advanced before the traced call, as with the other traced
            // plugin calls; only the start and end of the interface call are recorded.
            ExperienceRegistry.nextId.getAndIncrement();
            ExperienceTracer experienceTracer = spec.tracer;
            experienceTracer.startInterfaceCall("mlite.threadview.inlinecomposertextdecoration.InlineComposerTextDecorationInterfaceSpec",
                    "applyThemeColor");
            experienceTracer.endInterfaceCall();
        }
    }

    /**
     * Mode 1 shows the buttons and hides the chevron. Mode 2 hides the buttons and shows the
     * chevron. Any other mode hides both. For example, mode 2 sets buttonsVisibility to 8 (GONE)
     * and chevronVisibility to 0 (VISIBLE).
     */
    public final void setVisibilityMode(int inputMode) {
        if (this.visibilityMode != inputMode) {
            this.visibilityMode = inputMode;
            int chevronVisibility = 0;
            int buttonsVisibility = 0;
            switch (inputMode) {
                case 1:
                    chevronVisibility = 8;
                    break;
                case 2:
                    buttonsVisibility = 8;
                    break;
                default:
                    buttonsVisibility = 8;
                    chevronVisibility = 8;
                    break;
            }
            for (Integer num : (Set<Integer>) this.buttonsByType.keySet()) {
                // The extra button is skipped, so this method leaves its visibility unchanged.
                if (this.buttonsByType.get(Integer.valueOf(num.intValue())) != this.extraButton) {
                    ((ImageButton) this.buttonsByType.get(Integer.valueOf(num.intValue()))).setVisibility(buttonsVisibility);
                }
            }
            this.plusButton.setVisibility(buttonsVisibility);
            this.chevronButton.setVisibility(chevronVisibility);
        }
    }
}
