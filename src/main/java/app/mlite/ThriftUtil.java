package app.mlite;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** Printing and comparing of the app's Thrift structs. */
public final class ThriftUtil {
    private ThriftUtil() {
    }

    /**
     * The struct's name and its set fields, e.g. "TypingAttribution(pageId:5)"; with prettyPrint
     * each field goes on its own line, indented by indent levels.
     */
    public static String prettyPrint(ThriftStruct struct, int indent, boolean prettyPrint) {
        String newLine = prettyPrint ? "\n" : "";
        String space = prettyPrint ? " " : "";
        char[] pad = new char[prettyPrint ? indent * 2 : 0];
        Arrays.fill(pad, ' ');
        StringBuilder text = new StringBuilder(struct.getClass().getSimpleName()).append('(').append(newLine);
        boolean first = true;
        for (Field field : struct.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(struct);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                continue;
            }
            if (!first) {
                text.append(',').append(newLine);
            }
            first = false;
            String shown;
            if (value instanceof ThriftStruct) {
                shown = ((ThriftStruct) value).prettyPrint(indent + 1, prettyPrint);
            } else if (value instanceof byte[]) {
                shown = Arrays.toString((byte[]) value);
            } else {
                shown = String.valueOf(value);
            }
            text.append(pad).append(field.getName()).append(space).append(':').append(space).append(shown);
        }
        return text.append(newLine).append(')').toString();
    }

    /** Two optional fields are equal when both are unset, or both set to equal values. */
    private static boolean isEqual(boolean thisSet, boolean thatSet, Object thisValue, Object thatValue) {
        if (thisSet != thatSet) {
            return false;
        }
        return !thisSet || thisValue.equals(thatValue);
    }

    public static boolean isEqualLong(boolean thisSet, boolean thatSet, Long thisValue, Long thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean isEqualString(boolean thisSet, boolean thatSet, String thisValue, String thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean isEqualList(boolean thisSet, boolean thatSet, List thisValue, List thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean isEqualStruct(boolean thisSet, boolean thatSet, Object thisValue, Object thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean isEqualEnum(boolean thisSet, boolean thatSet, Object thisValue, Object thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean isEqualBoolean(boolean thisSet, boolean thatSet, Boolean thisValue, Boolean thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean equalNullableInteger(boolean thisSet, boolean thatSet, Integer thisValue, Integer thatValue) {
        return isEqual(thisSet, thatSet, thisValue, thatValue);
    }

    public static boolean equalNullableBytes(boolean thisSet, boolean thatSet, byte[] thisValue, byte[] thatValue) {
        if (thisSet != thatSet) {
            return false;
        }
        return !thisSet || Arrays.equals(thisValue, thatValue);
    }
}
