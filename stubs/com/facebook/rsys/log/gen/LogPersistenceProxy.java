// Stand-in for outside code (rsys): where the call engine keeps call summaries until they are sent.
package com.facebook.rsys.log.gen;

public abstract class LogPersistenceProxy {
    public abstract void writeCallSummaryLog(CallSummaryInfo info, String localCallId);
}
