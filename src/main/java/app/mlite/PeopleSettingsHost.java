package app.mlite;

/** The people settings screen that hosts its row plugins. */
public interface PeopleSettingsHost {
}
