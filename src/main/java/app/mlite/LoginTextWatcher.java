package app.mlite;

import android.text.Editable;
import android.text.TextWatcher;

/** Enables the login button once the user name and password fields both hold text. */
public final class LoginTextWatcher implements TextWatcher {
    public final LoginViews views;

    public LoginTextWatcher(LoginViews views) {
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        views.updateLoginButton();
    }
}
