package app.mlite;

import java.util.Arrays;
import java.util.List;

/**
 * Story types supported by this viewer.
 */
public final class SupportedStoryTypes {
  /**
   * Type codes 1, 3 and 4 as boxed Integers; Arrays.asList gives a fixed-size list.
   */
  public static final List types = Arrays.asList(1, 3, 4);
}
