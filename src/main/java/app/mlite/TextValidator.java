/*
 * Checks whether a whole string is accepted by a state machine packed into
 * EmojiTables.emojiLookup. Each state is a slice of sorted key/value pairs in one int array. Each
 * code point picks the first pair whose key is at or above it, and that pair's value gives the
 * next slice.
 */
package app.mlite;

public final class TextValidator extends MediaTransportBase {
    public TextValidator(MessageItemData message) {
        super(message);
    }

    public static boolean isValidText(String text) {
        if (text != null) {
            int textLength = text.length();
            CodePointLookup textLookup = EmojiTables.emojiLookup;
            int[] table = textLookup.entries;
            int limit = textLookup.size;
            int i = 0;
            int low = 0;
            // Length of the longest prefix ending in an accepting state; it stays -1 until one is
            // reached, so null and empty strings return false.
            int validPrefixLength = -1;
            while (i < textLength) {
                int codePoint = Character.codePointAt(text, i);
                noMatch: {
                    int valueIndex;
                    found: {
                        rangeFound: {
                            if (codePoint <= 8264) {
                                // Small code points: linear scan over the keys of the current state
                                for (; low < limit; low += 2) {
                                    if (codePoint <= table[low]) {
                                        break rangeFound;
                                    }
                                }
                                break noMatch;
                            }
                            // Larger code points: binary search over the key/value pairs
                            int high = limit - 1;
                            while (low <= high) {
                                // Precedence makes this ((low + high) >>> 2) << 1, an even index
                                // near the middle, so mid lands on a key: low 0 and high 9 give 4.
                                int mid = low + high >>> 2 << 1;
                                int midKey = table[mid];
                                if (midKey < codePoint) {
                                    low = mid + 2;
                                    continue;
                                }
                                if (midKey <= codePoint) {
                                    valueIndex = mid + 1;
                                    break found;
                                }
                                high = mid - 2;
                            }
                            if (low >= limit) {
                                break noMatch;
                            }
                        }
                        // No exact key matched, so the first key above the code point supplies the
                        // value, making each key the top of a range.
                        valueIndex = low + 1;
                    }
                    // The value packs the next state's start (high 16 bits) and end (low 16 bits)
                    int transition = table[valueIndex];
                    // A negative value means no transition and stops the scan; a value of
                    // 0x00140020 moves to the slice from index 20 up to, not including, 32.
                    if (transition >= 0) {
                        i += Character.charCount(codePoint);
                        low = transition >>> 16;
                        limit = transition & 0xffff;
                        // A state whose first key is 0 counts as accepting, so the text read so
                        // far is recorded as valid.
                        if (table[low] == 0 && i <= textLength) {
                            validPrefixLength = i;
                        }
                        continue;
                    }
                }
                // U+FE0E requests text presentation
                if (codePoint == 65038) {
                    validPrefixLength = -1;
                }
                break;
            }
            if (validPrefixLength == textLength) {
                return true;
            }
        }
        return false;
    }
}
