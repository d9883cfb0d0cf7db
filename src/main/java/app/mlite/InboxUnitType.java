package app.mlite;

/** What a row of an inbox unit stands for, as the unit's query reports it (column 1). */
public enum InboxUnitType {
    THREAD(0),
    STORY(1),
    UNKNOWN(-1);

    public final int value;

    InboxUnitType(int value) {
        this.value = value;
    }

    public static InboxUnitType fromInt(int value) {
        for (InboxUnitType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
