package com.ralteria.mlite.coreui.base;

/**
 * Keeps an activity in portrait while enabled; an activity turns it off to follow the device's
 * rotation.
 */
public final class ScreenLock {
    public boolean enabled = true;
}
