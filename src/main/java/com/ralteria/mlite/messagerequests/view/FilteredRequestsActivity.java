package com.ralteria.mlite.messagerequests.view;

import app.mlite.DaoSource;
import app.mlite.MessageRequestsOtherQuery;

import com.ralteria.mlite.R;

/** The filtered message requests (the other folder), opened from the message requests screen. */
public final class FilteredRequestsActivity extends BaseMessageRequestsActivity {
    @Override
    public DaoSource createQuery() {
        return new MessageRequestsOtherQuery();
    }

    @Override
    public int getTitleRes() {
        return R.string.filtered_requests_title;
    }
}
