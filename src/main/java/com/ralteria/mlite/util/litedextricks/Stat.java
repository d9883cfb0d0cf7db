package com.ralteria.mlite.util.litedextricks;

/** What the app reads of an open file's status: the device it lies on and its owner. */
public final class Stat {
    public final long device;
    public final int ownerUid;

    public Stat(long device, int ownerUid) {
        this.device = device;
        this.ownerUid = ownerUid;
    }
}
