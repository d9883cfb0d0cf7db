/*
 * Owns the seen-count area of one story card. It finds the header and list views under the root
 * view, keeps the card index and viewer tag, and exposes a click listener and a callback that both
 * open the seen sheet. StorySeenCountBinder, held as cursorCallback, fills the header label and
 * the adapter from query results.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.story.viewer.seensheet.StorySeenSheetFragment;

public final class StorySeenSheetController {
  public final RecyclerView recyclerView;

  public final SettingsStore dataLoader;

  public final Context context;

  public final String storyTag;

  public final View rootView;

  /**
   * Field initializers run before the constructor body, so these listeners exist as soon as the
   * controller does, each pointing back at it.
   */
  public final CursorCallback cursorCallback = new StorySeenCountBinder(this);

  public final MediaItem threadData;

  public final int cardIndex;

  public StorySeenDataSource seenDataSource;

  /**
   * The constructor does not set this field. It must be assigned before cursorCallback receives a
   * result, because the binder calls swapCursor on it.
   */
  public StorySeenAdapter seenAdapter;

  public LinearLayoutManager seenLayoutManager;

  public final View headerView;

  public final View.OnClickListener clickListener = new StorySeenSheetClickListener(this);

  public final MessageClickListener sheetCallback = new StorySeenSheetCallback(this);

  public StorySeenSheetController(Context context, String storyTag, View rootView,
                                  MediaItem threadData, int cardIndex, SettingsStore dataLoader) {
    this.context = context;
    this.storyTag = storyTag;
    this.rootView = rootView;
    this.threadData = threadData;
    this.cardIndex = cardIndex;
    this.dataLoader = dataLoader;
    this.headerView = rootView.findViewById(R.id.story_viewer_room_seen_count_container);
    this.recyclerView = (RecyclerView)rootView.findViewById(R.id.story_viewer_room_seen_count_recycler_view);
  }

  /**
   * The fragment gets only the card index and viewer tag as arguments. It is added under the tag
   * "StorySeenSheetFragment" through the manager found from rootView.
   */
  public static void showSeenSheet(StorySeenSheetController seenSheetController) {
    int cardIndex = seenSheetController.cardIndex;
    String storyViewerUniqueTag = seenSheetController.storyTag;
    Fragment sheetFragment = new StorySeenSheetFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("arg_current_card_index_key", cardIndex);
    bundle.putString("arg_story_viewer_unique_tag_key", storyViewerUniqueTag);
    sheetFragment.setArguments(bundle);
    FragmentManagerFinder.find(seenSheetController.rootView).add(sheetFragment, "StorySeenSheetFragment");
  }

}
