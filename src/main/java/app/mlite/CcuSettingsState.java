package app.mlite;

import android.content.Context;

/**
 * What the contact upload settings plugin keeps for setEnabled: the app context, its trace, and
 * the implementation state that the first call resolves (null until then; lock when the people
 * kill switch lets the implementation run, secondaryLock when not).
 */
public final class CcuSettingsState {
    public final Context context = AppContextProvider.get();
    public final TraceSection trace = new TraceSection();
    public Object state;
}
