/*
 * Groups a reply controller, the viewer state and a progress holder.
 */
package app.mlite;

public final class StoryViewerReplyBundle {
  public StoryViewerReplyController replyView;
  public StoryViewerFragmentState viewerState;
  public ProgressIndicatorHolder progressHolder;

}
