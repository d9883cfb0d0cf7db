package com.ralteria.mlite.policies.view.settings;

import android.content.Intent;
import android.net.Uri;

import app.mlite.PreferenceClickCallback;

import com.ralteria.mlite.R;
import com.ralteria.mlite.settings.fragment.SettingsFragment;

/** Terms and policies: each row opens its page in the browser. */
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
                return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes)));
        startActivity(intent);
    }
}
