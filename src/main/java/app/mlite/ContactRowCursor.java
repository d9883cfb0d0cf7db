package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * Reads the same column positions as the profile cursor. Callers must supply a result set in that
 * layout.
 */
public final class ContactRowCursor extends CursorRow
    implements NamedRow {

  public ContactRowCursor(CQLResultSet result) {
    super(result);
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }

  
  /**
   * Returns the rank of this thread.
   */
  @Override
  public final int getRank() {
    checkValid();
    return mCQLResultSet.getInteger(getPosition(),6);
  }

  
  /**
   * Returns the thumbnail path of the row, if any.
   */
  @Override
  public final String getThumbnailPath() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),2);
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
   * Returns true if this thread is pinned.
   */
  @Override
  public final boolean isPinned() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),4);
  }

  
  /**
   * Returns true if this thread is muted.
   */
  @Override
  public final boolean isMuted() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),8);
  }

  
  /**
   * Returns true if this thread is archived.
   */
  @Override
  public final boolean isArchived() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),11);
  }

  
  /**
   * Returns true if this thread is verified.
   */
  @Override
  public final boolean isVerified() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),15);
  }

  
  /**
   * Returns the last active time of this thread.
   */
  @Override
  public final long getLastActiveTime() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),17);
  }

  
  /**
   * Returns the time when this thread was created.
   */
  @Override
  public final long getCreatedTime() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),18);
  }

  
  /**
   * Returns the profile pic URL.
   */
  @Override
  public final String getProfilePicUrl() {
    checkValid();
    // A null remote URL or a null expiration means only the local URL at column 21 can be
    // returned.
    if(!hasProfilePicRemoteUrl()
        ||
       !hasProfilePicRemoteUrlExpiration()) {
      return getProfilePicLocalUrl();
    }
    final long profilePicRemoteUrlExpiration = getProfilePicRemoteUrlExpiration();
    // The seconds-based expiration is converted to milliseconds, e.g. 60 s becomes 60,000 ms, to
    // match System.currentTimeMillis().
    if(TimeUnit.SECONDS.toMillis(profilePicRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String profilePicRemoteUrl = getProfilePicRemoteUrl();
      // An empty remote value falls back to the local URL, as a null one does.
      if(profilePicRemoteUrl != null && !profilePicRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        // The remote value is appended right after the host. Access token and device id are added
        // as further query parameters.
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            profilePicRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    // The local URL is the default for every path not returned above.
    return getProfilePicLocalUrl();
  }

  
  /**
   * Returns the count of unread messages.
   */
  @Override
  public final int getUnreadCount() {
    checkValid();
    return mCQLResultSet.getInteger(getPosition(),30);
  }

  
  /**
   * Checks for presence of value for lastActiveTime.
   */
  @Override
  public final boolean hasLastActiveTime() {
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 17);
  }

  
  /**
   * Checks for presence of value for createdTime.
   */
  @Override
  public final boolean hasCreatedTime() {
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 18);
  }

  
  /**
   * The row's name.
   */
  @Override
  public final String getName() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),19);
  }

  
  private boolean hasProfilePicRemoteUrlExpiration() {
    return !mCQLResultSet.isNull(getPosition(), 23);
  }

  private long getProfilePicRemoteUrlExpiration() {
    return mCQLResultSet.getLong(getPosition(),23);
  }

  private boolean hasProfilePicRemoteUrl() {
    return !mCQLResultSet.isNull(getPosition(), 22);
  }

  private String getProfilePicRemoteUrl() {
    return mCQLResultSet.getString(getPosition(),22);
  }

  private String getProfilePicLocalUrl() {
    return mCQLResultSet.getString(getPosition(),21);
  }
}
