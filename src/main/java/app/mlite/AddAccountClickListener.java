package app.mlite;

import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.accounts.view.AccountsActivity;

import java.util.ArrayList;

/**
 * The accounts screen's "add account" row: opens the sign-in screen for another account; the
 * current user is passed as ignored, so single sign-on does not sign that user in again.
 */
public final class AddAccountClickListener implements View.OnClickListener {
    public final AccountsActivity activity;

    public AddAccountClickListener(AccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CrudoLoginIntentBuilder builder = new CrudoLoginIntentBuilder(activity);
        Intent intent = builder.intent;
        intent.putExtra("IsForceLogin", true);
        intent.putExtra("SwitchAccount", true);
        ArrayList<String> ignored = new ArrayList<>(1);
        ignored.add(UserSession.getInstance().getUserId());
        intent.putStringArrayListExtra("IgnoredSsoUsers", ignored);
        AnalyticsEvents.logEvent("add_account", null);
        ActivityLauncher.instance.getLauncher().launch(intent, builder.context);
    }
}
