package app.mlite;

import android.os.ConditionVariable;
import android.text.TextUtils;

import com.ralteria.mlite.sso.profile.model.ProfileDataIntegrityChecker$1;
import com.ralteria.mlite.sso.store.MLiteAccountIntegrity$1;

/**
 * Checks that profile data belongs to the signed-in user and panics otherwise.
 */
public final class ProfileIntegrityGuard {
    /**
     * @param profileUser the current profile user.
     * @return the supplied user if his user id matches the current user session's
     *         user id.
     * @throws RuntimeException in case of violation.
     */
    public static CurrentUser validateProfile(CurrentUser profileUser) {
        // A null profile passes through as null without any session lookup.
        if (profileUser == null) {
            return null;
        }

        final String currentUserId = UserSession.getInstance().getUserId();

        final String profileUserId = profileUser.id;

        // TextUtils.equals treats two nulls as equal, so a missing id on both sides passes the
        // check.
        if (!TextUtils.equals(profileUserId, currentUserId)) {
            final AnalyticsEvent2 analyticsEvent = AnalyticsLoggerFactory.create(AnalyticsContext.EVENT);
            // Only sampled events are logged; the panic below runs whether or not sampling lets
            // the event through.
            if (analyticsEvent.isSampled()) {
                analyticsEvent.addString("origin", "ProfileDataIntegrityChecker");
                analyticsEvent.addString("profile_user_id", profileUserId);
                analyticsEvent.addString("current_user_id", currentUserId);
                analyticsEvent.log();
            }

            final String message = String.format("Profile.userId=%s, currentUserId=%s", profileUserId, currentUserId);

            Runnable onPanic = new ProfileDataIntegrityChecker$1(message);
            Logger.info("MLiteAccountIntegrity", "startPanic");
            // The class lock makes the flag check and the write of the persisted panic marker one
            // step, so concurrent mismatches write it once.
            synchronized (AccountPanicState.class) {
                if (!AccountPanicState.coldStartFlag) {
                    Logger.warn("MLiteAccountPanicStore", "startPanic");
                    PrefsEditor editor = AccountPanicState.coldStartPrefs.edit();
                    editor.putBoolean("account_panic", true);
                    // The preference is written inside the lock, before the panic thread starts.
                    editor.commit(0);
                }
            }
            // Waits for the panic thread before handing over to the callback.
            ConditionVariable variable = new ConditionVariable();
            new MLiteAccountIntegrity$1(variable).start();
            // Blocks the calling thread until the started thread opens the condition variable.
            variable.block();
            onPanic.run();
            // Reached only if the callback returns; every mismatch ends in an exception.
            throw new RuntimeException("Should never be reached");
        }

        return profileUser;
    }
}
