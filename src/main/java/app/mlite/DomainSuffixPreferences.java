/*
 * Gives the web services domain suffix override. A value saved in the app's default preferences
 * wins. Otherwise, for employees only, the suffix from the mobile lab config is saved into those
 * preferences and returned. Everyone else gets null.
 */
package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DomainSuffixPreferences {
    public static final DomainSuffixPreferences instance;
    public final EmployeeChecker config;
    public final SharedPreferences preferences;

    static {
        Context context = AppContextProvider.getContext();
        // Opens the preferences file named after the package plus "_preferences", in mode 0, when
        // the class loads.
        SharedPreferences preferences = context.getSharedPreferences(StringUtils.concat(context.getPackageName(), "_preferences"), 0);
        EmployeeChecker checker = EmployeeChecker.getInstance();
        instance = new DomainSuffixPreferences(preferences, checker);
    }

    public DomainSuffixPreferences(SharedPreferences preferences, EmployeeChecker config) {
        this.preferences = preferences;
        this.config = config;
    }

    /**
     * A saved empty string counts as no override. Because the config value is written back, later
     * calls find it in the preferences directly.
     */
    public final String getDomainSuffixOverride() {
        String result = null;
        String override = this.preferences.getString("webservices_domain_suffix_override", null);
        if (TextUtils.isEmpty(override) || override == null) {
            if (this.config.isEmployee()) {
                String domain = MobileLabConfig.getString("mobilelab.httpDomainSuffix");
                if (!TextUtils.isEmpty(domain)) {
                    String value = MobileLabConfig.getString("mobilelab.httpDomainSuffix");
                    // commit writes to disk synchronously before the value is returned.
                    this.preferences.edit().putString("webservices_domain_suffix_override", value).commit();
                    result = value;
                }
            }
            return result;
        }
        return override;
    }
}
