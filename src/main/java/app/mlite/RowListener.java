package app.mlite;

/** The settings list that a row source tells when its rows change, so that the list rebuilds. */
public class RowListener {
    public final SettingsList list = new SettingsList();
}
