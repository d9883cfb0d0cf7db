package com.ralteria.mlite.common.threadkey;

import app.mlite.FieldDescriptor;
import app.mlite.StringUtils;
import app.mlite.StructDescriptor;
import app.mlite.ThriftProtocol;
import app.mlite.ThriftSkipper;
import app.mlite.ThreadKeyCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** ThreadKey represents a String identifier for a persistent thread or the local thread. */
public final class ThreadKey implements Parcelable {

  /**
   * The first matching entry wins. No entry starts with another, so a key matches at most one; an
   * entry added that begins with an existing one must come before it.
   */
  public static final String[] prefixes =
      new String[] {
        "ONE_TO_ONE:",
        "GROUP:",
        "LOCAL_GROUP:",
        "ENCRYPTED_ONE_TO_ONE:",
        "CARRIER_MESSAGING_ONE_TO_ONE:",
        "CARRIER_MESSAGING_GROUP:"
      };

  public static final Parcelable.Creator CREATOR = new ThreadKeyCreator();

  public final String key;
  // The id of a thread, i.e. the part of the thread key that follows the prefix
  public final String threadId;
  public final String prefix;

  /**
   * The key must start with a listed prefix, otherwise this throws. For example, "GROUP:123" gives
   * prefix "GROUP:" and threadId "123".
   */
  public ThreadKey(String key) {
    this.key = key;
    String prefix = null;
    for (final String p : prefixes) {
      if (key.startsWith(p)) {
        prefix = p;
        break;
      }
    }
    if (prefix == null) {
      throw new IllegalArgumentException(StringUtils.concat("Invalid thread key: ", key));
    }
    threadId = key.substring(prefix.length());
    this.prefix = prefix;
  }

  /**
   * The thread key as the live connection's Thrift struct carries it: field 1 is the other
   * person's id of a one-to-one thread, field 2 the id of a group thread. Null when neither is set.
   */
  public static ThreadKey deserialize(ThriftProtocol iprot) {
    Long otherUserId = null;
    Long threadId = null;
    iprot.readStructBegin();
    while (true) {
      FieldDescriptor field = iprot.readFieldBegin();
      if (field.type == 0) {
        break;
      }
      if (field.id == 1 && field.type == 10) {
        otherUserId = iprot.readI64();
      } else if (field.id == 2 && field.type == 10) {
        threadId = iprot.readI64();
      } else {
        ThriftSkipper.skip(iprot, field.type);
      }
    }
    iprot.readStructEnd();
    if (otherUserId != null) {
      return create("ONE_TO_ONE:", Long.toString(otherUserId));
    }
    return threadId != null ? create("GROUP:", Long.toString(threadId)) : null;
  }

  /** Writes the key as deserialize reads it; a key of another kind writes an empty struct. */
  public final void write(ThriftProtocol oprot) {
    oprot.writeStructBegin(new StructDescriptor("ThreadKey"));
    if (prefix == "ONE_TO_ONE:") {
      oprot.writeFieldBegin(new FieldDescriptor("otherUserFbId", (byte) 10, (short) 1));
      oprot.writeI64(Long.parseLong(threadId));
    } else if (prefix == "GROUP:") {
      oprot.writeFieldBegin(new FieldDescriptor("threadFbId", (byte) 10, (short) 2));
      oprot.writeI64(Long.parseLong(threadId));
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public static ThreadKey create(String prefix, String id) {
    return new ThreadKey(StringUtils.concat(prefix, id));
  }

  public final boolean isOneToOne() {
    // Identity comparison holds because prefix is only ever assigned one of the string literals in
    // prefixes.
    return prefix == "ONE_TO_ONE:";
  }

  public final boolean isGroup() {
    return prefix == "GROUP:" || prefix == "LOCAL_GROUP:";
  }

  public final String getOneToOneId() {
    // Encrypted one-to-one keys are accepted here too, unlike isOneToOne.
    if (prefix != "ONE_TO_ONE:" && prefix != "ENCRYPTED_ONE_TO_ONE:") {
      throw new IllegalStateException("This should only be accessed for 1:1 threads");
    }
    return threadId;
  }

  /** The id of the thread: the other person's id in a one-to-one thread, else the group's id. */
  public final String getId() {
    return threadId;
  }

  public final boolean isLocalGroup() {
    return prefix == "LOCAL_GROUP:";
  }

  /** Only valid for Local Groups. */
  public final String getClientId() {
    if (!isLocalGroup()) {
      throw new IllegalArgumentException("This should only be accessed for client's thread keys");
    }
    return threadId;
  }

  /** Will throw an exception if this is a local group. */
  public final String getServerId() {
    if (isLocalGroup()) {
      throw new IllegalArgumentException("This should only be accessed for server's thread keys");
    }
    return threadId;
  }

  /**
   * If you just want to get a numeric id for no specific purpose, go with this rather than {@link
   * ThreadKey#getServerId()}.
   */
  public final long getNumericId() {
    // Both branches parse threadId, so a non-numeric id throws NumberFormatException.
    if (isLocalGroup()) {
      return Long.parseLong(getClientId());
    } else {
      return getServerIdLong();
    }
  }

  public final long getServerIdLong() {
    return Long.parseLong(getServerId());
  }

  /** Whether the sync engine keeps the thread (every thread but the carrier messaging ones). */
  public final boolean isMsys() {
    return !isCarrierMessaging();
  }

  public final boolean isCarrierMessaging() {
    return "CARRIER_MESSAGING_ONE_TO_ONE:".equals(prefix)
        || "CARRIER_MESSAGING_GROUP:".equals(prefix);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof ThreadKey)) {
      return false;
    }
    // Equality and hashCode depend on key alone.
    return TextUtils.equals(key, ((ThreadKey) o).key);
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return key;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Only the key is written, so prefix and threadId have to be rebuilt from it when read back.
    out.writeString(key);
  }
}
