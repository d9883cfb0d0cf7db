package app.mlite;

import android.os.Bundle;

/** The settings that every scheduled task has. */
public class TaskBuilder {
    public String service;
    public String tag;
    /** 0: any network. */
    public int requiredNetwork;
    public boolean persisted;
    public boolean updateCurrent;
    public Bundle extras;
}
