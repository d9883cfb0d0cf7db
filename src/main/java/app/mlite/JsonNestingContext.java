/*
 * One level in a linked chain of JSON nesting contexts, each holding its parent and optionally a
 * child, and rendering its own path segment. The type is set by the constructor: 0 renders as "/",
 * 1 as "[n]" with the current index, and 2 as the quoted field name in braces. In the type 2 case,
 * the name is escaped through JsonCharTables.outputEscapes, and "{?}" is used when no name is set.
 */
package app.mlite;

public final class JsonNestingContext extends JsonContextBase {
    public JsonNestingContext child = null;
    public final JsonNestingContext parentContext;
    public int index;
    public int entryCount;
    public String fieldName;

    public JsonNestingContext(JsonNestingContext parent, int type, int index, int entryCount) {
        super.type = type;
        this.parentContext = parent;
        this.index = index;
        this.entryCount = entryCount;
        // currentIndex starts at -1, meaning before any entry. toString prints a negative index as
        // 0, so a fresh array context renders as "[0]".
        super.currentIndex = -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        int i = super.type;
        // Any type other than 0, 1 or 2 produces an empty string.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    sb.append('{');
                    if (this.fieldName != null) {
                        sb.append('\"');
                        String str = this.fieldName;
                        int[] iArr = JsonCharTables.outputEscapes;
                        int length = iArr.length;
                        int length2 = str.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            char charAt = str.charAt(i2);
                            // Characters outside the table, or with a zero entry, are copied
                            // unchanged. All others are preceded by a backslash.
                            if (charAt < length && iArr[charAt] != 0) {
                                sb.append('\\');
                                int escape = iArr[charAt];
                                if (escape < 0) {
                                    sb.append('u');
                                    sb.append('0');
                                    sb.append('0');
                                    char[] cArr = JsonCharTables.hexDigits;
                                    sb.append(cArr[charAt >> 4]);
                                    charAt = cArr[charAt & 15];
                                } else {
                                    charAt = (char) escape;
                                }
                            }
                            sb.append(charAt);
                        }
                        sb.append('\"');
                    } else {
                        sb.append('?');
                    }
                    sb.append('}');
                }
            } else {
                sb.append('[');
                int i3 = super.currentIndex;
                if (i3 < 0) {
                    i3 = 0;
                }
                sb.append(i3);
                sb.append(']');
            }
        } else {
            sb.append("/");
        }
        return sb.toString();
    }
}
