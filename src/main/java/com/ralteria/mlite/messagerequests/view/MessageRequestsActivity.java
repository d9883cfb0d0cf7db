package com.ralteria.mlite.messagerequests.view;

import android.os.Bundle;
import android.view.View;

import app.mlite.DaoSource;
import app.mlite.MessageRequestsClickListener;
import app.mlite.MessageRequestsCount;
import app.mlite.MessageRequestsPendingQuery;

import com.ralteria.mlite.R;

/** The pending message requests, opened from the inbox's requests bar and from the settings. */
public final class MessageRequestsActivity extends BaseMessageRequestsActivity {
    /** The footer's count of filtered requests. */
    public final MessageRequestsCount state = new MessageRequestsCount();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The footer under the pending requests opens the filtered ones.
        View footer = findViewById(R.id.message_requests_filtered_footer);
        footer.setVisibility(View.VISIBLE);
        footer.setOnClickListener(new MessageRequestsClickListener(this));
    }

    @Override
    public DaoSource createQuery() {
        return new MessageRequestsPendingQuery();
    }

    @Override
    public int getTitleRes() {
        return R.string.settings_message_requests_title;
    }
}
