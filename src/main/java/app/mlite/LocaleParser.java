/*
 * Turns a BCP 47 language tag into a Locale using Locale.forLanguageTag.
 */
package app.mlite;

import java.util.Locale;

public final class LocaleParser {
  public static Locale parseLocale(String languageTag) {
    return Locale.forLanguageTag(languageTag);
  }
}
