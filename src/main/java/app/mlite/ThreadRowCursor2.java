package app.mlite;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

/**
 * This uses a compact column order that differs from the profile cursor. Here name is 5, unread 6,
 * rank 8, and picture columns are 9 to 11.
 */
public final class ThreadRowCursor2 extends CursorRow
    implements NamedRow {

  public ThreadRowCursor2(CQLResultSet result) {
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
    return mCQLResultSet.getInteger(getPosition(),8);
  }

  
  /**
   * Returns the thumbnail path of the row, if any.
   */
  @Override
  public final String getThumbnailPath() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),1);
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
    return mCQLResultSet.getBoolean(getPosition(),7);
  }

  
  /**
   * Returns true if this thread is muted.
   */
  @Override
  public final boolean isMuted() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),14);
  }

  
  /**
   * Returns true if this thread is archived.
   */
  @Override
  public final boolean isArchived() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),15);
  }

  
  /**
   * Returns true if this thread is verified.
   */
  @Override
  public final boolean isVerified() {
    checkValid();
    return mCQLResultSet.getBoolean(getPosition(),2);
  }

  
  /**
   * Returns the last active time of this thread.
   */
  @Override
  public final long getLastActiveTime() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),3);
  }

  
  /**
   * Returns the time when this thread was created.
   */
  @Override
  public final long getCreatedTime() {
    checkValid();
    return mCQLResultSet.getLong(getPosition(),4);
  }

  
  /**
   * Returns the profile pic URL.
   */
  @Override
  public final String getProfilePicUrl() {
    checkValid();
    // A null remote URL or null expiration returns the local URL from column 9.
    if(!hasProfilePicRemoteUrl()
        ||
       !hasProfilePicRemoteUrlExpiration()) {
      return getProfilePicLocalUrl();
    }
    final long profilePicRemoteUrlExpiration = getProfilePicRemoteUrlExpiration();
    // Expiration in column 11 is seconds, converted to milliseconds before comparing, e.g. 10 s
    // becomes 10,000 ms.
    if(TimeUnit.SECONDS.toMillis(profilePicRemoteUrlExpiration) < System.currentTimeMillis()) {
      final String profilePicRemoteUrl = getProfilePicRemoteUrl();
      // Empty remote strings fall back to the local URL.
      if(profilePicRemoteUrl != null && !profilePicRemoteUrl.isEmpty()) {
        final AuthData authData = AuthProvider.getAuthData();
        // The remote value is appended directly after the host, with token and device id as query
        // parameters.
        return String.format(
            "https://web.facebook.com%s&access_token=%s&device_id=%s",
            profilePicRemoteUrl,
            authData.getAccessToken().getOriginalString(),
            authData.getDeviceID()
        );
      }
    }
    return getProfilePicLocalUrl();
  }

  
  /**
   * Returns the count of unread messages.
   */
  @Override
  public final int getUnreadCount() {
    checkValid();
    return mCQLResultSet.getInteger(getPosition(),6);
  }

  
  /**
   * Checks for presence of value for lastActiveTime.
   */
  @Override
  public final boolean hasLastActiveTime() {
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 3);
  }

  
  /**
   * Checks for presence of value for createdTime.
   */
  @Override
  public final boolean hasCreatedTime() {
    checkValid();
    return !mCQLResultSet.isNull(getPosition(), 4);
  }

  
  /**
   * The row's name.
   */
  @Override
  public final String getName() {
    checkValid();
    return mCQLResultSet.getString(getPosition(),5);
  }

  
  private boolean hasProfilePicRemoteUrlExpiration() {
    return !mCQLResultSet.isNull(getPosition(), 11);
  }

  private long getProfilePicRemoteUrlExpiration() {
    return mCQLResultSet.getLong(getPosition(),11);
  }

  private boolean hasProfilePicRemoteUrl() {
    return !mCQLResultSet.isNull(getPosition(), 10);
  }

  private String getProfilePicRemoteUrl() {
    return mCQLResultSet.getString(getPosition(),10);
  }

  private String getProfilePicLocalUrl() {
    return mCQLResultSet.getString(getPosition(),9);
  }
}
