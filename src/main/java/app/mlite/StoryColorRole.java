package app.mlite;

/**
 * Describes a color used by the story UI.
 */
public enum StoryColorRole {
  /**
   * Order matters: StoryColorScheme switches on ordinal.
   */
  ADD_TO_STORY_BUTTON_BACKGROUND,
  RING_COLOR_UNREAD,
  RING_COLOR_READ
}
