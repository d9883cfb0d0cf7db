/*
 * Reads message fields of the cursor's current row from fixed result-set columns, calling
 * ensureValid before each read and caching nothing.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

public final class MessageRow extends CursorRow implements Readable
{
	/**
	 * Returns super.copy() cast to MessageRow, so it relies on the copy keeping this runtime
	 * class; any other type would fail the cast with ClassCastException.
	 */
	public final MessageRow copyRow()
	{
		return (MessageRow) super.copy();
	}

	public MessageRow(final CQLResultSet resultSet)
	{
		super(resultSet);
	}

	public final boolean isEnabled()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 18);
	}

	@Override
	public final int getSortOrder()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 44);
	}

	@Override
	public final String getLabel()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 28);
	}

	@Override
	public final int getRank()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 2);
	}

	@Override
	public final long getRowId()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 0);
	}
}
