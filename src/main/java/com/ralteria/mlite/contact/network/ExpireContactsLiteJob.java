package com.ralteria.mlite.contact.network;

import app.mlite.ClassRegistry;
import app.mlite.ContactsUpdatedEvent;
import app.mlite.CurrentUserSession;
import app.mlite.DatabaseProvider;
import app.mlite.Initializer;
import app.mlite.Job;
import app.mlite.JobParameters;

/**
 * Scheduled once the first page of the contact list is stored: drops the stored contacts that are
 * neither in the user's contact list nor in a conversation (nor the user).
 */
public class ExpireContactsLiteJob implements Job {
    @Override
    public boolean onRunJob(JobParameters params) {
        Initializer.init();
        String userId = CurrentUserSession.getUserId();
        int removed = DatabaseProvider.instance.getWritableDatabase().delete("contact",
                "(in_contact_list IS NULL OR in_contact_list = 0) AND contact_user_id IS NOT ?"
                        + " AND contact_user_id NOT IN (SELECT contact_id FROM thread_participant"
                        + " WHERE contact_id IS NOT NULL)",
                new String[]{userId == null ? "" : userId});
        if (removed > 0) {
            ClassRegistry.instance.invalidate(ContactsUpdatedEvent.class);
        }
        return true;
    }
}
