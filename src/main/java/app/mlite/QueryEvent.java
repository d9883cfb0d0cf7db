package app.mlite;

/** The events of a stored GraphQL query: every completion, and each failure. */
public final class QueryEvent {
    public static final AnalyticsEvent QUERY_COMPLETED = AnalyticsEvent.create("mlite", "mlite_graphql_query_completed");
    public static final AnalyticsEvent QUERY_FAILED = AnalyticsEvent.create("mlite", "mlite_graphql_query_failed");

    private QueryEvent() {
    }
}
