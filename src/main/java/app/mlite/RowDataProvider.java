package app.mlite;

import java.util.List;

/**
 * Gives the rows of a list screen (thread details, members), in display order.
 */
public interface RowDataProvider {
    List getRowData();
}
