/*
 * Authenticator service that inherits from AuthenticatorServiceBase and overrides only
 * getResources, returning the Resources held by ResourcesHolder.
 */
package com.ralteria.mlite.sso.accountmanager;

import android.content.res.Resources;

import app.mlite.AuthenticatorServiceBase;
import app.mlite.ResourcesHolder;

public class MLiteAuthenticatorService extends AuthenticatorServiceBase {
    @Override 
    public final Resources getResources() {
        return ResourcesHolder.get();
    }
}
