/*
 * Holds a fixed reference to one reply controller, set at construction.
 */
package app.mlite;

public final class ReplyControllerRef {

  public final StoryViewerReplyController controller;

  public ReplyControllerRef(StoryViewerReplyController controller) {
    this.controller = controller;
  }
}
