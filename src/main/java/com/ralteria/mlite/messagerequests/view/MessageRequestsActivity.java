package com.ralteria.mlite.messagerequests.view;

import app.mlite.DaoSource;
import app.mlite.MessageRequestsPendingQuery;

import com.ralteria.mlite.R;

/** The pending message requests, opened from the inbox's requests bar and from the settings. */
public final class MessageRequestsActivity extends BaseMessageRequestsActivity {
    @Override
    public DaoSource createQuery() {
        return new MessageRequestsPendingQuery();
    }

    @Override
    public int getTitleRes() {
        return R.string.settings_message_requests_title;
    }
}
