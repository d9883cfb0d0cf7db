package app.mlite;

// Empty class: no fields
public final class AppStateEventTypeA extends AppStateEvent {}
