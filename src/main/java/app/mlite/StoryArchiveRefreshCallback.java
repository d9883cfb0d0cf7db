package app.mlite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Told when the user pulls the story archive to refresh it. */
public interface StoryArchiveRefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
}
