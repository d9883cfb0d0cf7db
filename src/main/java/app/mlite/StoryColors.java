package app.mlite;

/**
 * Provides Story colors.
 */
public final class StoryColors {
  /**
   * One shared resolver instance; it holds no state.
   */
  public static final StoryColorScheme colorScheme = new StoryColorScheme();
}
