/*
 * Reads a media row from a CQL result set. getId reads column 0, and getPictureUrl chooses between
 * the local picture value in column 3 and the remote path in column 4, whose expiration in seconds
 * is in column 5.
 */
package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class MediaRowCursor extends CursorRow
    implements RowView {
  public MediaRowCursor(CQLResultSet result) {
    super(result);
  }

  public final String getPictureUrl() {
    checkValid();
    if(!hasPictureRemoteUrl()
        ||
       !hasPictureRemoteUrlExpiration()) {
      return getPictureLocalUrl();
    }
    final long pictureRemoteUrlExpiration = getPictureRemoteUrlExpiration();
    // The remote path is used only when its expiration, converted from seconds to milliseconds, is
    // earlier than the current time and the path is non-empty. It is then appended to a fixed host
    // with the access token and device id added as '&' parameters. Every other case returns column
    // 3.
    if(TimeUnit.SECONDS.toMillis(pictureRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String pictureRemoteUrl = getPictureRemoteUrl();
      if(pictureRemoteUrl != null && !pictureRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            pictureRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    return getPictureLocalUrl();
  }

  private boolean hasPictureRemoteUrlExpiration() {
    return !mCQLResultSet.isNull(getPosition(), 5);
  }

  private long getPictureRemoteUrlExpiration() {
    return mCQLResultSet.getLong(getPosition(),5);
  }

  private boolean hasPictureRemoteUrl() {
    return !mCQLResultSet.isNull(getPosition(), 4);
  }

  private String getPictureRemoteUrl() {
    return mCQLResultSet.getString(getPosition(),4);
  }

  private String getPictureLocalUrl() {
    return mCQLResultSet.getString(getPosition(),3);
  }

  
  /**
   * Returns the row's id.
   */
  @Override
  public final long getId() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),0);
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }
}
