/*
 * Carries an analytics tag. The of factory rejects a null or empty tag with
 * IllegalArgumentException, while the public constructor performs no check.
 */
package app.mlite;

public final class CallerContext {
  public final String analyticsTag;

  public CallerContext(String analyticsTag) {
    this.analyticsTag = analyticsTag;
  }

  public static CallerContext of(String analyticsTag) {
    if (analyticsTag == null || analyticsTag.isEmpty()) {
      throw new IllegalArgumentException("analyticsTag for the CallerContext cannot be null nor empty.");
    }
    return new CallerContext(analyticsTag);
  }

}
