/*
 * Hosts a content view inside a themed bottom sheet dialog with a drag handle. The view is
 * attached in onCreateView and detached in onDestroyView, and onStart dismisses the sheet when no
 * content is set. onStart also sets the sheet's peek height, capped at half the screen when
 * halfHeightLimited is set. When reactionsArgs is set, onAttach fills the reactions fragment's
 * pager and segmented control with one tab and one picker page per reaction count entry. On
 * dismiss, the optional mediaState and storyState are used to clear media items and unpause story
 * playback.
 */
package com.facebook.mig.lite.bottomsheet;

import app.mlite.AccessibilityCompat;
import app.mlite.BindingInflater;
import app.mlite.BindingRoot;
import app.mlite.BottomSheetHandleClickListener;
import app.mlite.CollectorIds;
import app.mlite.ColorBlender;
import app.mlite.ColorResolver;
import app.mlite.FragmentHost;
import app.mlite.HandleDismissListener;
import app.mlite.LacrimaTrace;
import app.mlite.Logger;
import app.mlite.MediaController;
import app.mlite.MediaState;
import app.mlite.MigBottomSheetBinding;
import app.mlite.PagerLayoutListener;
import app.mlite.ReactionIconMapper;
import app.mlite.ReactionSorter;
import app.mlite.ReactionTab;
import app.mlite.ReactionTabBuilder;
import app.mlite.ReactionsArgs;
import app.mlite.ReactionsPagerAdapter;
import app.mlite.SegmentedControlConfigBuilder;
import app.mlite.SingleRefHolder;
import app.mlite.StoryPlayback;
import app.mlite.StoryViewerFragmentState;
import app.mlite.ThemeManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.mig.lite.bottomsheet.handle.MigBottomSheetHandle;
import com.facebook.mig.lite.colors.interfaces.MigColorScheme;
import com.facebook.mig.lite.segmentedcontrol.MigSegmentedControl;
import com.ralteria.mlite.reactions.view.ReactionsFragment;
import com.ralteria.mlite.reactions.view.ReactionsPickerFragment;
import com.ralteria.mlite.sharedmediaview.view.MediaFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MigBottomSheetFragment extends BottomSheetDialogFragment {
  public MigBottomSheetBinding binding;
  public FrameLayout container;
  public MigBottomSheetHandle handle;
  /**
   * Needs to be set before onCreateView to be shown; onDestroyView sets it back to null, so a view
   * created again later finds no content and onStart dismisses the sheet.
   */
  public View contentView;
  /**
   * When true, onStart limits the initial peek to half the screen height unless the content
   * already fits in that half.
   */
  public boolean halfHeightLimited;
  public MediaState mediaState;
  /** The story viewer's state when the sheet is the viewer's menu. */
  public SingleRefHolder storyState;

  /**
   * Read in onAttach, so it must be set before the fragment attaches for the reaction tabs to be
   * built.
   */
  public ReactionsArgs reactionsArgs;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (MigBottomSheetBinding) BindingInflater.inflate(inflater, R.layout.mig_bottom_sheet, container, true);
    this.container = binding.container;
    handle = binding.handle;
    handle.listener = new HandleDismissListener(MigBottomSheetFragment.this);

    Context context = getContext();
    // Under accessibility a tap on the handle does what dragging it down does.
    handle.setOnClickListener(new BottomSheetHandleClickListener(handle, context));
    if (this.container != null) {
      MigColorScheme colors = ThemeManager.getColorScheme(context);
      this.container.setBackgroundColor(ColorBlender.blendWithScheme(colors.getBackgroundColor(), colors));
    }
    // The content view is attached on every view creation and detached in onDestroyView, so it is never
    // added to two parents.
    if (contentView != null) {
      this.container.addView(contentView);
    }

    return ((BindingRoot) binding).root;
  }

  @Override
  public final void onDestroyView() {
    if (contentView != null) {
      container.removeAllViews();
      contentView = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onStart() {
    super.onStart();

    // With no content there is nothing to show; this also happens after the view is destroyed and
    // created again, because onDestroyView clears contentView.
    if (contentView == null) {
      dismiss();
      return;
    }

    final View view = getView();
    if (view != null) {
      View parent = (View) view.getParent();
      if (parent != null) {
        // The sheet's parent is made transparent so that only the container's themed background
        // shows.
        parent.setBackgroundColor(Color.TRANSPARENT);
      }
      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
      if (behavior instanceof BottomSheetBehavior) {
        BottomSheetBehavior bsb = (BottomSheetBehavior) behavior;
        final Resources resources = view.getRootView().getResources();
        // Half the screen height in pixels; a display 1920 pixels tall gives 960.
        final int height = resources.getDisplayMetrics().heightPixels >> 1;
        int viewHeight = contentView != null ? contentView.getHeight() : 0;
        if (halfHeightLimited) {
          // A content height of 0, as before layout, counts as not fitting; with a 960 pixel half,
          // content 700 pixels tall keeps the default peek, while 0 or 1200 sets the peek to 960.
          if (viewHeight > 0 && viewHeight <= height) {
            // content already fits within half the screen height
          } else {
            bsb.setPeekHeight(height);
          }
        } else {
          bsb.setPeekHeight(resources.getDisplayMetrics().heightPixels);
        }
      }

      if (handle != null) {
        handle.setContentDescription(handle.getResources().getString(R.string.bottomsheet_handle_content_description));
      }
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Tab setup runs only when reactionsArgs is set, and its fragment and view are used directly,
    // so both must be non-null.
    if (reactionsArgs != null) {
      ReactionsArgs args = reactionsArgs;
      ReactionsFragment rtf = args.fragment;
      View view = args.view;
      String messageIs = args.messageIs;
      String reactionCounts = args.reactionCounts;

      AccessibilityCompat.setScreenReaderFocusable(
        view.findViewById(R.id.reactions_view_pager), true);
      // Opens a trace section that the endSection call at the end of this block closes, so the two
      // calls must stay paired.
      LacrimaTrace.beginSection(
        "ReactionsFragmentprepareTabsOnCreate",
        131506570);
      rtf.viewPager = (ViewPager) view.findViewById(R.id.reactions_view_pager);
      ViewTreeObserver viewTreeObserver = rtf.viewPager.getViewTreeObserver();
      viewTreeObserver.addOnGlobalLayoutListener(
        new PagerLayoutListener(rtf.viewPager));
      // reactionCounts holds comma-separated reaction,count pairs
      String[] values = TextUtils.split(reactionCounts, ",");
      final Map<String, Integer> reactionCountMap = new LinkedHashMap<>();
      // ALL is put first with 0 as a placeholder so it keeps first place in the insertion-ordered
      // map; its real total is put at the end, which replaces the value without moving the key.
      reactionCountMap.put("ALL", 0);
      int reactionCount = 0;
      // Walks the split values two at a time, so x,3,y,2 gives x=3 and y=2 and a total of 5 for
      // ALL. The length - 1 bound skips a trailing value that has no count. A repeated key keeps
      // only its last count in the map, but both counts go into the total. A count that is not an
      // integer makes parseInt throw NumberFormatException.
      for (int i = 0; i < values.length - 1; i += 2) {
        String key = values[i];
        int count = Integer.parseInt(values[i + 1]);
        reactionCountMap.put(key, count);
        reactionCount += count;
      }
      reactionCountMap.put("ALL", reactionCount);
      final Map<String, Integer> sortedReactionCountMap = ReactionSorter.sort(reactionCountMap);
      List<Fragment> fragments = new ArrayList<>();
      // The fragment's existing tab list is cleared and refilled, so building the tabs again adds
      // no duplicates.
      List<ReactionTab> reactionTabItems = rtf.items;
      reactionTabItems.clear();
      int index = 0;
      // Each picker page gets its own loader id, counting up from 7 in map order, so the first
      // entry gets 7 and the second gets 8.
      int loaderId = 7;
      for (Map.Entry<String, Integer> entry : sortedReactionCountMap.entrySet()) {
        String curReaction = entry.getKey();
        int reactionCountValue = entry.getValue();
        // ALL, and any key whose first code point is not a supported reaction, gets a text tab of
        // key and count such as ALL 5; supported reactions get an icon tab with the count as its
        // label.
        if (curReaction.equals("ALL") || !ReactionSorter.supportedCodePoints.contains(Character.codePointAt(curReaction, 0))) {
          ReactionTabBuilder builder = new ReactionTabBuilder();
          builder.label = String.format("%s %s", new Object[] {
            curReaction,
            reactionCountValue});
          reactionTabItems.add(new ReactionTab(builder));
        } else if (ReactionSorter.supportedCodePoints.contains(Character.codePointAt(curReaction, 0))) {
          Drawable drawable = ColorResolver.resolveDrawable(
            rtf.getContext(), ReactionIconMapper.iconFor(curReaction));
          ReactionTabBuilder builder = new ReactionTabBuilder();
          // Position 0 gets the generic reactions description, while later icon tabs get
          // descriptions that name their reaction.
          if (index == 0) {
            builder.contentDescription = rtf.getString(R.string.reactions_label);
          } else {
            builder.contentDescription = rtf.getResources().getString(R.string.reactions_label_emoji, new Object[] {
              curReaction});
          }
          builder.icon = drawable;
          builder.label = String.valueOf(reactionCountValue);
          reactionTabItems.add(new ReactionTab(builder));
        } else {
          Logger.warn("ReactionsFragment", "MLite doesn't support reaction %s - Use system emoji instead", new Object[] {
            curReaction});
        }
        // A picker page is added for every entry, in the same order as its tab, so tab and page
        // positions line up.
        Bundle pickerArgs = new Bundle();
        pickerArgs.putString("reaction_key", (String) entry.getKey());
        pickerArgs.putString("message_is", messageIs);
        pickerArgs.putInt("reaction_count", (int) ((Integer) entry.getValue()));
        pickerArgs.putInt("loader_id", loaderId);
        Fragment pickerFragment = new ReactionsPickerFragment();
        pickerFragment.setArguments(pickerArgs);
        fragments.add(pickerFragment);
        loaderId++;
        index++;
      }
      rtf.tabAdapter = new ReactionsPagerAdapter(
        rtf.getChildFragmentManager(), fragments);
      rtf.viewPager.setAdapter(rtf.tabAdapter);
      rtf.segmentedControl = (MigSegmentedControl) view.findViewById(R.id.reactions_segmented_control);
      SegmentedControlConfigBuilder tabConfigBuilder = new SegmentedControlConfigBuilder();
      tabConfigBuilder.items = reactionTabItems;
      tabConfigBuilder.collectorId = CollectorIds.DEFAULT;
      // Selecting index 0 on the control and setting the pager to item 0 keep the first tab and
      // the first page shown together.
      tabConfigBuilder.selectedIndex = 0;
      tabConfigBuilder.fillWidth = true;
      tabConfigBuilder.pager = rtf.viewPager;
      rtf.segmentedControl.setConfig(tabConfigBuilder.build());
      rtf.viewPager.setCurrentItem(0);
      LacrimaTrace.endSection(-1614210105);
    }
  }

  /** Whether the sheet's dialog is on screen. */
  public final boolean isShowing() {
    // Returns false when there is no dialog yet, as well as when the dialog is not showing.
    return getDialog() != null && getDialog().isShowing();
  }

  public final void show(FragmentHost host, String tag) {
    show(host.fragmentManager, tag);
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    // On dismiss, the media items are dropped, and the media page is shown to the user again when
    // that page exists and was visible.
    if (mediaState != null) {
      MediaController controller = mediaState.controller;
      MediaFragment fragment = controller.viewHolder.fragmentHolder.getFragment();
      controller.mediaItems.clear();
      if (fragment != null && fragment.visibleToUser) {
        fragment.setVisibleToUser(true);
      }
    }
    // The story viewer's menu paused its story while it was shown; the story plays on now.
    if (storyState != null) {
      // storyState's value must be a StoryViewerFragmentState, because any other type makes this
      // cast throw ClassCastException.
      StoryPlayback playback = ((StoryViewerFragmentState) storyState.value).mediaItem.playbackHolder.get();
      if (playback != null) {
        playback.setPaused(false);
      }
    }
  }
}
