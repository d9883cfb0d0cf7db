/*
 * Describes a prepared update of search_results, bound to SearchResultsRow, that sets a result's
 * picture URL and its custom and rounding flags by result_key.
 */
package app.mlite;

public final class PictureUrlUpdater extends SqlUpdaterBase implements SqlUpdaterFactory {
    public static final String[] emptyArgs;
    public static final Object entityClass;
    public static final Object[] queryTemplate;

    static {
        emptyArgs = new String[0];
        // There are four placeholders: the three SET values, then result_key.
        queryTemplate = new Object[] {"search_results.updaters.UpdatePictureUrl",
				"search_results",
				emptyArgs,
				Integer.valueOf(0),
				null,
				null,
				"",
				Integer.valueOf(0),
				"UPDATE search_results SET picture_url = ?, is_custom_thread_picture = ?, should_round_thread_picture = ? WHERE result_key = ?",
				Integer.valueOf(4)};
        entityClass = SearchResultsRow.class;
    }

    public PictureUrlUpdater() {
        super(queryTemplate, SearchResultsRow.class);
    }

    /**
     * Returns a new PictureUrlStatement wrapping the writer.
     */
    @Override
    public final ContentUpdater create(FieldWriter writer) {
        return new PictureUrlStatement(writer);
    }
}
