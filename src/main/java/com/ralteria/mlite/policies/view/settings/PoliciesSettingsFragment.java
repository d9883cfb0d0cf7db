/*
 * Clicks reach openPolicy through clickCallback, which maps a row key to its URL string resource
 * and pushes a web view fragment for that URL through the fragment controller.
 */
package com.ralteria.mlite.policies.view.settings;

import app.mlite.PreferenceClickCallback;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;
import com.ralteria.mlite.webview.OpenWebviewFragment;

/** Terms and policies: each row opens its page in the app (OpenWebviewFragment). */
public final class PoliciesSettingsFragment extends SettingsFragment {
    public final PreferenceClickCallback clickCallback = this::openPolicy;

    private void openPolicy(String key) {
        int urlRes;
        switch (key) {
            case "terms_of_service":
                urlRes = R.string.policies_terms_url;
                break;
            case "data_policy":
                urlRes = R.string.policies_data_url;
                break;
            case "cookies_policy":
                urlRes = R.string.policies_cookies_url;
                break;
            case "third_party_notices":
                urlRes = R.string.policies_third_party_url;
                break;
            default:
                // Keys outside the four known ones open nothing.
                return;
        }
        // The URL is read from resources at click time, so it follows the current configuration's
        // strings.
        fragmentController.showFragment(OpenWebviewFragment.newInstance(getString(urlRes)), OpenWebviewFragment.TAG);
    }
}
