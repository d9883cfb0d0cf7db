package com.ralteria.mlite.oxygen.view;

import android.os.Bundle;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;
import com.ralteria.mlite.oxygen.MLiteOxygenTosDisplayManager;

/**
 * The terms of service prompt: the terms and an accept button. Accepting stores it and closes the
 * prompt; leaving without accepting asks again after the next login check.
 */
public final class OxygenTosActivity extends MLiteBaseActivity {
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_tos);
        findViewById(R.id.oxygen_tos_accept).setOnClickListener(v -> {
            MLiteOxygenTosDisplayManager.setAccepted(true);
            finish();
        });
    }
}
