package app.mlite;

/** Access to the alarm table of the app database. */
public final class AlarmDao {
    public static final AlarmDao instance = new AlarmDao(new AlarmSource(DatabaseHolder.database));

    public final AlarmSource source;

    public AlarmDao(AlarmSource source) {
        this.source = source;
    }
}
