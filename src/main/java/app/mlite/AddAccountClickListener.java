package app.mlite;

import android.content.Intent;
import android.view.View;

import com.ralteria.mlite.accounts.view.AccountsActivity;

/**
 * The accounts screen's "add account" row: opens the sign-in screen for another account.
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
        AnalyticsEvents.logEvent("add_account", null);
        ActivityLauncher.instance.getLauncher().launch(intent, builder.context);
    }
}
