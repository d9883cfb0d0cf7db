/*
 * Empty final helper type; AppStateLoggerCore creates one instance for each logger core.
 */
package app.mlite;

public final class AppStateAnalyticsHelper {}
