package app.mlite;

import android.content.Context;

import java.util.List;

/**
 * What a database provider opens: the context, the database's options and schema, and where its
 * open events and corruption go.
 */
public final class SqlConfig {
    public final Context context;
    public final DatabaseOptions options;
    public final List<String> schema;
    public final LoggingHandler loggingHandler;
    public final ErrorReporter errorReporter;

    public SqlConfig(Context context, DatabaseOptions options, List<String> schema, LoggingHandler loggingHandler,
            ErrorReporter errorReporter) {
        this.context = context;
        this.options = options;
        this.schema = schema;
        this.loggingHandler = loggingHandler;
        this.errorReporter = errorReporter;
    }
}
