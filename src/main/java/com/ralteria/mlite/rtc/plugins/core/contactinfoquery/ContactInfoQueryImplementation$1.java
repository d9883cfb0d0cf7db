/*
 * Looks up a contact's profile row by id through the shared query executor and builds a
 * ContactInfo from the first row. It then schedules a controller task at the request's priority,
 * passing the request's call context, token and enabled flag along with that ContactInfo. The
 * constructor captures the id and request, and run does the work. The cursor is closed on both the
 * normal path and the exceptional path.
 */
package com.ralteria.mlite.rtc.plugins.core.contactinfoquery;

import app.mlite.CallContext;
import app.mlite.ContactInfo;
import app.mlite.ContactInfoRequest;
import app.mlite.ContactProfileUrlByIdQuery;
import app.mlite.MediaRowCursor;
import app.mlite.QueryExecutor;
import app.mlite.ServiceLocator2;

import com.facebook.msys.mci.Execution;
import com.ralteria.mlite.rtc.rsys.service.RtcCallServiceController$2;

public final class ContactInfoQueryImplementation$1 implements Runnable {
    
    public final String contactId;
    
    public final ContactInfoRequest request;
    
    public ContactInfoQueryImplementation$1(String contactId, ContactInfoRequest request) {
        this.contactId = contactId;
        this.request = request;
    }

    
    public final void run() {
        ServiceLocator2 serviceLocator = ServiceLocator2.getInstance();
        QueryExecutor queryExecutor = serviceLocator.queryRunner;
        
        String contactId = this.contactId;
        
        ContactProfileUrlByIdQuery query = new ContactProfileUrlByIdQuery(contactId);
        
        MediaRowCursor cursor = (MediaRowCursor) queryExecutor.execute(query);
        try {
            ContactInfo contactInfo;
            // With no row, ContactInfo is built with a null name instead of skipping the callback,
            // so the request still gets an answer.
            if (cursor.moveToFirst()) {
                cursor.loadRow();
                
                // The contact's name is read from column 2 of the first row; rows past the first are
                // ignored.
                int columnIndex = 2;
                String string = cursor.row.getString(cursor.getPosition(), columnIndex);
                
                // The row is released right after its single read, before any other work with the
                // cursor.
                cursor.releaseRow();
                
                contactInfo = new ContactInfo(string);
            } else {
                contactInfo = new ContactInfo(null);
            }
            
            ContactInfoRequest request = this.request;
            
            CallContext callContext = request.callContext;
            
            int callToken = request.callToken;
            
            boolean enabled = request.enabled;
            
            // The result is posted asynchronously instead of being handled on this thread, and the
            // trailing 0 is passed through unchanged.
            Execution.executeAsyncWithPriority(
                    new RtcCallServiceController$2(
                            callContext, 
                            callToken, 
                            enabled, 
                            contactInfo
                    ), 
                    request.priority, 
                    0
            );
        } catch (Throwable th) {
            if (cursor != null) {
                // A failure while closing is swallowed so that the throwable rethrown below is the
                // original one, not the close error.
                try {
                    cursor.close();
                } catch (Throwable ignored) {}
            }
            throw th;
        }
        
        // This close runs only after the controller task has been scheduled without an exception.
        cursor.close();
    }
}
