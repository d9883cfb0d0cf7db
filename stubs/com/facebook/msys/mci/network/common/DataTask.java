// Stand-in for outside code (msys): one transfer that the engine asks the network session to run (its id, kind and request).
package com.facebook.msys.mci.network.common;

public class DataTask {
    /** Kind 1 downloads the body into a file; other kinds keep it in memory. */
    public final int mTaskType;
    public final String mTaskIdentifier;
    public final UrlRequest mUrlRequest;

    public DataTask(String taskIdentifier, int taskType, UrlRequest urlRequest) {
        this.mTaskIdentifier = taskIdentifier;
        this.mTaskType = taskType;
        this.mUrlRequest = urlRequest;
    }
}
