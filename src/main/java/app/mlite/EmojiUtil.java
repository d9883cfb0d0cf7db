/*
 * Helpers for emoji text. They map code points to drawable resource ids, rewrite a private-use
 * character as a text marker, and scan text for code points in chosen emoji ranges. The
 * private-use string, its compiled pattern and a reusable Matcher are shared static state. Because
 * that Matcher is one object, the method that uses it is synchronized.
 */
package app.mlite;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiUtil {
  /**
   * Both constants are supplementary code points, so each string holds a surrogate pair of two
   * chars.
   */
  public static final String THUMBS_UP = new String(Character.toChars(0x1f44d));
  public static final String PRIVATE_USE = new String(Character.toChars(0xf0000));
  public static final Pattern privateUsePattern = Pattern.compile(PRIVATE_USE);
  /**
   * Created empty and reset with real input before each use.
   */
  public static final Matcher privateUseMatcher = privateUsePattern.matcher("");

  /** Returns the drawable resource id for the given code point, or 0 if there is none. */
  public static int getEmojiResId(int cp) {
    // Code point 0 has its own entry, so a result of 0 only means no case matched.
    switch (cp) {
    case 0:
      return 2131230902;
    case 9917:
      return 2131231058;
    case 9924:
      return 2131231059;
    case 9996:
      return 2131231060;
    case 10084:
      return 2131231061;
    case 127752:
      return 2131230989;
    case 127801:
      return 2131230990;
    case 127802:
      return 2131230991;
    case 127808:
      return 2131230992;
    case 127867:
      return 2131230993;
    case 127880:
      return 2131230994;
    case 127881:
      return 2131230995;
    case 127936:
      return 2131230996;
    case 128054:
      return 2131230998;
    case 128055:
      return 2131230999;
    case 128064:
      return 2131231000;
    case 128068:
      return 2131231001;
    case 128073:
      return 2131231002;
    case 128074:
      return 2131231003;
    case 128075:
      return 2131231004;
    case 128076:
      return 2131231005;
    case 128125:
      return 2131231007;
    case 128127:
      return 2131231008;
    case 128128:
      return 2131231009;
    case 128131:
      return 2131231010;
    case 128139:
      return 2131231011;
    case 128142:
      return 2131231012;
    case 128150:
      return 2131231013;
    case 128152:
      return 2131231014;
    case 128153:
      return 2131231015;
    case 128154:
      return 2131231016;
    case 128155:
      return 2131231017;
    case 128156:
      return 2131231018;
    case 128157:
      return 2131231019;
    case 128163:
      return 2131231020;
    case 128169:
      return 2131231021;
    case 128170:
      return 2131231022;
    case 128293:
      return 2131231023;
    case 128299:
      return 2131231024;
    case 128513:
      return 2131231026;
    case 128514:
      return 2131231027;
    case 128521:
      return 2131231031;
    case 128525:
      return 2131231033;
    case 128531:
      return 2131231037;
    case 128536:
      return 2131231040;
    case 128540:
      return 2131231043;
    case 128541:
      return 2131231044;
    case 128545:
      return 2131231047;
    case 128561:
      return 2131231052;
    case 128563:
      return 2131231053;
    case 128565:
      return 2131231054;
    case 128591:
      return 2131231056;
    case 128701:
      return 2131231057;
    default:
      return 0;
    }
  }

  /** Replaces the private-use character with "(y)". */
  public static synchronized String stripPrivateUse(String str) {
    // Null input is passed through unchanged.
    if (str == null) {
      return null;
    }
    // The contains check skips the shared Matcher when there is nothing to replace. The
    // synchronized modifier keeps concurrent callers from resetting it mid-use. Every occurrence
    // is replaced.
    if (str.contains(PRIVATE_USE)) {
      str = privateUseMatcher.reset(str).replaceAll("(y)");
    }
    return str;
  }

  /** Returns true if any code point falls in one of the emoji ranges checked below. */
  public static boolean containsSpecialEmoji(CharSequence charSequence) {
    // Matches 0xa9, 0xae, 0x203c to 0x3299, 0x1f004 to 0x1f9e6 and 0xf0000 to 0xf0002. For
    // example, 0x2600 gives max 0x3299 and returns true, 0x1fa00 gives max 0x1f9e6 and is skipped,
    // and an empty sequence returns false.
    int charSequenceLen = charSequence.length();
    int i = 0;
    while (i < charSequenceLen) {
      final int cp = Character.codePointAt(charSequence, i);
      if (cp >= 0xa9) {
        if (cp < 0x203c) {
          if (cp == 0xa9 ||
            cp == 0xae) {
            return true;
          }
        } else {
          int max = 0x3299;
          if (cp >= 0x1f004) {
            // At or above 0x1f004, the upper bound depends on which of the two high ranges cp
            // could fall in.
            max = cp < 0xf0000 ? 0x1f9e6 : 0xf0002;
          }
          if (cp <= max) {
            return true;
          }
        }
      }
      // Steps past both chars of a surrogate pair, so each code point is tested once.
      i += Character.charCount(cp);
    }
    return false;
  }
}
