package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Minimal view that exposes only the numeric id in column 0.
 */
public final class IdRow extends CursorRow implements RowView
{
	@Override
	public final RowView copy()
	{
		return super.copy();
	}

	public IdRow(final CQLResultSet resultSet)
	{
		super(resultSet);
	}

	@Override
	public final long getRowId()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 0);
	}
}
