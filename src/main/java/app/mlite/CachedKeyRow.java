/*
 * Gives each row position an id derived from column 0's string, keeping ids distinct among the
 * positions this instance has already answered for.
 */
package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CachedKeyRow extends CursorRow implements RowView
{
	public final Set seenKeys;
	public final Map keyCache;

	@Override
	public final RowView copy()
	{
		return super.copy();
	}

	public CachedKeyRow(final CQLResultSet resultSet)
	{
		super(resultSet);
		seenKeys = new HashSet();
		keyCache = new HashMap();
	}

	@Override
	public final long getRowId()
	{
		final int position = this.getPosition();
		// Per-position memo: without it, asking twice for the same position would find its own key
		// in seenKeys and return the negative id instead.
		if(keyCache.containsKey(position)) {
			return (long) keyCache.get(position);
		}
		this.ensureValid();
		long key = CursorRow.toKey(0L, resultSet.getString(this.getPosition(), 0));
		// A key already handed out gets a negative id derived from the position, so ids stay unique
		if(seenKeys.contains(key)) {
			// Position 3 gives -5 and position 0 gives -2.
			key = (long) (-(position) - 2);
		}
		else {
			seenKeys.add(key);
		}
		keyCache.put(position, key);
		return key;
	}
}
