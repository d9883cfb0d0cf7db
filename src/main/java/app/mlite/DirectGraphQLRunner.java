package app.mlite;

import java.util.concurrent.ExecutorService;

/**
 * Holds the configuration and the executor used for direct GraphQL queries.
 */
public final class DirectGraphQLRunner {
  /**
   * One shared executor for all direct GraphQL work in the process.
   */
  public static final ExecutorService executor = BackgroundExecutor.createExecutor(
      "DirectGraphQL");

  public final QueryJobStore config;

  public DirectGraphQLRunner(QueryJobStore directGraphQLConfig) {
    config = directGraphQLConfig;
  }

}
