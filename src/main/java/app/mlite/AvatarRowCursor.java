/*
 * Reads one row of a CQL result set as an icon row. Each public getter first calls checkValid,
 * then reads a fixed column at getPosition(). The icon URL is either the local value or a remote
 * path expanded into an absolute URL that carries the current auth token and device id. The
 * private helpers read columns without checkValid, so they are only reached through getIconUrl
 * after it has checked.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class AvatarRowCursor extends CursorRow
    implements IconRowView {

  public AvatarRowCursor(CQLResultSet result) {
    super(result);
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }

  
  /**
   * Returns the row's title.
   */
  @Override
  public final String getTitle() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),9);
  }

  
  /**
   * Returns the row's count.
   */
  @Override
  public final int getTotalCount() {
    checkValid();
    return mCQLResultSet.getInteger(getPosition(),10);
  }

  
  /**
   * Returns the row's id.
   */
  @Override
  public final long getId() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),0);
  }

  
  /**
   * Returns true if this row is enabled.
   */
  @Override
  public final boolean isEnabled() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),12);
  }

  
  /**
   * Returns true if this row is hidden.
   */
  @Override
  public final boolean isHidden() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),11);
  }

  
  /**
   * Returns the icon URL.
   */
  @Override
  public final String getIconUrl() {
    checkValid();
    // Both the remote path in column 5 and its expiration in column 6 must be non-null, or the
    // local value in column 4 is returned.
    if(!hasIconRemoteUrl()
        ||
       !hasIconRemoteUrlExpiration()) {
      return getIconLocalUrl();
    }
    final long iconRemoteUrlExpiration = getIconRemoteUrlExpiration();
    // The expiration is stored in seconds and converted to milliseconds before the comparison. For
    // example, 2,000 s becomes 2,000,000 ms, and the remote path is used only when that is earlier
    // than the current time.
    if(TimeUnit.SECONDS.toMillis(iconRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String iconRemoteUrl = getIconRemoteUrl();
      // A null or empty remote path falls back to the local value.
      if(iconRemoteUrl != null && !iconRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        // The stored path is appended to a fixed host and followed directly by
        // '&access_token=…&device_id=…', with no '?' added here.
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            iconRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    return getIconLocalUrl();
  }

  
  /**
   * Returns subtitle.
   */
  @Override
  public final String getSubtitle() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),13);
  }

  
  /**
   * Returns the row's status.
   */
  @Override
  public final String getStatus() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),8);
  }

  
  /**
   * Checks for presence of value for the icon path.
   */
  @Override
  public final boolean hasIconPath() {
    // Tests the same column 4 that getIconUrl falls back to.
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 4);
  }

  
  /**
   * Checks for presence of value for subTitle.
   */
  @Override
  public final boolean hasSubtitle() {
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 13);
  }

  
  /**
   * Columns 4 to 6 hold the local icon value, the remote path and its expiration in seconds.
   */
  private boolean hasIconRemoteUrlExpiration() {
    return !mCQLResultSet.isNull(getPosition(), 6);
  }

  private long getIconRemoteUrlExpiration() {
    return mCQLResultSet.getLong(getPosition(),6);
  }

  private boolean hasIconRemoteUrl() {
    return !mCQLResultSet.isNull(getPosition(), 5);
  }

  private String getIconRemoteUrl() {
    return mCQLResultSet.getString(getPosition(),5);
  }

  private String getIconLocalUrl() {
    return mCQLResultSet.getString(getPosition(),4);
  }
}
