package app.mlite;

// Empty class: no fields
public final class AppStateEventTypeB extends AppStateEvent {}
