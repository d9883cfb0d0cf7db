package app.mlite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.bottomsheet.menu.MigBottomSheetMenu;
import com.ralteria.mlite.profileimage.view.ProfileImage;

import java.util.ArrayList;
import java.util.List;

/**
 * What the story viewer shows of the current story and the parts its header, reply bar and menu
 * reach: the author's picture, name and the story's age, the story itself, and the bottom sheet
 * of the viewer's menu with the items it lists.
 */
public final class StoryViewerFragmentState implements ValueSource {
    public final Context context;
    public final ProfileImage profileImage;
    public final TextView nameView;
    public final TextView timeView;
    /** The story on show. */
    public MediaItem mediaItem;
    public final StoryViewerHost storyViewerHost;
    public final ActionDispatcher actionDispatcher;
    public final FragmentManager settingsNavigator;
    public final MigBottomSheetMenu bottomSheet;
    public final List<ActionItem> menuItems = new ArrayList<>();
    /** The tag of the viewer's fragment; the menu's sheet is shown under it. */
    public final String storyTag;

    public StoryViewerFragmentState(Context context, View view, StoryViewerHost storyViewerHost,
            ActionDispatcher actionDispatcher, FragmentManager fragmentManager, String storyTag) {
        this.context = context;
        this.profileImage = view.findViewById(R.id.story_viewer_profile_image);
        this.nameView = view.findViewById(R.id.story_viewer_name);
        this.timeView = view.findViewById(R.id.story_viewer_time);
        this.storyViewerHost = storyViewerHost;
        this.actionDispatcher = actionDispatcher;
        this.settingsNavigator = fragmentManager;
        this.bottomSheet = storyViewerHost.bottomSheetMenu;
        this.storyTag = storyTag;
    }
}
