/*
 * Final AppStateEvent subtype that adds no fields or behavior of its own.
 */
package app.mlite;

public final class AppStateEventTypeC extends AppStateEvent {}
