/*
 * Interface over a thread row, extending RowView, in which each getter is named by its value type
 * and a column number. There are int, long, String and boolean getters for more than fifty column
 * numbers. getUrl and isAvailable name no column. Columns are read by number only, so a caller
 * must know which number holds the value it needs.
 */
package app.mlite;

/**
 * Thread row read by column: typed getters named after the column they read, presence checks and
 * the signed URL.
 */
public interface ThreadColumnRow extends RowView {
    int getIntColumn74();
    String getStringColumn78();
    String getStringColumn77();
    int getIntColumn75();
    String getStringColumn81();
    String getStringColumn26();
    String getStringColumn27();
    long getLongColumn28();
    String getStringColumn29();
    int getIntColumn31();
    int getIntColumn32();
    int getIntColumn12();
    int getIntColumn97();
    String getStringColumn20();
    String getStringColumn21();
    int getIntColumn18();
    boolean getBooleanColumn25();
    boolean getBooleanColumn24();
    boolean getBooleanColumn14();
    String getStringColumn48();
    String getStringColumn38();
    long getLongColumn43();
    String getStringColumn39();
    int getIntColumn42();
    String getStringColumn40();
    int getIntColumn41();
    String getStringColumn47();
    String getStringColumn45();
    String getStringColumn44();
    String getStringColumn2();
    String getStringColumn3();
    String getUrl();
    String getStringColumn36();
    long getLongColumn90();
    String getStringColumn84();
    String getStringColumn87();
    String getStringColumn88();
    int getIntColumn13();
    String getStringColumn4();
    long getLongColumn11();
    String getStringColumn10();
    boolean getBooleanColumn17();
    int getIntColumn98();
    String getStringColumn1();
    int getIntColumn19();
    long getLongColumn9();
    int getIntColumn16();
    String getStringColumn56();
    String getStringColumn58();
    String getStringColumn55();
    String getStringColumn59();
    String getStringColumn57();
    /**
     * These fifteen presence checks cover only part of the getter columns. Column 78, for example,
     * has a getter but no check, so its absence can't be tested here.
     */
    boolean hasColumn74();
    boolean hasColumn75();
    boolean hasColumn26();
    boolean hasColumn29();
    boolean hasColumn21();
    boolean hasColumn48();
    boolean hasColumn39();
    boolean hasColumn42();
    boolean hasColumn40();
    boolean hasColumn41();
    boolean hasColumn45();
    boolean hasColumn44();
    boolean hasColumn10();
    boolean hasColumn56();
    boolean hasColumn55();
    /**
     * Unlike the checks above, this one names no column.
     */
    boolean isAvailable();
}
