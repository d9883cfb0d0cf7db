package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * Column indexes used below are fixed positions in the result set. Each getter reads the row at
 * the cursor's current position.
 */
public final class ProfileRowCursor extends CursorRow
    implements NamedRow {

  public ProfileRowCursor(CQLResultSet result) {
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
    // A local URL is returned when either the remote URL or its expiration is null. The local
    // column may itself be null.
    if(!hasProfilePicRemoteUrl()
        ||
       !hasProfilePicRemoteUrlExpiration()) {
      return getProfilePicLocalUrl();
    }
    final long profilePicRemoteUrlExpiration = getProfilePicRemoteUrlExpiration();
    // The expiration column holds seconds and the clock gives milliseconds, so it is scaled first.
    // For example, 1,000 s becomes 1,000,000 ms.
    if(TimeUnit.SECONDS.toMillis(profilePicRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String profilePicRemoteUrl = getProfilePicRemoteUrl();
      // An empty remote string counts as absent, and the code falls through to the local URL.
      if(profilePicRemoteUrl != null && !profilePicRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        // The stored remote value is appended straight after the host, so it must begin with a
        // path. The query adds the current access token and device id.
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            profilePicRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    // Reached when the expiration is not earlier than now or the remote string is empty.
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
