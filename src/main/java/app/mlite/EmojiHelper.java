/*
 * Finds text emoticons such as ":)" or "<3" and either reports whether one is present or overlays
 * each one with a square drawable. One compiled regex finds candidates, and each match is trimmed
 * of its leading separator. emojiResourceId then decides whether the emoticon has a drawable;
 * matches without one stay plain text. Each public method uses its own static matcher, reset to
 * the new input on every call.
 */
package app.mlite;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiHelper {
    public static final Pattern emojiPattern;
    public static final Matcher containsMatcher;
    public static final Matcher replaceMatcher;

    // Returns the drawable resource id for an emoticon, or -1 if it has none.
    public static int emojiResourceId(String str) {
        // Matching is exact and case-sensitive, so several spellings share one id and any other
        // string, including an empty one, falls through to -1; a null argument would throw, as a
        // switch on a null String does.
        switch (str) {
            case "(:":
            case ":)":
            case ":]":
            case ":-)":
                return 2131231055;
            case "(=":
            case "=)":
            case "^_^":
            case "^~^":
                return 2131231032;
            case ")=":
            case ":(":
            case ":[":
            case "=(":
            case ":-(":
                return 2131231045;
            case "8)":
            case "B)":
            case "8-)":
            case "B-)":
                return 2131231034;
            case ":*":
            case ":-*":
                return 2131231039;
            case ":/":
            case ":\\":
            case "=/":
            case "=\\":
            case ":-/":
            case ":-\\":
                return 2131231038;
            case ":D":
            case ":-D":
                return 2131231025;
            case ";)":
            case ";-)":
                return 2131231031;
            case ";*":
            case ";-*":
                return 2131231040;
            case ":o":
            case ":O":
            case ":-O":
            case ":-o":
                return 2131231051;
            case ":P":
            case ":p":
            case "=P":
            case "=p":
            case ":-P":
                return 2131231042;
            case ";P":
            case ";p":
            case ";-P":
            case ";-p":
                return 2131231043;
            case "<3":
            case "&lt;3":
                return 2131231061;
            case ":|":
            case ":-|":
                return 2131231035;
            case "=D":
                return 2131231028;
            case "(N)":
            case "(n)":
                return 2131231006;
            case "(Y)":
            case "(y)":
            case ":like:":
                return 2131231062;
            case "-3-":
                return 2131231041;
            case "-_-":
                return 2131231036;
            case "0:)":
            case "O:)":
            case "0:-)":
            case "O:-)":
                return 2131231029;
            case "0_0":
            case "O_O":
            case "o_o":
                return 2131231053;
            case "3:)":
            case "3:-)":
                return 2131231030;
            case ":'(":
                return 2131231048;
            case ">.<":
            case ">_<":
                return 2131231049;
            case ">:(":
            case ">:O":
            case ">:o":
            case ">:-(":
            case ">:-O":
            case ">:-o":
                return 2131231046;
            case "T-T":
            case "T.T":
            case "T_T":
            case "ToT":
                return 2131231050;
            case "'-_-":
                return 2131231037;
            case "<(\")":
                return 2131230997;
            case ":poop:":
                return 2131231021;
            default:
                return -1;
        }
    }

    /**
     * Returns null for null input and the same object when nothing matches; otherwise returns a
     * SpannableString copy with an ImageSpan over each recognised emoticon, its drawable sized i
     * by i.
     */
    public static CharSequence replaceEmojis(CharSequence charSequence, int i) {
        if (charSequence == null) {
            return null;
        }
        Matcher matcher = replaceMatcher;
        matcher.reset(charSequence);
        if (matcher.find()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            do {
                int start = matcher.start();
                String group = matcher.group();
                boolean z = false;
                if (!TextUtils.isEmpty(group)) {
                    // The pattern may include a leading quote or whitespace; skip it.
                    int codePointAt = group.codePointAt(0);
                    // Code points 34 and 39 are the double and single quote, two of the separators
                    // the pattern accepts before an emoticon.
                    if (codePointAt == 34 || codePointAt == 39 || Character.isWhitespace(codePointAt)) {
                        z = true;
                    }
                    if (z) {
                        group = group.substring(1);
                        // Moving start past the separator keeps it outside the span: in "hi :)"
                        // the match " :)" starts at 2, so the span runs from 3 to 5.
                        start++;
                    }
                }
                int emojiResourceId = emojiResourceId(group);
                if (emojiResourceId != -1) {
                    int end = matcher.end();
                    // Alignment 0 is ALIGN_BOTTOM, used only when the emoticon is the whole text,
                    // as for ":)" alone with start 0 and end 2 equal to its length; otherwise 1,
                    // ALIGN_BASELINE.
                    int i2 = (start == 0 && end == charSequence.length()) ? 0 : 1;
                    Drawable drawable = ColorResolver.getDrawable(AppContextProvider.getContext(), emojiResourceId);
                    // ImageSpan draws the drawable within its bounds, so this makes each emoticon
                    // an i-by-i square.
                    drawable.setBounds(0, 0, i, i);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // does not join the span.
                    spannableStringBuilder.setSpan(new ImageSpan(drawable, i2), start, end, 33);
                }
            } while (matcher.find());
            return SpannableString.valueOf(spannableStringBuilder);
        }
        return charSequence;
    }

    /**
     * Follows the same match-and-trim steps as replaceEmojis, but returns true at the first
     * emoticon that has a drawable and false for null, empty or unmatched text. The class lock is
     * held while the shared containsMatcher is reset and scanned.
     */
    public static synchronized boolean containsEmoji(String str) {
        if (!TextUtils.isEmpty(str)) {
            Matcher matcher = containsMatcher;
            matcher.reset(str);
            while (matcher.find()) {
                String group = matcher.group();
                if (!TextUtils.isEmpty(group)) {
                    boolean z = false;
                    int codePointAt = group.codePointAt(0);
                    if (codePointAt == 34 || codePointAt == 39 || Character.isWhitespace(codePointAt)) {
                        z = true;
                    }
                    if (z) {
                        group = group.substring(1);
                    }
                    if (emojiResourceId(group) != -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static {
        // Each emoticon must follow the start of text or a whitespace, quote, apostrophe or
        // period, so "a:)" is not matched. Lookaheads such as (?!\)) reject a match followed by
        // another closing parenthesis, as in ":))". The trailing group opens with an empty
        // alternative, so it adds no requirement after the emoticon.
        Pattern compile = Pattern.compile("(?:^|[\\s\\'\\\".])(:\\)(?!\\))|:\\-\\)(?!\\))|:\\]|=\\)(?!\\))|\\(:|\\(=|:\\(|:\\-\\(|:\\[|=\\(|\\)=|;P|;\\-P|;\\-p|;p|:poop:|:P|:\\-P|:\\-p|:p|=P|=p|=D|:\\-D|:D|:o|:\\-O|:O|:\\-o|;\\)(?!\\))|;\\-\\)(?!\\))|8\\-\\)(?!\\))|B\\-\\)(?!\\))|B\\)|8\\)|>:\\(|>:\\-\\(|:\\/|:\\-\\/|:\\\\|:\\-\\\\|=\\/|=\\\\|:\\'\\(|:\\'\\-\\(|3:\\)(?!\\))|3:\\-\\)(?!\\))|O:\\)(?!\\))|O:\\-\\)(?!\\))|0:\\)(?!\\))|0:\\-\\)(?!\\))|:\\*|:\\-\\*|;\\*|;\\-\\*|<3|&lt;3|\\u2665|\\^_\\^|\\^~\\^|\\-_\\-|:\\-\\||:\\||>:o|>:O|>:\\-O|>:\\-o|>_<|>\\.<|<\\(\\\"\\)(?!\\))|\\(y\\)(?!\\))|O_O|o_o|0_0|T_T|T\\-T|ToT|T\\.T|\\'\\-_\\-|\\-3\\-|:like:|\\(Y\\)(?!\\))|\\(n\\)(?!\\))|\\(N\\)(?!\\)))(?:|'|\"|\\.|,|!|\\?|$)");
        emojiPattern = compile;
        // Separate matchers let containsEmoji and replaceEmojis reset their own state without
        // disturbing each other.
        containsMatcher = compile.matcher("");
        replaceMatcher = compile.matcher("");
    }
}
