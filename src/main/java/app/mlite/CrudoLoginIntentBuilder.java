/*
 * Prepares at construction an Intent for the login activity action, limited to this app's package,
 * with new-task and clear-top flags and the SSO extra set to true.
 */
package app.mlite;

import android.content.Context;
import android.content.Intent;

/** Builds intent for starting crudo login activity to login. */
public final class CrudoLoginIntentBuilder {
  public final Context context;
  public final Intent intent;

  public CrudoLoginIntentBuilder(Context context) {
    this.context = context;
    this.intent = new Intent("com.facebook.crudo.login.action.CrudoLoginActivity");
    intent.setPackage(context.getPackageName());
    intent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("IsUseSsoLogin", true);
  }

}
