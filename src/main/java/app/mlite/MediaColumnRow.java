package app.mlite;

/**
 * Media row read by column: typed getters named after the column they read, presence checks, the
 * signed URL and two constant flags.
 */
public interface MediaColumnRow extends RowView {
    long getLongColumn48();
    boolean getBooleanColumn11();
    boolean getBooleanColumn14();
    boolean getBooleanColumn17();
    long getLongColumn26();
    int getIntColumn49();
    long getLongColumn50();
    boolean getBooleanColumn15();
    String getStringColumn21();
    boolean getBooleanColumn23();
    String getStringColumn32();
    String getStringColumn33();
    String getUrl();
    int getIntColumn43();
    long getLongColumn38();
    boolean hasColumn1();
    boolean hasColumn15();
    boolean isPrimaryEnabled();
    boolean isSecondaryEnabled();
}
