/*
 * Reads file metadata for the cursor's current row straight from fixed result-set columns, caching
 * nothing, so each getter answers for wherever the cursor points when it is called. Every read is
 * preceded by ensureValid and uses getPosition(). The two authenticated-URL getters are the only
 * ones that look at more than one column: each weighs a path column and an expiry column and may
 * build a URL from the path and the current credentials instead of returning its stored URL. The
 * has* methods report whether a column is non-null, not its value.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class FileRow extends CursorRow implements FileRowApi
{
	@Override
	public final RowView copy()
	{
		return super.copy();
	}

	public FileRow(final CQLResultSet resultSet)
	{
		super(resultSet);
	}

	@Override
	public final String getBaseUrl()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 1);
	}

	@Override
	public final String getCaption()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 7);
	}

	@Override
	public final long getRevision()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 4);
	}

	@Override
	public final String getHash()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 5);
	}

	@Override
	public final String getSignature()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 6);
	}

	@Override
	public final String getSourceUrl()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 22);
	}

	@Override
	public final int getKind()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 21);
	}

	@Override
	public final long getRowId()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 0);
	}

	@Override
	public final boolean isCompressed()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 20);
	}

	@Override
	public final boolean isCached()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 19);
	}

	@Override
	public final long getOffset()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 2);
	}

	/**
	 * Uses column 17 as the path, column 18 as an expiry in epoch seconds and column 16 as the
	 * stored URL. For example an expiry of 60 becomes 60,000 ms, which is before the current time,
	 * so a non-empty path in column 17 is turned into a new URL; an expiry later than now returns
	 * column 16 unchanged.
	 */
	@Override
	public final String getAuthenticatedSourceUrl()
	{
		this.ensureValid();
		this.ensureValid();
		// Once the stored URL has expired, build one from the path with the current credentials
		if(!resultSet.isNull(this.getPosition(), 17)) {
			this.ensureValid();
			if(!resultSet.isNull(this.getPosition(), 18)) {
				this.ensureValid();
				long expiresAtSeconds = resultSet.getLong(this.getPosition(), 18);
				// The comparison is strict, so an expiry equal to the current millisecond still
				// counts as unexpired.
				if(TimeUnit.SECONDS.toMillis(expiresAtSeconds) < System.currentTimeMillis()) {
					this.ensureValid();
					String path = resultSet.getString(this.getPosition(), 17);
					if(path != null) {
						if(!path.isEmpty()) {
							AuthData authData = AuthProvider.current();
							// The path goes right after the fixed host with no separator added,
							// and the token and device id follow as '&' parameters.
							return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", path, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
						}
					}
				}
			}
		}
		// Reached when either column is null, the expiry is not yet past, or the path is null or
		// empty.
		return resultSet.getString(this.getPosition(), 16);
	}

	/**
	 * Same rule as the source URL getter, with path column 11, expiry column 12 and stored URL
	 * column 10, which is not the column 1 that getBaseUrl reads.
	 */
	@Override
	public final String getAuthenticatedBaseUrl()
	{
		this.ensureValid();
		this.ensureValid();
		// Once the stored URL has expired, build one from the path with the current credentials
		if(!resultSet.isNull(this.getPosition(), 11)) {
			this.ensureValid();
			if(!resultSet.isNull(this.getPosition(), 12)) {
				this.ensureValid();
				long expiresAtSeconds = resultSet.getLong(this.getPosition(), 12);
				if(TimeUnit.SECONDS.toMillis(expiresAtSeconds) < System.currentTimeMillis()) {
					this.ensureValid();
					String path = resultSet.getString(this.getPosition(), 11);
					if(path != null) {
						if(!path.isEmpty()) {
							AuthData authData = AuthProvider.current();
							return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", path, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
						}
					}
				}
			}
		}
		return resultSet.getString(this.getPosition(), 10);
	}

	@Override
	public final long getLength()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 3);
	}

	@Override
	public final String getFileName()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 15);
	}

	@Override
	public final String getMimeType()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 14);
	}

	@Override
	public final boolean hasSignature()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 6);
	}

	@Override
	public final boolean hasSourceUrl()
	{
		this.ensureValid();
		// Column 22 is the source URL column that the source URL getter reads.
		return !resultSet.isNull(this.getPosition(), 22);
	}

	@Override
	public final boolean hasFileName()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 15);
	}
}
