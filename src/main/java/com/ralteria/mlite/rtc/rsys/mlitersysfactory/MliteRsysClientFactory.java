/*
 * Abstract base with no members, extended by the native-backed client factory.
 */
package com.ralteria.mlite.rtc.rsys.mlitersysfactory;

public abstract class MliteRsysClientFactory {
}
