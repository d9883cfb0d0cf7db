package app.mlite;

import com.facebook.rsys.client.CallClient;

/**
 * Owns the call engine. The first getInstance() creates it for the signed-in user; without a
 * user there is no engine (MLiteRsys.instance stays null).
 */
public final class RsysManager {
    private static RsysManager instance;

    public static synchronized RsysManager getInstance() {
        if (instance == null) {
            instance = new RsysManager();
        }
        if (MLiteRsys.instance == null) {
            String userId = UserSession.getUserId();
            if (userId != null) {
                MLiteRsys.instance = new MLiteRsys(AppContextProvider.getContext(), userId);
            }
        }
        return instance;
    }

    /** The engine's call controls; fails when no engine exists. */
    public CallClient getCallController() {
        return MLiteRsys.getRsys().engine;
    }
}
