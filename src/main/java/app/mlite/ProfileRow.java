/*
 * Exposes a profile record for the cursor's current row, mapping each accessor to one fixed
 * result-set column and reading it on demand. Each column read is preceded by ensureValid and uses
 * getPosition(), so a getter answers for wherever the cursor sits at call time. Two getters, the
 * authenticated URL and the authenticated thumbnail URL, combine a stored URL, a path and an
 * expiry, and rebuild the URL with the current credentials once the stored one has expired. The
 * has* methods test a column for null, while isEditable and isValid answer true without touching
 * the result set.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class ProfileRow extends CursorRow implements ProfileDetailsRow, Readable
{
	/**
	 * Casts super.copy() to ProfileRow and hands it back through the ProfileDetailsRow interface,
	 * which depends on the copy keeping this runtime class.
	 */
	@Override
	public final ProfileDetailsRow copyProfile()
	{
		return (ProfileRow) super.copy();
	}

	public ProfileRow(final CQLResultSet resultSet)
	{
		super(resultSet);
	}

	@Override
	public final int getPriority()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 32);
	}

	@Override
	public final boolean isPinned()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 33);
	}

	@Override
	public final String getSubtitle()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 10);
	}

	@Override
	public final long getUpdatedAt()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 28);
	}

	@Override
	public final long getVersion()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 47);
	}

	@Override
	public final int getSortOrder()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 45);
	}

	@Override
	public final String getLabel()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 29);
	}

	@Override
	public final String getFirstName()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 14);
	}

	@Override
	public final String getPhotoUrl()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 16);
	}

	@Override
	public final String getThumbUrl()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 15);
	}

	@Override
	public final String getCoverUrl()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 17);
	}

	@Override
	public final String getEmail()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 8);
	}

	@Override
	public final int getRank()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 2);
	}

	@Override
	public final boolean isVerified()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 24);
	}

	/**
	 * Constant answer: no column is read and ensureValid is not called, so it never consults the
	 * cursor.
	 */
	@Override
	public final boolean isEditable()
	{
		return true;
	}

	@Override
	public final boolean isBlocked()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 9);
	}

	@Override
	public final long getRowId()
	{
		this.ensureValid();
		// Column 0 holds the row id, as in the other row classes here.
		return resultSet.getLong(this.getPosition(), 0);
	}

	@Override
	public final boolean isMuted()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 31);
	}

	@Override
	public final boolean isArchived()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 46);
	}

	@Override
	public final boolean isHidden()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 4);
	}

	@Override
	public final boolean isSelected()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 23);
	}

	/**
	 * Also a constant true that reads nothing from the result set.
	 */
	@Override
	public final boolean isValid()
	{
		return true;
	}

	@Override
	public final boolean isLocked()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 19);
	}

	@Override
	public final boolean isFavorite()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 36);
	}

	@Override
	public final boolean isStarred()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 18);
	}

	@Override
	public final boolean isOnline()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 48);
	}

	@Override
	public final boolean isTyping()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 49);
	}

	@Override
	public final boolean isPromoted()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 42);
	}

	@Override
	public final long getCreatedAt()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 5);
	}

	@Override
	public final long getLastSeen()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 43);
	}

	/**
	 * Column 44 is read as a primitive long, which cannot carry null, so callers use hasExpiresAt
	 * to learn whether the column is empty.
	 */
	@Override
	public final long getExpiresAt()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 44);
	}

	@Override
	public final long getSize()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 7);
	}

	/**
	 * Width and height come from columns 11 and 12 as ints; hasWidth and hasHeight test those same
	 * columns for null.
	 */
	@Override
	public final int getWidth()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 11);
	}

	@Override
	public final int getHeight()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 12);
	}

	/**
	 * Path is column 38, expiry column 39 in epoch seconds, stored URL column 37. The rebuilt URL
	 * is returned only when path and expiry are both non-null, the expiry in milliseconds is
	 * strictly below the current time and the path is non-empty; an expiry of 60 becomes 60,000
	 * ms, already past, so a path such as one in column 38 is used.
	 */
	@Override
	public final String getAuthenticatedUrl()
	{
		this.ensureValid();
		this.ensureValid();
		// Once the stored URL has expired, build one from the path with the current credentials
		if(!resultSet.isNull(this.getPosition(), 38)) {
			this.ensureValid();
			if(!resultSet.isNull(this.getPosition(), 39)) {
				this.ensureValid();
				// The expiry is read as a number only after its null check, so a null column falls
				// through to the stored URL instead of being compared.
				long expiresAtSeconds = resultSet.getLong(this.getPosition(), 39);
				if(TimeUnit.SECONDS.toMillis(expiresAtSeconds) < System.currentTimeMillis()) {
					this.ensureValid();
					String path = resultSet.getString(this.getPosition(), 38);
					if(path != null) {
						if(!path.isEmpty()) {
							AuthData authData = AuthProvider.current();
							// The path is placed directly after the fixed host with no separator,
							// and the token's original string and the device id follow as
							// '&'-joined parameters.
							return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", path, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
						}
					}
				}
			}
		}
		// Fallback covers a null path or expiry column, an expiry still in the future, and a null
		// or empty path.
		return resultSet.getString(this.getPosition(), 37);
	}

	@Override
	public final int getLevel()
	{
		this.ensureValid();
		return resultSet.getInteger(this.getPosition(), 40);
	}

	@Override
	public final long getScore()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 41);
	}

	@Override
	public final String getHeadline()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 1);
	}

	@Override
	public final boolean isReadOnly()
	{
		this.ensureValid();
		return resultSet.getBoolean(this.getPosition(), 27);
	}

	@Override
	public final String getDescription()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 3);
	}

	/**
	 * Same expiry rule as getAuthenticatedUrl, using path column 21, expiry column 22 and stored
	 * URL column 20; these are separate from column 15, which getThumbUrl returns unchanged.
	 */
	@Override
	public final String getAuthenticatedThumbUrl()
	{
		this.ensureValid();
		this.ensureValid();
		// Once the stored URL has expired, build one from the path with the current credentials
		if(!resultSet.isNull(this.getPosition(), 21)) {
			this.ensureValid();
			if(!resultSet.isNull(this.getPosition(), 22)) {
				this.ensureValid();
				long expiresAtSeconds = resultSet.getLong(this.getPosition(), 22);
				if(TimeUnit.SECONDS.toMillis(expiresAtSeconds) < System.currentTimeMillis()) {
					this.ensureValid();
					String path = resultSet.getString(this.getPosition(), 21);
					if(path != null) {
						if(!path.isEmpty()) {
							// Credentials are looked up on each call, so the built URL carries
							// whatever AuthProvider.current() returns at that moment.
							AuthData authData = AuthProvider.current();
							return String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", path, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
						}
					}
				}
			}
		}
		// Reached when either column is null, the expiry has not passed, or the path is null or
		// empty.
		return resultSet.getString(this.getPosition(), 20);
	}

	@Override
	public final long getTotalCount()
	{
		this.ensureValid();
		return resultSet.getLong(this.getPosition(), 6);
	}

	@Override
	public final boolean hasPhotoUrl()
	{
		this.ensureValid();
		// Presence check for the same column the photo URL getter reads.
		return !resultSet.isNull(this.getPosition(), 16);
	}

	/**
	 * Tests column 15, the column getThumbUrl reads, not the columns the authenticated thumbnail
	 * getter uses.
	 */
	@Override
	public final boolean hasThumbUrl()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 15);
	}

	@Override
	public final boolean hasCoverUrl()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 17);
	}

	@Override
	public final boolean hasEmail()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 8);
	}

	/**
	 * Column 43 is the one getLastSeen reads as a long; this check is the only way to tell a null
	 * there from a stored number.
	 */
	@Override
	public final boolean hasLastSeen()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 43);
	}

	@Override
	public final boolean hasExpiresAt()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 44);
	}

	@Override
	public final boolean hasWidth()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 11);
	}

	@Override
	public final boolean hasHeight()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 12);
	}

	/**
	 * Checks column 27, the flag isReadOnly reads.
	 */
	@Override
	public final boolean hasReadOnly()
	{
		this.ensureValid();
		return !resultSet.isNull(this.getPosition(), 27);
	}

	/**
	 * Name comes from column 30, separate from getFirstName (14), getLabel (29) and getHeadline
	 * (1).
	 */
	@Override
	public final String getName()
	{
		this.ensureValid();
		return resultSet.getString(this.getPosition(), 30);
	}
}
