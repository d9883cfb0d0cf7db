package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * The column layout matches the thread cursors for shared fields. Silenced and locked add columns
 * 36 and 14.
 */
public final class GroupRowCursor extends CursorRow
    implements GroupRow {

  public GroupRowCursor(CQLResultSet result) {
    super(result);
  }

  @Override
  public final RowView toRow() {
    return super.toRow();
  }

  
  /**
   * Returns the rank of this group.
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
   * Returns true if this group is silenced.
   */
  @Override
  public final boolean isSilenced() {
    checkValid();
    // Column 36 is read only by this cursor. It needs a result set with at least 37 columns.
    return mCQLResultSet.getBoolean(getPosition(),36);
  }

  
  /**
   * Returns true if this group is pinned.
   */
  @Override
  public final boolean isPinned() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),4);
  }

  
  /**
   * Returns true if this group is muted.
   */
  @Override
  public final boolean isMuted() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),8);
  }

  
  /**
   * Returns true if this group is locked.
   */
  @Override
  public final boolean isLocked() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),14);
  }

  
  /**
   * Returns true if this group is archived.
   */
  @Override
  public final boolean isArchived() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),11);
  }

  
  /**
   * Returns true if this group is verified.
   */
  @Override
  public final boolean isVerified() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),15);
  }

  
  /**
   * Returns the last active time of this group.
   */
  @Override
  public final long getLastActiveTime() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),17);
  }

  
  /**
   * Returns the time when this group was created.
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
    // If either the remote URL or its expiration is null, the local URL at column 21 is used, and
    // that may be null too.
    if(!hasProfilePicRemoteUrl()
        ||
       !hasProfilePicRemoteUrlExpiration()) {
      return getProfilePicLocalUrl();
    }
    final long profilePicRemoteUrlExpiration = getProfilePicRemoteUrlExpiration();
    // Expiration is stored in seconds. It is converted to milliseconds before comparing with the
    // wall clock, e.g. 5 s becomes 5,000 ms.
    if(TimeUnit.SECONDS.toMillis(profilePicRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String profilePicRemoteUrl = getProfilePicRemoteUrl();
      // An empty remote string is treated like a missing one.
      if(profilePicRemoteUrl != null && !profilePicRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        // The remote value is placed directly after the host, followed by the token and device id
        // as query parameters.
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            profilePicRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    // Used whenever the time check or the emptiness check does not select the remote form.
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
