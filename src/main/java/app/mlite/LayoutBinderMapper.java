/*
 * Turns a layout identifier plus an inflated root view into a new binding object for that layout.
 * A static SparseIntArray is filled once when the class loads. It maps each of 130 known layout
 * identifiers to a dense code from 1 to 130. getDataBinder looks the identifier up, reads the
 * view's tag, and splits the code into blocks of 50 to pick a case. Each case checks that the tag
 * equals one expected string, then builds one binding class from the component and the view, or
 * throws if the tag differs. Identifiers missing from the table yield null, so callers must handle
 * that result.
 */
package app.mlite;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Overrides getDataBinder from BinderMapper and holds no per-instance state, so every instance
 * reads the same static table and behaves the same way.
 */
public final class LayoutBinderMapper extends BinderMapper {
  /**
   * A table from layout identifier to dense code, shared by the whole process. The constructor
   * argument 130 is the initial capacity and equals the number of put calls in the static block,
   * so the backing arrays need not grow while it is filled. Every stored code is positive, which
   * lets getDataBinder treat the 0 that SparseIntArray.get returns for a missing key as "not
   * found". A layout added here also needs a case under the matching block of the switch, or its
   * lookups will return null.
   */
  public static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(130);
  
  static {
    // Keys are put in ascending order, so each put lands at the end of the sorted key array that
    // SparseIntArray keeps and nothing has to shift. The codes run 1, 2, 3 with no gap even though
    // the keys skip values (2131492891, then 2131492894). The code therefore cannot be computed
    // from the key by subtraction, and this table is the only link between them. Putting the same
    // key twice would replace the earlier code rather than add a second entry.
    LAYOUT_ID_TO_CODE.put(2131492891, 1);
    LAYOUT_ID_TO_CODE.put(2131492894, 2);
    LAYOUT_ID_TO_CODE.put(2131492910, 3);
    LAYOUT_ID_TO_CODE.put(2131492911, 4);
    LAYOUT_ID_TO_CODE.put(2131492914, 5);
    LAYOUT_ID_TO_CODE.put(2131492916, 6);
    LAYOUT_ID_TO_CODE.put(2131492917, 7);
    LAYOUT_ID_TO_CODE.put(2131492919, 8);
    LAYOUT_ID_TO_CODE.put(2131492920, 9);
    LAYOUT_ID_TO_CODE.put(2131492922, 10);
    LAYOUT_ID_TO_CODE.put(2131492923, 11);
    LAYOUT_ID_TO_CODE.put(2131492925, 12);
    LAYOUT_ID_TO_CODE.put(2131492930, 13);
    LAYOUT_ID_TO_CODE.put(2131492932, 14);
    LAYOUT_ID_TO_CODE.put(2131492934, 15);
    LAYOUT_ID_TO_CODE.put(2131492937, 16);
    LAYOUT_ID_TO_CODE.put(2131492942, 17);
    // The key rises by 18 here (2131492942 to 2131492960) while the code moves only from 17 to 18,
    // another case where key spacing and code spacing differ.
    LAYOUT_ID_TO_CODE.put(2131492960, 18);
    LAYOUT_ID_TO_CODE.put(2131492964, 19);
    LAYOUT_ID_TO_CODE.put(2131492966, 20);
    LAYOUT_ID_TO_CODE.put(2131492969, 21);
    LAYOUT_ID_TO_CODE.put(2131492973, 22);
    LAYOUT_ID_TO_CODE.put(2131492977, 23);
    LAYOUT_ID_TO_CODE.put(2131492985, 24);
    LAYOUT_ID_TO_CODE.put(2131492989, 25);
    LAYOUT_ID_TO_CODE.put(2131492991, 26);
    LAYOUT_ID_TO_CODE.put(2131492994, 27);
    LAYOUT_ID_TO_CODE.put(2131492996, 28);
    LAYOUT_ID_TO_CODE.put(2131492997, 29);
    LAYOUT_ID_TO_CODE.put(2131492999, 30);
    // Used as the worked example in getDataBinder: key 2131493000 maps to code 31, which lands in
    // block 0 of the switch.
    LAYOUT_ID_TO_CODE.put(2131493000, 31);
    LAYOUT_ID_TO_CODE.put(2131493001, 32);
    LAYOUT_ID_TO_CODE.put(2131493002, 33);
    LAYOUT_ID_TO_CODE.put(2131493004, 34);
    LAYOUT_ID_TO_CODE.put(2131493006, 35);
    LAYOUT_ID_TO_CODE.put(2131493008, 36);
    LAYOUT_ID_TO_CODE.put(2131493009, 37);
    LAYOUT_ID_TO_CODE.put(2131493012, 38);
    LAYOUT_ID_TO_CODE.put(2131493016, 39);
    LAYOUT_ID_TO_CODE.put(2131493017, 40);
    LAYOUT_ID_TO_CODE.put(2131493019, 41);
    LAYOUT_ID_TO_CODE.put(2131493020, 42);
    LAYOUT_ID_TO_CODE.put(2131493021, 43);
    LAYOUT_ID_TO_CODE.put(2131493022, 44);
    LAYOUT_ID_TO_CODE.put(2131493023, 45);
    LAYOUT_ID_TO_CODE.put(2131493026, 46);
    LAYOUT_ID_TO_CODE.put(2131493027, 47);
    LAYOUT_ID_TO_CODE.put(2131493028, 48);
    LAYOUT_ID_TO_CODE.put(2131493029, 49);
    // Code 50 is the last code of block 0, because (50 - 1) / 50 = 0.
    LAYOUT_ID_TO_CODE.put(2131493030, 50);
    // Code 51 opens block 1, because (51 - 1) / 50 = 1; the boundary between blocks falls after
    // every fiftieth code, not at any particular key.
    LAYOUT_ID_TO_CODE.put(2131493032, 51);
    LAYOUT_ID_TO_CODE.put(2131493033, 52);
    LAYOUT_ID_TO_CODE.put(2131493034, 53);
    LAYOUT_ID_TO_CODE.put(2131493037, 54);
    LAYOUT_ID_TO_CODE.put(2131493038, 55);
    LAYOUT_ID_TO_CODE.put(2131493039, 56);
    LAYOUT_ID_TO_CODE.put(2131493040, 57);
    LAYOUT_ID_TO_CODE.put(2131493041, 58);
    LAYOUT_ID_TO_CODE.put(2131493042, 59);
    LAYOUT_ID_TO_CODE.put(2131493045, 60);
    LAYOUT_ID_TO_CODE.put(2131493048, 61);
    LAYOUT_ID_TO_CODE.put(2131493049, 62);
    LAYOUT_ID_TO_CODE.put(2131493050, 63);
    LAYOUT_ID_TO_CODE.put(2131493051, 64);
    LAYOUT_ID_TO_CODE.put(2131493052, 65);
    LAYOUT_ID_TO_CODE.put(2131493053, 66);
    LAYOUT_ID_TO_CODE.put(2131493054, 67);
    LAYOUT_ID_TO_CODE.put(2131493055, 68);
    LAYOUT_ID_TO_CODE.put(2131493056, 69);
    LAYOUT_ID_TO_CODE.put(2131493057, 70);
    LAYOUT_ID_TO_CODE.put(2131493058, 71);
    LAYOUT_ID_TO_CODE.put(2131493059, 72);
    LAYOUT_ID_TO_CODE.put(2131493060, 73);
    LAYOUT_ID_TO_CODE.put(2131493061, 74);
    LAYOUT_ID_TO_CODE.put(2131493062, 75);
    LAYOUT_ID_TO_CODE.put(2131493063, 76);
    LAYOUT_ID_TO_CODE.put(2131493064, 77);
    LAYOUT_ID_TO_CODE.put(2131493065, 78);
    LAYOUT_ID_TO_CODE.put(2131493066, 79);
    LAYOUT_ID_TO_CODE.put(2131493067, 80);
    LAYOUT_ID_TO_CODE.put(2131493068, 81);
    LAYOUT_ID_TO_CODE.put(2131493069, 82);
    LAYOUT_ID_TO_CODE.put(2131493070, 83);
    LAYOUT_ID_TO_CODE.put(2131493071, 84);
    LAYOUT_ID_TO_CODE.put(2131493072, 85);
    LAYOUT_ID_TO_CODE.put(2131493073, 86);
    LAYOUT_ID_TO_CODE.put(2131493074, 87);
    LAYOUT_ID_TO_CODE.put(2131493075, 88);
    LAYOUT_ID_TO_CODE.put(2131493076, 89);
    LAYOUT_ID_TO_CODE.put(2131493077, 90);
    LAYOUT_ID_TO_CODE.put(2131493078, 91);
    LAYOUT_ID_TO_CODE.put(2131493079, 92);
    LAYOUT_ID_TO_CODE.put(2131493080, 93);
    LAYOUT_ID_TO_CODE.put(2131493083, 94);
    LAYOUT_ID_TO_CODE.put(2131493084, 95);
    LAYOUT_ID_TO_CODE.put(2131493085, 96);
    LAYOUT_ID_TO_CODE.put(2131493086, 97);
    LAYOUT_ID_TO_CODE.put(2131493087, 98);
    // The key jumps by 24 (2131493087 to 2131493111), the widest gap so far, yet the code still
    // rises by exactly 1 to 99.
    LAYOUT_ID_TO_CODE.put(2131493111, 99);
    // Code 100 closes block 1: (100 - 1) / 50 = 1.
    LAYOUT_ID_TO_CODE.put(2131493114, 100);
    // Code 101 opens block 2: (101 - 1) / 50 = 2. Its key 2131493130 is 16 above the previous key.
    LAYOUT_ID_TO_CODE.put(2131493130, 101);
    LAYOUT_ID_TO_CODE.put(2131493132, 102);
    LAYOUT_ID_TO_CODE.put(2131493133, 103);
    LAYOUT_ID_TO_CODE.put(2131493135, 104);
    LAYOUT_ID_TO_CODE.put(2131493137, 105);
    LAYOUT_ID_TO_CODE.put(2131493139, 106);
    LAYOUT_ID_TO_CODE.put(2131493140, 107);
    LAYOUT_ID_TO_CODE.put(2131493141, 108);
    LAYOUT_ID_TO_CODE.put(2131493142, 109);
    LAYOUT_ID_TO_CODE.put(2131493149, 110);
    LAYOUT_ID_TO_CODE.put(2131493151, 111);
    LAYOUT_ID_TO_CODE.put(2131493162, 112);
    LAYOUT_ID_TO_CODE.put(2131493163, 113);
    LAYOUT_ID_TO_CODE.put(2131493164, 114);
    LAYOUT_ID_TO_CODE.put(2131493165, 115);
    LAYOUT_ID_TO_CODE.put(2131493169, 116);
    LAYOUT_ID_TO_CODE.put(2131493170, 117);
    LAYOUT_ID_TO_CODE.put(2131493172, 118);
    LAYOUT_ID_TO_CODE.put(2131493173, 119);
    LAYOUT_ID_TO_CODE.put(2131493174, 120);
    LAYOUT_ID_TO_CODE.put(2131493175, 121);
    LAYOUT_ID_TO_CODE.put(2131493176, 122);
    LAYOUT_ID_TO_CODE.put(2131493179, 123);
    LAYOUT_ID_TO_CODE.put(2131493184, 124);
    LAYOUT_ID_TO_CODE.put(2131493192, 125);
    LAYOUT_ID_TO_CODE.put(2131493193, 126);
    LAYOUT_ID_TO_CODE.put(2131493194, 127);
    LAYOUT_ID_TO_CODE.put(2131493195, 128);
    LAYOUT_ID_TO_CODE.put(2131493196, 129);
    // Last entry. Code 130 falls in block 2 since (130 - 1) / 50 = 2, so block 2 holds only 30
    // codes, 101 to 130. A new code 131 would still route to block 2, while code 151 would need a
    // new outer case 3 in getDataBinder.
    LAYOUT_ID_TO_CODE.put(2131493197, 130);
  }

  /**
   * Resolves layoutId to a binding for view in four steps: look up the code, require a non-null
   * tag, pick a block by integer division, then match the code and compare the tag with the one
   * string expected for that layout. Each successful call constructs a new binding; nothing is
   * cached or reused. Unknown layouts give null. A null tag on a known layout throws
   * RuntimeException, and a mismatched tag throws IllegalArgumentException quoting the received
   * value. bindingComponent is passed unchanged to every constructor.
   */
  @Override
  public final BindingRoot getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not in the table, so any unlisted identifier,
    // including 0 itself, yields 0 here. Example: 2131493000 yields 31.
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    // Zero means the layout is unknown. The whole branch is then skipped and the method goes
    // straight to return null without reading the view, so a view with no tag is accepted silently
    // for unknown layouts.
    if (localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below. Each comparison calls equals on
      // a string literal, so a tag of another type, such as an Integer, never matches and ends in
      // its case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag is rejected here, before any case is chosen. Without this check the
      // literal.equals(tag) test would simply be false for null, and the matched case would throw
      // IllegalArgumentException ending in "Received: null" instead of this RuntimeException.
      if(tag == null) {
        // The message carries neither layoutId nor the code, so the caller's own context is needed
        // to tell which layout was being bound when this is thrown.
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers codes 1 to 50, from actionable_people_list_item to m4_list_item_share, in
        // the same order as the first fifty puts in the table.
        case 0: {
          // The inner switch tests the full code, not an offset within the block, so each label
          // equals the value stored in the table for its layout.
          switch(localizedLayoutId) {
            case 1: {
              // Every case follows this pattern. The tag must be exactly "layout/" plus the layout
              // name plus "_0", compared case-sensitively by String.equals. A match returns a
              // freshly constructed binding; any other tag reaches the throw after the if, so no
              // case ever falls through to the next label.
              if ("layout/actionable_people_list_item_0".equals(tag)) {
                return new ActionablePeopleListItemBinding(bindingComponent, view);
              }
              // The message names the expected layout and appends the received tag by string
              // concatenation, which uses the tag's toString; a non-string tag shows up in its own
              // printed form.
              throw new IllegalArgumentException("The tag for actionable_people_list_item is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_call_0".equals(tag)) {
                return new ActivityCallBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/add_to_story_row_0".equals(tag)) {
                return new AddToStoryRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for add_to_story_row is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/admin_text_0".equals(tag)) {
                // Unlike the first three cases, this constructor gets the root view wrapped in a
                // one-element View array rather than the view itself; a new array is built on each
                // call.
                return new AdminTextBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for admin_text is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/block_member_fragment_0".equals(tag)) {
                return new BlockMemberFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for block_member_fragment is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/bottom_sheet_container_0".equals(tag)) {
                return new BottomSheetContainerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_container is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/bottom_sheet_item_0".equals(tag)) {
                return new BottomSheetItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_item is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/bug_reporter_image_0".equals(tag)) {
                return new BugReporterImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for bug_reporter_image is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/call_banner_0".equals(tag)) {
                return new CallBannerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for call_banner is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/call_setup_common_0".equals(tag)) {
                // Another constructor that takes a View array; the single root view is its only
                // element, the same as for admin_text.
                return new CallSetupCommonBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for call_setup_common is invalid. Received: " + tag);
            }
            case 11: {
              if ("layout/camera_request_permission_0".equals(tag)) {
                return new CameraRequestPermissionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for camera_request_permission is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/checkable_people_list_item_0".equals(tag)) {
                return new CheckablePeopleListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for checkable_people_list_item is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/composer_contact_accessories_0".equals(tag)) {
                // Array form again: the root is passed as a one-element View array, while the
                // bindingComponent argument is unchanged.
                return new ComposerContactAccessoriesBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for composer_contact_accessories is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/composer_search_bar_0".equals(tag)) {
                // Same one-element View array wrapping as composer_contact_accessories just above.
                return new ComposerSearchBarBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for composer_search_bar is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/contact_accessories_0".equals(tag)) {
                // The root view goes in as the sole element of a new View array, matching the
                // other array-taking constructors in this block.
                return new ContactAccessoriesBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for contact_accessories is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/continuous_contact_upload_nux_0".equals(tag)) {
                return new ContinuousContactUploadNuxBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for continuous_contact_upload_nux is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/crop_tool_control_layout_0".equals(tag)) {
                return new CropToolControlLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for crop_tool_control_layout is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/diode_nux_0".equals(tag)) {
                return new DiodeNuxBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for diode_nux is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/extension_sheet_container_0".equals(tag)) {
                // Wrapped in a one-element View array, while the neighbouring
                // extension_sheet_view_layout case below passes the view directly.
                return new ExtensionSheetContainerBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for extension_sheet_container is invalid. Received: " + tag);
            }
            case 20: {
              if ("layout/extension_sheet_view_layout_0".equals(tag)) {
                return new ExtensionSheetViewLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for extension_sheet_view_layout is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/fragment_color_picker_0".equals(tag)) {
                return new FragmentColorPickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_color_picker is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/fragment_me_settings_0".equals(tag)) {
                return new FragmentMeSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_me_settings is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/fragment_people_picker_0".equals(tag)) {
                return new FragmentPeoplePickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_people_picker is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/fragment_story_seen_sheet_0".equals(tag)) {
                return new FragmentStorySeenSheetBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_story_seen_sheet is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/fragment_thread_settings_0".equals(tag)) {
                return new FragmentThreadSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_thread_settings is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/fragment_viewer_list_page_item_0".equals(tag)) {
                return new FragmentViewerListPageItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_viewer_list_page_item is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/handle_view_layout_0".equals(tag)) {
                // Passes the root as a one-element View array; the tag check before it is
                // identical to the plain-view cases.
                return new HandleViewLayoutBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for handle_view_layout is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/item_static_row_0".equals(tag)) {
                return new ItemStaticRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_static_row is invalid. Received: " + tag);
            }
            case 29: {
              if ("layout/keyboard_preview_0".equals(tag)) {
                return new KeyboardPreviewBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for keyboard_preview is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/layout_block_fragment_0".equals(tag)) {
                return new LayoutBlockFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_block_fragment is invalid. Received: " + tag);
            }
            // Worked path: layoutId 2131493000 gives code 31, block (31 - 1) / 50 = 0, and then
            // this label. A tag of "layout/layout_block_row_0" returns a LayoutBlockRowBinding; a
            // tag ending in "_1" or any other text throws the exception below.
            case 31: {
              if ("layout/layout_block_row_0".equals(tag)) {
                return new LayoutBlockRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_block_row is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/layout_blocker_composer_0".equals(tag)) {
                return new LayoutBlockerComposerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_blocker_composer is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/layout_camera_fragment_0".equals(tag)) {
                return new LayoutCameraFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_camera_fragment is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/layout_cannot_reply_banner_mig_0".equals(tag)) {
                return new LayoutCannotReplyBannerMigBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_cannot_reply_banner_mig is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/layout_item_contact_0".equals(tag)) {
                return new LayoutItemContactBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_item_contact is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/layout_item_participant_0".equals(tag)) {
                return new LayoutItemParticipantBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_item_participant is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/layout_item_participant_nickname_0".equals(tag)) {
                return new LayoutItemParticipantNicknameBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_item_participant_nickname is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/layout_item_search_result_0".equals(tag)) {
                return new LayoutItemSearchResultBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_item_search_result is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/layout_progress_m4_0".equals(tag)) {
                // Array form: the root view is the only entry of a new View array handed to the
                // constructor.
                return new LayoutProgressM4Binding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for layout_progress_m4 is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/layout_progress_with_cancel_0".equals(tag)) {
                // Same View array wrapping as layout_progress_m4 just above; both progress layouts
                // take the array form.
                return new LayoutProgressWithCancelBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for layout_progress_with_cancel is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/list_item_contact_0".equals(tag)) {
                return new ListItemContactBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for list_item_contact is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/list_section_header_0".equals(tag)) {
                return new ListSectionHeaderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for list_section_header is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/loading_progress_0".equals(tag)) {
                return new LoadingProgressBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for loading_progress is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/loading_state_0".equals(tag)) {
                return new LoadingStateBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/loading_stories_row_0".equals(tag)) {
                return new LoadingStoriesRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for loading_stories_row is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/m4_create_group_flow_layout_0".equals(tag)) {
                return new M4CreateGroupFlowLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for m4_create_group_flow_layout is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/m4_list_item_composer_0".equals(tag)) {
                return new M4ListItemComposerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for m4_list_item_composer is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/m4_list_item_search_0".equals(tag)) {
                return new M4ListItemSearchBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for m4_list_item_search is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/m4_list_item_search_result_0".equals(tag)) {
                return new M4ListItemSearchResultBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for m4_list_item_search_result is invalid. Received: " + tag);
            }
            // Code 50 is the last label of block 0. Codes 51 and higher never reach this inner
            // switch, because the outer division sends them to later blocks.
            case 50: {
              if ("layout/m4_list_item_share_0".equals(tag)) {
                return new M4ListItemShareBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for m4_list_item_share is invalid. Received: " + tag);
            }
          }
          // Control gets here only if the code matches no label above. Every label above returns
          // or throws, so reaching this point means leaving the outer switch and returning null.
          break;
        }
        // Block 1 covers codes 51 to 100, from me_settings_detail_row to people_list_item.
        case 1: {
          // Labels here are full codes 51 to 100, again matching the table values directly rather
          // than offsets within the block.
          switch(localizedLayoutId) {
            // Example: code 51 arrives here because (51 - 1) / 50 = 1; its key in the table is
            // 2131493032.
            case 51: {
              if ("layout/me_settings_detail_row_0".equals(tag)) {
                return new MeSettingsDetailRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for me_settings_detail_row is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/me_settings_profile_0".equals(tag)) {
                return new MeSettingsProfileBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for me_settings_profile is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/me_settings_section_header_0".equals(tag)) {
                return new MeSettingsSectionHeaderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for me_settings_section_header is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/media_picker_edit_button_0".equals(tag)) {
                return new MediaPickerEditButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_edit_button is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/media_picker_grid_0".equals(tag)) {
                return new MediaPickerGridBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_grid is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/media_picker_in_camera_header_0".equals(tag)) {
                return new MediaPickerInCameraHeaderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_in_camera_header is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/media_picker_item_0".equals(tag)) {
                return new MediaPickerItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_item is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/media_picker_keyboard_header_0".equals(tag)) {
                return new MediaPickerKeyboardHeaderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_keyboard_header is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/media_picker_request_permission_0".equals(tag)) {
                return new MediaPickerRequestPermissionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_picker_request_permission is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/message_action_0".equals(tag)) {
                return new MessageActionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_action is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/message_content_admin_0".equals(tag)) {
                return new MessageContentAdminBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_admin is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/message_content_audio_0".equals(tag)) {
                return new MessageContentAudioBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_audio is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/message_content_file_0".equals(tag)) {
                return new MessageContentFileBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_file is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/message_content_file_m4_0".equals(tag)) {
                return new MessageContentFileM4Binding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_file_m4 is invalid. Received: " + tag);
            }
            case 65: {
              if ("layout/message_content_glyph_0".equals(tag)) {
                return new MessageContentGlyphBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_glyph is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/message_content_preview_0".equals(tag)) {
                return new MessageContentPreviewBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_preview is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/message_content_sticker_0".equals(tag)) {
                return new MessageContentStickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_sticker is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/message_content_story_reply_item_0".equals(tag)) {
                return new MessageContentStoryReplyItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_story_reply_item is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/message_content_text_0".equals(tag)) {
                return new MessageContentTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_text is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/message_content_tombstone_0".equals(tag)) {
                return new MessageContentTombstoneBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_tombstone is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/message_content_xma_0".equals(tag)) {
                return new MessageContentXmaBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_xma is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/message_content_xma_with_text_0".equals(tag)) {
                return new MessageContentXmaWithTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_content_xma_with_text is invalid. Received: " + tag);
            }
            case 73: {
              if ("layout/message_decoration_profile_image_0".equals(tag)) {
                return new MessageDecorationProfileImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_profile_image is invalid. Received: " + tag);
            }
            case 74: {
              if ("layout/message_decoration_reaction_0".equals(tag)) {
                return new MessageDecorationReactionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_reaction is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/message_decoration_read_status_0".equals(tag)) {
                return new MessageDecorationReadStatusBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_read_status is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/message_decoration_seen_heads_0".equals(tag)) {
                return new MessageDecorationSeenHeadsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_seen_heads is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/message_decoration_send_error_0".equals(tag)) {
                return new MessageDecorationSendErrorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_send_error is invalid. Received: " + tag);
            }
            case 78: {
              if ("layout/message_decoration_sender_0".equals(tag)) {
                return new MessageDecorationSenderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_sender is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/message_decoration_share_button_0".equals(tag)) {
                return new MessageDecorationShareButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_share_button is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/message_decoration_status_0".equals(tag)) {
                return new MessageDecorationStatusBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_status is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/message_decoration_timestamp_0".equals(tag)) {
                return new MessageDecorationTimestampBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_decoration_timestamp is invalid. Received: " + tag);
            }
            case 82: {
              if ("layout/message_global_delete_action_sheet_0".equals(tag)) {
                return new MessageGlobalDeleteActionSheetBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_global_delete_action_sheet is invalid. Received: " + tag);
            }
            case 83: {
              if ("layout/message_item_0".equals(tag)) {
                return new MessageItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/message_item_constraint_layout_0".equals(tag)) {
                return new MessageItemConstraintLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_item_constraint_layout is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/message_item_typing_0".equals(tag)) {
                return new MessageItemTypingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_item_typing is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/message_part_profile_picture_0".equals(tag)) {
                return new MessagePartProfilePictureBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_profile_picture is invalid. Received: " + tag);
            }
            case 87: {
              if ("layout/message_part_read_status_0".equals(tag)) {
                return new MessagePartReadStatusBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_read_status is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/message_part_seen_heads_0".equals(tag)) {
                return new MessagePartSeenHeadsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_seen_heads is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/message_part_send_error_0".equals(tag)) {
                return new MessagePartSendErrorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_send_error is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/message_part_sender_0".equals(tag)) {
                return new MessagePartSenderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_sender is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/message_part_status_0".equals(tag)) {
                return new MessagePartStatusBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_status is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/message_part_timestamp_0".equals(tag)) {
                return new MessagePartTimestampBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for message_part_timestamp is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/mig_activity_banner_template_0".equals(tag)) {
                // One of the few array-taking constructors in block 1: the root view is wrapped in
                // a new one-element View array.
                return new MigActivityBannerTemplateBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for mig_activity_banner_template is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/mig_nux_template_0".equals(tag)) {
                // Same one-element View array wrapping as mig_activity_banner_template just above.
                return new MigNuxTemplateBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for mig_nux_template is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/mig_popover_fragment_0".equals(tag)) {
                return new MigPopoverFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for mig_popover_fragment is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/mig_popover_with_two_buttons_0".equals(tag)) {
                return new MigPopoverWithTwoButtonsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for mig_popover_with_two_buttons is invalid. Received: " + tag);
            }
            case 97: {
              if ("layout/mig_primary_bottom_button_0".equals(tag)) {
                // The root view goes in as the only element of a View array, like the template
                // cases above.
                return new MigPrimaryBottomButtonBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for mig_primary_bottom_button is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/mig_secondary_bottom_button_0".equals(tag)) {
                // Array form as well; only the expected tag and the binding class differ from
                // mig_primary_bottom_button.
                return new MigSecondaryBottomButtonBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for mig_secondary_bottom_button is invalid. Received: " + tag);
            }
            case 99: {
              if ("layout/null_state_0".equals(tag)) {
                return new NullStateBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for null_state is invalid. Received: " + tag);
            }
            // Code 100 is the last label of block 1, since (100 - 1) / 50 = 1 while code 101 gives
            // 100 / 50 = 2 and goes to the next block.
            case 100: {
              if ("layout/people_list_item_0".equals(tag)) {
                return new PeopleListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for people_list_item is invalid. Received: " + tag);
            }
          }
          // Reached only when a code routed to block 1 matches none of its labels; control then
          // leaves the outer switch and the method returns null.
          break;
        }
        // Block 2 has only 30 labels, codes 101 to 130, because the table ends at 130; it is the
        // only block not filled to 50.
        case 2: {
          // Labels again use full codes, 101 to 130, not offsets 1 to 30.
          switch(localizedLayoutId) {
            // Code 101 is the first label here. Its key 2131493130 comes right after 2131493114 in
            // the table, so the keys jump while the codes stay consecutive.
            case 101: {
              if ("layout/reactions_layout_0".equals(tag)) {
                return new ReactionsLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for reactions_layout is invalid. Received: " + tag);
            }
            case 102: {
              if ("layout/recent_sticker_image_button_0".equals(tag)) {
                return new RecentStickerImageButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for recent_sticker_image_button is invalid. Received: " + tag);
            }
            case 103: {
              if ("layout/recent_sticker_item_0".equals(tag)) {
                return new RecentStickerItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for recent_sticker_item is invalid. Received: " + tag);
            }
            case 104: {
              if ("layout/row_account_0".equals(tag)) {
                return new RowAccountBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_account is invalid. Received: " + tag);
            }
            case 105: {
              if ("layout/row_active_now_item_0".equals(tag)) {
                return new RowActiveNowItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_active_now_item is invalid. Received: " + tag);
            }
            case 106: {
              if ("layout/row_filtered_requests_bar_0".equals(tag)) {
                return new RowFilteredRequestsBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_filtered_requests_bar is invalid. Received: " + tag);
            }
            case 107: {
              if ("layout/row_message_requests_bar_0".equals(tag)) {
                return new RowMessageRequestsBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_message_requests_bar is invalid. Received: " + tag);
            }
            case 108: {
              if ("layout/row_share_contact_0".equals(tag)) {
                return new RowShareContactBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_share_contact is invalid. Received: " + tag);
            }
            case 109: {
              if ("layout/row_thread_list_0".equals(tag)) {
                return new RowThreadListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for row_thread_list is invalid. Received: " + tag);
            }
            case 110: {
              if ("layout/search_result_item_0".equals(tag)) {
                return new SearchResultItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
            }
            case 111: {
              if ("layout/seen_sheet_carousel_item_0".equals(tag)) {
                return new SeenSheetCarouselItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for seen_sheet_carousel_item is invalid. Received: " + tag);
            }
            case 112: {
              if ("layout/sticker_button_item_0".equals(tag)) {
                return new StickerButtonItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_button_item is invalid. Received: " + tag);
            }
            case 113: {
              if ("layout/sticker_category_0".equals(tag)) {
                return new StickerCategoryBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_category is invalid. Received: " + tag);
            }
            case 114: {
              if ("layout/sticker_category_button_0".equals(tag)) {
                return new StickerCategoryButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_category_button is invalid. Received: " + tag);
            }
            case 115: {
              if ("layout/sticker_image_button_0".equals(tag)) {
                return new StickerImageButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_image_button is invalid. Received: " + tag);
            }
            case 116: {
              if ("layout/sticker_search_image_button_0".equals(tag)) {
                return new StickerSearchImageButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for sticker_search_image_button is invalid. Received: " + tag);
            }
            case 117: {
              if ("layout/story_and_active_now_row_0".equals(tag)) {
                return new StoryAndActiveNowRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_and_active_now_row is invalid. Received: " + tag);
            }
            case 118: {
              if ("layout/story_archive_disabled_0".equals(tag)) {
                return new StoryArchiveDisabledBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_archive_disabled is invalid. Received: " + tag);
            }
            case 119: {
              if ("layout/story_archive_enabled_0".equals(tag)) {
                return new StoryArchiveEnabledBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_archive_enabled is invalid. Received: " + tag);
            }
            case 120: {
              if ("layout/story_archive_frame_0".equals(tag)) {
                return new StoryArchiveFrameBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_archive_frame is invalid. Received: " + tag);
            }
            case 121: {
              if ("layout/story_archive_item_0".equals(tag)) {
                return new StoryArchiveItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_archive_item is invalid. Received: " + tag);
            }
            case 122: {
              if ("layout/story_archive_privacy_text_0".equals(tag)) {
                return new StoryArchivePrivacyTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_archive_privacy_text is invalid. Received: " + tag);
            }
            case 123: {
              if ("layout/story_sent_reaction_item_0".equals(tag)) {
                return new StorySentReactionItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_sent_reaction_item is invalid. Received: " + tag);
            }
            case 124: {
              if ("layout/story_viewer_seen_head_item_0".equals(tag)) {
                return new StoryViewerSeenHeadItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for story_viewer_seen_head_item is invalid. Received: " + tag);
            }
            case 125: {
              if ("layout/thread_settings_action_button_0".equals(tag)) {
                return new ThreadSettingsActionButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_action_button is invalid. Received: " + tag);
            }
            case 126: {
              if ("layout/thread_settings_action_button_row_0".equals(tag)) {
                return new ThreadSettingsActionButtonRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_action_button_row is invalid. Received: " + tag);
            }
            case 127: {
              if ("layout/thread_settings_detail_row_0".equals(tag)) {
                return new ThreadSettingsDetailRowBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_detail_row is invalid. Received: " + tag);
            }
            case 128: {
              if ("layout/thread_settings_profile_image_0".equals(tag)) {
                return new ThreadSettingsProfileImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_profile_image is invalid. Received: " + tag);
            }
            case 129: {
              if ("layout/thread_settings_section_header_0".equals(tag)) {
                return new ThreadSettingsSectionHeaderBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_section_header is invalid. Received: " + tag);
            }
            // Code 130 is the highest code in the table and the last label; (130 - 1) / 50 = 2
            // routes it here.
            case 130: {
              if ("layout/thread_settings_thread_name_0".equals(tag)) {
                return new ThreadSettingsThreadNameBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for thread_settings_thread_name is invalid. Received: " + tag);
            }
          }
          // Reached only when a code routed to block 2 matches no label above; the method then
          // falls through to return null.
          break;
        }
      }
    }
    // Reached when layoutId is not in the table (code 0) or when a code matches no inner label;
    // any matched case has already returned or thrown. A null result therefore means no binding is
    // known for this layout id, never a tag mismatch, which always throws instead.
    return null;
  }
}
