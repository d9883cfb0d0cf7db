/*
 * Holds a record of 29 nullable fields and moves it to and from a ThriftProtocol stream.
 * deserialize reads tagged fields in any order into locals, skipping unknown ids and fields whose
 * wire type does not match, then builds the instance through the constructor. write emits each
 * non-null field with its static FieldDescriptor, in ascending id order, and ends with a stop
 * marker. The ids and type codes in the descriptors must agree with the cases in deserialize, or a
 * written object will not read back into the same fields. equals and hashCode work field by field
 * and compare contents, including the byte array and the list.
 */
package app.mlite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The raw List used for subscribeTopics and the cast to List<SubscribeTopic> in write produce
 * rawtypes and unchecked warnings, which this annotation silences. The class is final, so equals
 * never has to deal with a subclass instance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClientInfo implements ThriftStruct, Serializable, Cloneable {
  // Every field is a nullable wrapper or reference, and null means the field is absent. write
  // leaves a null field out entirely, and deserialize leaves it null when its id never arrives.
  public final Long userId;
  public final String userAgent;
  public final Long clientCapabilities;
  public final Long endpointCapabilities;
  public final PublishFormat publishFormat;
  public final Boolean noAutomaticForeground;
  public final Boolean makeUserAvailableInForeground;
  public final String deviceId;
  public final Boolean isInitiallyForeground;
  public final Integer networkType;
  public final Integer networkSubtype;
  public final Long clientMqttSessionId;
  public final String clientIpAddress;
  // Holds SubscribeTopic values. deserialize fills it with an ArrayList of enum values read as
  // i32, and write casts it back to List<SubscribeTopic>, so any other element type would fail
  // with a ClassCastException during write.
  public final List subscribeTopics;
  public final String clientType;
  public final Long appId;
  public final Boolean overrideNectarLogging;
  // Read and written as binary, not as a String. equals compares it by content through
  // equalNullableBytes, and hashCode hashes it by content.
  public final byte[] connectTokenHash;
  public final String regionPreference;
  public final String deviceSecret;
  // Travels as a single byte with wire type 3 and is the only field equals compares without a
  // ThriftUtil helper.
  public final Byte clientStack;
  public final Long fbnsConnectionKey;
  public final String fbnsConnectionSecret;
  public final String fbnsDeviceId;
  public final String fbnsDeviceSecret;
  public final Long luid;
  // Stored as an enum but carried on the wire as an i32 with type 8, converted through findByValue
  // and getValue.
  public final NetworkTypeInfo networkTypeInfo;
  public final String sslFingerprint;
  public final String tcpFingerprint;

  // Assigns each argument to the field of the same name with no validation, so any combination of
  // nulls is accepted. deserialize calls it positionally with 29 locals, so reordering or
  // inserting a parameter here means changing that call in the same way.
  public ClientInfo(
      Long userId,
      String userAgent,
      Long clientCapabilities,
      Long endpointCapabilities,
      PublishFormat publishFormat,
      Boolean noAutomaticForeground,
      Boolean makeUserAvailableInForeground,
      String deviceId,
      Boolean isInitiallyForeground,
      Integer networkType,
      Integer networkSubtype,
      Long clientMqttSessionId,
      String clientIpAddress,
      List subscribeTopics,
      String clientType,
      Long appId,
      Boolean overrideNectarLogging,
      byte[] connectTokenHash,
      String regionPreference,
      String deviceSecret,
      Byte clientStack,
      Long fbnsConnectionKey,
      String fbnsConnectionSecret,
      String fbnsDeviceId,
      String fbnsDeviceSecret,
      Long luid,
      NetworkTypeInfo networkTypeInfo,
      String sslFingerprint,
      String tcpFingerprint) {
    this.userId = userId;
    this.userAgent = userAgent;
    this.clientCapabilities = clientCapabilities;
    this.endpointCapabilities = endpointCapabilities;
    this.publishFormat = publishFormat;
    this.noAutomaticForeground = noAutomaticForeground;
    this.makeUserAvailableInForeground = makeUserAvailableInForeground;
    this.deviceId = deviceId;
    this.isInitiallyForeground = isInitiallyForeground;
    this.networkType = networkType;
    this.networkSubtype = networkSubtype;
    this.clientMqttSessionId = clientMqttSessionId;
    this.clientIpAddress = clientIpAddress;
    // The caller's list reference is kept as is, so later changes to that list show up in equals,
    // hashCode and write even though the field is final.
    this.subscribeTopics = subscribeTopics;
    this.clientType = clientType;
    this.appId = appId;
    this.overrideNectarLogging = overrideNectarLogging;
    // The caller's array is kept as is, so changing its bytes afterwards changes what equals,
    // hashCode and write see.
    this.connectTokenHash = connectTokenHash;
    this.regionPreference = regionPreference;
    this.deviceSecret = deviceSecret;
    this.clientStack = clientStack;
    this.fbnsConnectionKey = fbnsConnectionKey;
    this.fbnsConnectionSecret = fbnsConnectionSecret;
    this.fbnsDeviceId = fbnsDeviceId;
    this.fbnsDeviceSecret = fbnsDeviceSecret;
    this.luid = luid;
    this.networkTypeInfo = networkTypeInfo;
    this.sslFingerprint = sslFingerprint;
    this.tcpFingerprint = tcpFingerprint;
  }

  //
  // Struct fields
  //

  public static final StructDescriptor CLIENT_INFO_STRUCT = new StructDescriptor("ClientInfo");

  // Each descriptor pairs a field name with a wire type code and a field id. write passes it to
  // writeFieldBegin, and deserialize matches the same id and type in its switch. Here type 10
  // pairs with writeI64 and readI64, so id 1 written as a long lands back in userId.
  public static final FieldDescriptor USER_ID_FIELD = new FieldDescriptor("userId", (byte) 10, (short) 1);
  // Type 11 pairs with writeString and readString, as in the other String fields.
  public static final FieldDescriptor USER_AGENT_FIELD = new FieldDescriptor("userAgent", (byte) 11, (short) 2);
  public static final FieldDescriptor CLIENT_CAPABILITIES_FIELD = new FieldDescriptor("clientCapabilities", (byte) 10, (short) 3);
  public static final FieldDescriptor ENDPOINT_CAPABILITIES_FIELD = new FieldDescriptor("endpointCapabilities", (byte) 10, (short) 4);
  // Type 8 is an i32 on the wire. The enum is written as its getValue() and read back through
  // PublishFormat.findByValue.
  public static final FieldDescriptor PUBLISH_FORMAT_FIELD = new FieldDescriptor("publishFormat", (byte) 8, (short) 5);
  // Type 2 pairs with writeBool and readBool, as in the other Boolean fields.
  public static final FieldDescriptor NO_AUTOMATIC_FOREGROUND_FIELD = new FieldDescriptor("noAutomaticForeground", (byte) 2, (short) 6);
  public static final FieldDescriptor MAKE_USER_AVAILABLE_IN_FOREGROUND_FIELD = new FieldDescriptor("makeUserAvailableInForeground", (byte) 2, (short) 7);
  public static final FieldDescriptor DEVICE_ID_FIELD = new FieldDescriptor("deviceId", (byte) 11, (short) 8);
  public static final FieldDescriptor IS_INITIALLY_FOREGROUND_FIELD = new FieldDescriptor("isInitiallyForeground", (byte) 2, (short) 9);
  // networkType and networkSubtype are plain Integers with type 8, read and written with no enum
  // conversion.
  public static final FieldDescriptor NETWORK_TYPE_FIELD = new FieldDescriptor("networkType", (byte) 8, (short) 10);
  public static final FieldDescriptor NETWORK_SUBTYPE_FIELD = new FieldDescriptor("networkSubtype", (byte) 8, (short) 11);
  public static final FieldDescriptor CLIENT_MQTT_SESSION_ID_FIELD = new FieldDescriptor("clientMqttSessionId", (byte) 10, (short) 12);
  public static final FieldDescriptor CLIENT_IP_ADDRESS_FIELD = new FieldDescriptor("clientIpAddress", (byte) 11, (short) 13);
  // Type 15 marks a list. write sends a ListHeader with element type 8 and the list size, and
  // deserialize reads each element as an i32.
  public static final FieldDescriptor SUBSCRIBE_TOPICS_FIELD = new FieldDescriptor("subscribeTopics", (byte) 15, (short) 14);
  public static final FieldDescriptor CLIENT_TYPE_FIELD = new FieldDescriptor("clientType", (byte) 11, (short) 15);
  public static final FieldDescriptor APP_ID_FIELD = new FieldDescriptor("appId", (byte) 10, (short) 16);
  public static final FieldDescriptor OVERRIDE_NECTAR_LOGGING_FIELD = new FieldDescriptor("overrideNectarLogging", (byte) 2, (short) 17);
  // Uses type 11 like the String fields, but the payload goes through writeBinary and readBinary,
  // so the bytes are never decoded as text.
  public static final FieldDescriptor CONNECT_TOKEN_HASH_FIELD = new FieldDescriptor("connectTokenHash", (byte) 11, (short) 18);
  public static final FieldDescriptor REGION_PREFERENCE_FIELD = new FieldDescriptor("regionPreference", (byte) 11, (short) 19);
  public static final FieldDescriptor DEVICE_SECRET_FIELD = new FieldDescriptor("deviceSecret", (byte) 11, (short) 20);
  // Type 3 pairs with writeByte and readByte. It is the only single-byte field.
  public static final FieldDescriptor CLIENT_STACK_FIELD = new FieldDescriptor("clientStack", (byte) 3, (short) 21);
  public static final FieldDescriptor FBNS_CONNECTION_KEY_FIELD = new FieldDescriptor("fbnsConnectionKey", (byte) 10, (short) 22);
  public static final FieldDescriptor FBNS_CONNECTION_SECRET_FIELD = new FieldDescriptor("fbnsConnectionSecret", (byte) 11, (short) 23);
  public static final FieldDescriptor FBNS_DEVICE_ID_FIELD = new FieldDescriptor("fbnsDeviceId", (byte) 11, (short) 24);
  public static final FieldDescriptor FBNS_DEVICE_SECRET_FIELD = new FieldDescriptor("fbnsDeviceSecret", (byte) 11, (short) 25);
  public static final FieldDescriptor LUID_FIELD = new FieldDescriptor("luid", (byte) 10, (short) 26);
  // An enum carried as type 8, converted with getValue on write and NetworkTypeInfo.findByValue on
  // read.
  public static final FieldDescriptor NETWORK_TYPE_INFO_FIELD = new FieldDescriptor("networkTypeInfo", (byte) 8, (short) 27);
  public static final FieldDescriptor SSL_FINGERPRINT_FIELD = new FieldDescriptor("sslFingerprint", (byte) 11, (short) 28);
  // The ids run from 1 to 29 with no gaps. A new field needs a fresh id, a descriptor, a case in
  // deserialize, a branch in write, and entries in equals, hashCode and the constructor.
  public static final FieldDescriptor TCP_FINGERPRINT_FIELD = new FieldDescriptor("tcpFingerprint", (byte) 11, (short) 29);

  //
  // Standard methods
  //

  @Override
  public final String toString() {
    // Delegates to prettyPrint with indent mode 1 and newlines enabled, so toString and
    // prettyPrint produce text through the same ThriftUtil path.
    return prettyPrint(1, true);
  }

  @Override
  public final String prettyPrint(int indentMode, boolean newlineEnabled) {
    // Formatting is left entirely to ThriftUtil.prettyPrint, which receives this instance together
    // with both settings.
    return ThriftUtil.prettyPrint(this, indentMode, newlineEnabled);
  }

  // Walks the 29 fields in declaration order and returns false at the first mismatch, so later
  // fields are not read once one differs. Each field passes the presence of both sides along with
  // both values to a type-specific ThriftUtil helper.
  @Override
  public final boolean equals(Object _otherObject) {
    // The null check comes before the identity check, so equals(null) returns false without
    // touching any field.
    if (_otherObject == null) {
      return false;
    }

    if (this == _otherObject) {
      return true;
    }

    // Because the class is final, instanceof passing here means the other object has exactly these
    // fields.
    if (!(_otherObject instanceof ClientInfo)) {
      return false;
    }

    ClientInfo _other = (ClientInfo) _otherObject;

    // Reused for every field to hold whether this side's value is present. The other side's
    // presence gets a fresh local per field.
    boolean _value;

    Long _thiz_userId = this.userId;
    Long _that_userId = _other.userId;
    _value = _thiz_userId != null;
    boolean _present_userId = _that_userId != null;
    // For example, if this.userId is 5 and the other's is null, the presence flags are true and
    // false and the helper receives both values alongside them to decide equality.
    if (!ThriftUtil.isEqualLong(_value, _present_userId, _thiz_userId, _that_userId)) {
      return false;
    }

    String _thiz_userAgent = this.userAgent;
    String _that_userAgent = _other.userAgent;
    _value = _thiz_userAgent != null;
    boolean _present_userAgent = _that_userAgent != null;
    if (!ThriftUtil.isEqualString(_value, _present_userAgent, _thiz_userAgent, _that_userAgent)) {
      return false;
    }

    Long _thiz_clientCapabilities = this.clientCapabilities;
    Long _that_clientCapabilities = _other.clientCapabilities;
    _value = _thiz_clientCapabilities != null;
    boolean _present_clientCapabilities = _that_clientCapabilities != null;
    if (!ThriftUtil.isEqualLong(_value, _present_clientCapabilities, _thiz_clientCapabilities, _that_clientCapabilities)) {
      return false;
    }

    Long _thiz_endpointCapabilities = this.endpointCapabilities;
    Long _that_endpointCapabilities = _other.endpointCapabilities;
    _value = _thiz_endpointCapabilities != null;
    boolean _present_endpointCapabilities = _that_endpointCapabilities != null;
    if (!ThriftUtil.isEqualLong(_value, _present_endpointCapabilities, _thiz_endpointCapabilities, _that_endpointCapabilities)) {
      return false;
    }

    // Enum fields go through isEqualEnum rather than the Long or String helpers, with presence
    // flags passed the same way.
    PublishFormat _thiz_publishFormat = this.publishFormat;
    PublishFormat _that_publishFormat = _other.publishFormat;
    _value = _thiz_publishFormat != null;
    boolean _present_publishFormat = _that_publishFormat != null;
    if (!ThriftUtil.isEqualEnum(_value, _present_publishFormat, _thiz_publishFormat, _that_publishFormat)) {
      return false;
    }

    Boolean _thiz_noAutomaticForeground = this.noAutomaticForeground;
    Boolean _that_noAutomaticForeground = _other.noAutomaticForeground;
    _value = _thiz_noAutomaticForeground != null;
    boolean _present_noAutomaticForeground = _that_noAutomaticForeground != null;
    if (!ThriftUtil.isEqualBoolean(_value, _present_noAutomaticForeground, _thiz_noAutomaticForeground, _that_noAutomaticForeground)) {
      return false;
    }

    Boolean _thiz_makeUserAvailableInForeground = this.makeUserAvailableInForeground;
    Boolean _that_makeUserAvailableInForeground = _other.makeUserAvailableInForeground;
    _value = _thiz_makeUserAvailableInForeground != null;
    boolean _present_makeUserAvailableInForeground = _that_makeUserAvailableInForeground != null;
    if (!ThriftUtil.isEqualBoolean(_value, _present_makeUserAvailableInForeground, _thiz_makeUserAvailableInForeground, _that_makeUserAvailableInForeground)) {
      return false;
    }

    String _thiz_deviceId = this.deviceId;
    String _that_deviceId = _other.deviceId;
    _value = _thiz_deviceId != null;
    boolean _present_deviceId = _that_deviceId != null;
    if (!ThriftUtil.isEqualString(_value, _present_deviceId, _thiz_deviceId, _that_deviceId)) {
      return false;
    }

    Boolean _thiz_isInitiallyForeground = this.isInitiallyForeground;
    Boolean _that_isInitiallyForeground = _other.isInitiallyForeground;
    _value = _thiz_isInitiallyForeground != null;
    boolean _present_isInitiallyForeground = _that_isInitiallyForeground != null;
    if (!ThriftUtil.isEqualBoolean(_value, _present_isInitiallyForeground, _thiz_isInitiallyForeground, _that_isInitiallyForeground)) {
      return false;
    }

    Integer _thiz_networkType = this.networkType;
    Integer _that_networkType = _other.networkType;
    _value = _thiz_networkType != null;
    boolean _present_networkType = _that_networkType != null;
    // Integer fields use equalNullableInteger, a helper with a different naming pattern from the
    // Long, String and Boolean ones but the same argument order: the two presence flags, then the
    // two values.
    if (!ThriftUtil.equalNullableInteger(_value, _present_networkType, _thiz_networkType, _that_networkType)) {
      return false;
    }

    Integer _thiz_networkSubtype = this.networkSubtype;
    Integer _that_networkSubtype = _other.networkSubtype;
    _value = _thiz_networkSubtype != null;
    boolean _present_networkSubtype = _that_networkSubtype != null;
    if (!ThriftUtil.equalNullableInteger(_value, _present_networkSubtype, _thiz_networkSubtype, _that_networkSubtype)) {
      return false;
    }

    Long _thiz_clientMqttSessionId = this.clientMqttSessionId;
    Long _that_clientMqttSessionId = _other.clientMqttSessionId;
    _value = _thiz_clientMqttSessionId != null;
    boolean _present_clientMqttSessionId = _that_clientMqttSessionId != null;
    if (!ThriftUtil.isEqualLong(_value, _present_clientMqttSessionId, _thiz_clientMqttSessionId, _that_clientMqttSessionId)) {
      return false;
    }

    String _thiz_clientIpAddress = this.clientIpAddress;
    String _that_clientIpAddress = _other.clientIpAddress;
    _value = _thiz_clientIpAddress != null;
    boolean _present_clientIpAddress = _that_clientIpAddress != null;
    if (!ThriftUtil.isEqualString(_value, _present_clientIpAddress, _thiz_clientIpAddress, _that_clientIpAddress)) {
      return false;
    }

    List _thiz_subscribeTopics = this.subscribeTopics;
    List _that_subscribeTopics = _other.subscribeTopics;
    _value = _thiz_subscribeTopics != null;
    boolean _present_subscribeTopics = _that_subscribeTopics != null;
    // subscribeTopics is compared through isEqualList. Each side's presence flag is computed
    // before the call, so a null list and an empty list are told apart.
    if (!ThriftUtil.isEqualList(_value, _present_subscribeTopics, _thiz_subscribeTopics, _that_subscribeTopics)) {
      return false;
    }

    String _thiz_clientType = this.clientType;
    String _that_clientType = _other.clientType;
    _value = _thiz_clientType != null;
    boolean _present_clientType = _that_clientType != null;
    if (!ThriftUtil.isEqualString(_value, _present_clientType, _thiz_clientType, _that_clientType)) {
      return false;
    }

    Long _thiz_appId = this.appId;
    Long _that_appId = _other.appId;
    _value = _thiz_appId != null;
    boolean _present_appId = _that_appId != null;
    if (!ThriftUtil.isEqualLong(_value, _present_appId, _thiz_appId, _that_appId)) {
      return false;
    }

    Boolean _thiz_overrideNectarLogging = this.overrideNectarLogging;
    Boolean _that_overrideNectarLogging = _other.overrideNectarLogging;
    _value = _thiz_overrideNectarLogging != null;
    boolean _present_overrideNectarLogging = _that_overrideNectarLogging != null;
    if (!ThriftUtil.isEqualBoolean(_value, _present_overrideNectarLogging, _thiz_overrideNectarLogging, _that_overrideNectarLogging)) {
      return false;
    }

    byte[] _thiz_connectTokenHash = this.connectTokenHash;
    byte[] _that_connectTokenHash = _other.connectTokenHash;
    _value = _thiz_connectTokenHash != null;
    boolean _present_connectTokenHash = _that_connectTokenHash != null;
    // connectTokenHash goes through equalNullableBytes rather than ==, so two different arrays can
    // compare equal.
    if (!ThriftUtil.equalNullableBytes(_value, _present_connectTokenHash, _thiz_connectTokenHash, _that_connectTokenHash)) {
      return false;
    }

    String _thiz_regionPreference = this.regionPreference;
    String _that_regionPreference = _other.regionPreference;
    _value = _thiz_regionPreference != null;
    boolean _present_regionPreference = _that_regionPreference != null;
    if (!ThriftUtil.isEqualString(_value, _present_regionPreference, _thiz_regionPreference, _that_regionPreference)) {
      return false;
    }

    String _thiz_deviceSecret = this.deviceSecret;
    String _that_deviceSecret = _other.deviceSecret;
    _value = _thiz_deviceSecret != null;
    boolean _present_deviceSecret = _that_deviceSecret != null;
    if (!ThriftUtil.isEqualString(_value, _present_deviceSecret, _thiz_deviceSecret, _that_deviceSecret)) {
      return false;
    }

    Byte _thiz_clientStack = this.clientStack;
    Byte _that_clientStack = _other.clientStack;
    _value = _thiz_clientStack != null;
    boolean _present_clientStack = _that_clientStack != null;
    // clientStack is compared inline rather than through a ThriftUtil method. A value on only
    // one side is unequal. When both are present, Byte.equals compares the values, not the
    // references.
    if (_value != _present_clientStack) {
      return false;
    }
    // Reached only when the presence flags agree. If both are false the field counts as equal and
    // the comparison moves on to fbnsConnectionKey.
    if (_value) {
      if (!(_thiz_clientStack == null ? _that_clientStack == null : _thiz_clientStack.equals(_that_clientStack))) {
        return false;
      }
    }

    Long _thiz_fbnsConnectionKey = this.fbnsConnectionKey;
    Long _that_fbnsConnectionKey = _other.fbnsConnectionKey;
    _value = _thiz_fbnsConnectionKey != null;
    boolean _present_fbnsConnectionKey = _that_fbnsConnectionKey != null;
    if (!ThriftUtil.isEqualLong(_value, _present_fbnsConnectionKey, _thiz_fbnsConnectionKey, _that_fbnsConnectionKey)) {
      return false;
    }

    String _thiz_fbnsConnectionSecret = this.fbnsConnectionSecret;
    String _that_fbnsConnectionSecret = _other.fbnsConnectionSecret;
    _value = _thiz_fbnsConnectionSecret != null;
    boolean _present_fbnsConnectionSecret = _that_fbnsConnectionSecret != null;
    if (!ThriftUtil.isEqualString(_value, _present_fbnsConnectionSecret, _thiz_fbnsConnectionSecret, _that_fbnsConnectionSecret)) {
      return false;
    }

    String _thiz_fbnsDeviceId = this.fbnsDeviceId;
    String _that_fbnsDeviceId = _other.fbnsDeviceId;
    _value = _thiz_fbnsDeviceId != null;
    boolean _present_fbnsDeviceId = _that_fbnsDeviceId != null;
    if (!ThriftUtil.isEqualString(_value, _present_fbnsDeviceId, _thiz_fbnsDeviceId, _that_fbnsDeviceId)) {
      return false;
    }

    String _thiz_fbnsDeviceSecret = this.fbnsDeviceSecret;
    String _that_fbnsDeviceSecret = _other.fbnsDeviceSecret;
    _value = _thiz_fbnsDeviceSecret != null;
    boolean _present_fbnsDeviceSecret = _that_fbnsDeviceSecret != null;
    if (!ThriftUtil.isEqualString(_value, _present_fbnsDeviceSecret, _thiz_fbnsDeviceSecret, _that_fbnsDeviceSecret)) {
      return false;
    }

    Long _thiz_luid = this.luid;
    Long _that_luid = _other.luid;
    _value = _thiz_luid != null;
    boolean _present_luid = _that_luid != null;
    if (!ThriftUtil.isEqualLong(_value, _present_luid, _thiz_luid, _that_luid)) {
      return false;
    }

    NetworkTypeInfo _thiz_networkTypeInfo = this.networkTypeInfo;
    NetworkTypeInfo _that_networkTypeInfo = _other.networkTypeInfo;
    _value = _thiz_networkTypeInfo != null;
    boolean _present_networkTypeInfo = _that_networkTypeInfo != null;
    // networkTypeInfo is an enum, so it shares isEqualEnum with publishFormat.
    if (!ThriftUtil.isEqualEnum(_value, _present_networkTypeInfo, _thiz_networkTypeInfo, _that_networkTypeInfo)) {
      return false;
    }

    String _thiz_sslFingerprint = this.sslFingerprint;
    String _that_sslFingerprint = _other.sslFingerprint;
    _value = _thiz_sslFingerprint != null;
    boolean _present_sslFingerprint = _that_sslFingerprint != null;
    if (!ThriftUtil.isEqualString(_value, _present_sslFingerprint, _thiz_sslFingerprint, _that_sslFingerprint)) {
      return false;
    }

    String _thiz_tcpFingerprint = this.tcpFingerprint;
    String _that_tcpFingerprint = _other.tcpFingerprint;
    _value = _thiz_tcpFingerprint != null;
    boolean _present_tcpFingerprint = _that_tcpFingerprint != null;
    if (!ThriftUtil.isEqualString(_value, _present_tcpFingerprint, _thiz_tcpFingerprint, _that_tcpFingerprint)) {
      return false;
    }

    // Reached only when all 29 field checks have passed.
    return true;
  }

  // The array lists the fields in declaration order, and a null entry contributes 0. The List
  // field is hashed through its own hashCode, which for a List depends on its elements.
  @Override
  public final int hashCode() {
    // Arrays.deepHashCode hashes connectTokenHash by its contents, which agrees with equals
    // comparing it through equalNullableBytes. A plain hash of the array reference would let two
    // equal objects hash differently.
    return Arrays.deepHashCode(new Object[] {userId, userAgent, clientCapabilities, endpointCapabilities, publishFormat, noAutomaticForeground, makeUserAvailableInForeground, deviceId, isInitiallyForeground, networkType, networkSubtype, clientMqttSessionId, clientIpAddress, subscribeTopics, clientType, appId, overrideNectarLogging, connectTokenHash, regionPreference, deviceSecret, clientStack, fbnsConnectionKey, fbnsConnectionSecret, fbnsDeviceId, fbnsDeviceSecret, luid, networkTypeInfo, sslFingerprint, tcpFingerprint});
  }

  //
  // Read & write methods
  //

  public static ClientInfo deserialize(ThriftProtocol _iprot) {
    // Builds a ClientInfo from the stream in one pass. Fields may arrive in any order. If any
    // protocol read throws, the exception propagates out of this method and no object is built.
    ClientInfo _that;
    // Pairs with readStructEnd after the loop. The field reads in between must all happen inside
    // this bracket.
    _iprot.readStructBegin();
    // Each local starts at null, so any id that never appears leaves its field absent in the
    // result.
    Long userId = null;
    String userAgent = null;
    Long clientCapabilities = null;
    Long endpointCapabilities = null;
    PublishFormat publishFormat = null;
    Boolean noAutomaticForeground = null;
    Boolean makeUserAvailableInForeground = null;
    String deviceId = null;
    Boolean isInitiallyForeground = null;
    Integer networkType = null;
    Integer networkSubtype = null;
    Long clientMqttSessionId = null;
    String clientIpAddress = null;
    List subscribeTopics = null;
    String clientType = null;
    Long appId = null;
    Boolean overrideNectarLogging = null;
    byte[] connectTokenHash = null;
    String regionPreference = null;
    String deviceSecret = null;
    Byte clientStack = null;
    Long fbnsConnectionKey = null;
    String fbnsConnectionSecret = null;
    String fbnsDeviceId = null;
    String fbnsDeviceSecret = null;
    Long luid = null;
    NetworkTypeInfo networkTypeInfo = null;
    String sslFingerprint = null;
    String tcpFingerprint = null;
    // Ends only when readFieldBegin returns the stop marker. A stream that never supplies one
    // keeps the loop reading until the protocol fails.
    while (true) {
      FieldDescriptor _field = _iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == 0) {
        break;
      }
      // Dispatches on the field id. If an id appears twice, the later value overwrites the earlier
      // one because each case just assigns its local.
      switch (_field.id) {
        case 1:
          // Each case checks the wire type before reading. For example, if id 1 arrives with type
          // 11, the value is skipped and userId stays null instead of a string being misread as a
          // long.
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            userId = _value;
          } else {
            // ThriftSkipper.skip consumes the value by its declared type, so the stream stays
            // aligned for the next readFieldBegin.
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 2:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            userAgent = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 3:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            clientCapabilities = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 4:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            endpointCapabilities = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 5:
          if (_field.type == 8) {
            PublishFormat _value;
            // The i32 is turned into a PublishFormat through findByValue, so the stored enum
            // depends on how that method maps the number.
            _value = PublishFormat.findByValue(_iprot.readI32());
            publishFormat = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 6:
          if (_field.type == 2) {
            Boolean _value;
            _value = _iprot.readBool();
            noAutomaticForeground = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 7:
          if (_field.type == 2) {
            Boolean _value;
            _value = _iprot.readBool();
            makeUserAvailableInForeground = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 8:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            deviceId = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 9:
          if (_field.type == 2) {
            Boolean _value;
            _value = _iprot.readBool();
            isInitiallyForeground = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 10:
          if (_field.type == 8) {
            Integer _value;
            _value = _iprot.readI32();
            networkType = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 11:
          if (_field.type == 8) {
            Integer _value;
            _value = _iprot.readI32();
            networkSubtype = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 12:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            clientMqttSessionId = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 13:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            clientIpAddress = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 14:
          if (_field.type == 15) {
            List _value;
            // The declared element count comes from the list header before any element is read.
            int _size = _iprot.readListBegin().size;
            // Clamping to zero keeps the ArrayList constructor from throwing on a negative
            // capacity, so the explicit size check below is the one that reports the error.
            int _listSize = Math.max(0, _size);
            _value = new ArrayList(_listSize);
            // a negative list size is rejected
            if (_size < 0) {
              ThriftProtocol.throwNegativeSize();
              throw new RuntimeException("Redex: Unreachable code after no-return invoke");
            }
            int _i;
            // Reads exactly _size elements. A size of 0 yields an empty list, which is kept
            // distinct from an absent field.
            for (_i = 0; _i < _size; ++_i) {
              SubscribeTopic _listValue;
              // Each element is an i32 mapped through SubscribeTopic.findByValue, mirroring write,
              // which sends getValue() for each topic.
              _listValue = SubscribeTopic.findByValue(_iprot.readI32());
              _value.add(_listValue);
            }
            subscribeTopics = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 15:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            clientType = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 16:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            appId = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 17:
          if (_field.type == 2) {
            Boolean _value;
            _value = _iprot.readBool();
            overrideNectarLogging = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 18:
          if (_field.type == 11) {
            byte[] _value;
            // readBinary returns the raw bytes, and the array is stored without a copy.
            _value = _iprot.readBinary();
            connectTokenHash = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 19:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            regionPreference = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 20:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            deviceSecret = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 21:
          if (_field.type == 3) {
            Byte _value;
            // A single signed byte, boxed into the Byte local.
            _value = _iprot.readByte();
            clientStack = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 22:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            fbnsConnectionKey = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 23:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            fbnsConnectionSecret = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 24:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            fbnsDeviceId = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 25:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            fbnsDeviceSecret = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 26:
          if (_field.type == 10) {
            Long _value;
            _value = _iprot.readI64();
            luid = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 27:
          if (_field.type == 8) {
            NetworkTypeInfo _value;
            _value = NetworkTypeInfo.findByValue(_iprot.readI32());
            networkTypeInfo = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 28:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            sslFingerprint = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        case 29:
          if (_field.type == 11) {
            String _value;
            _value = _iprot.readString();
            tcpFingerprint = _value;
          } else {
            ThriftSkipper.skip(_iprot, _field.type);
          }
          break;
        // Ids outside 1 to 29 are skipped by type, so a stream containing extra fields still
        // parses.
        default:
          ThriftSkipper.skip(_iprot, _field.type);
      }
    }
    // Closes the bracket opened by readStructBegin once the stop marker has been seen.
    _iprot.readStructEnd();
    // The arguments are positional and must stay in the constructor's parameter order. Swapping
    // two String locals here would compile but put values in the wrong fields.
    _that = new ClientInfo(
      userId,
      userAgent,
      clientCapabilities,
      endpointCapabilities,
      publishFormat,
      noAutomaticForeground,
      makeUserAvailableInForeground,
      deviceId,
      isInitiallyForeground,
      networkType,
      networkSubtype,
      clientMqttSessionId,
      clientIpAddress,
      subscribeTopics,
      clientType,
      appId,
      overrideNectarLogging,
      connectTokenHash,
      regionPreference,
      deviceSecret,
      clientStack,
      fbnsConnectionKey,
      fbnsConnectionSecret,
      fbnsDeviceId,
      fbnsDeviceSecret,
      luid,
      networkTypeInfo,
      sslFingerprint,
      tcpFingerprint
    );
    // The result holds exactly the fields that arrived with a matching id and type, and every
    // other field is null.
    return _that;
  }

  // Writes fields in ascending id order from 1 to 29, leaving out every null one, so an instance
  // with all fields null produces only the struct bracket and the stop marker.
  @Override
  public final void write(ThriftProtocol _oprot) {
    // Opens the struct with CLIENT_INFO_STRUCT and pairs with writeStructEnd at the end of the
    // method.
    _oprot.writeStructBegin(CLIENT_INFO_STRUCT);
    // The null guard is what makes a field absent on the wire, and absent fields come back as null
    // from deserialize.
    if (userId != null) {
      _oprot.writeFieldBegin(USER_ID_FIELD);
      _oprot.writeI64(userId);
    }
    if (userAgent != null) {
      _oprot.writeFieldBegin(USER_AGENT_FIELD);
      _oprot.writeString(userAgent);
    }
    if (clientCapabilities != null) {
      _oprot.writeFieldBegin(CLIENT_CAPABILITIES_FIELD);
      _oprot.writeI64(clientCapabilities);
    }
    if (endpointCapabilities != null) {
      _oprot.writeFieldBegin(ENDPOINT_CAPABILITIES_FIELD);
      _oprot.writeI64(endpointCapabilities);
    }
    if (publishFormat != null) {
      _oprot.writeFieldBegin(PUBLISH_FORMAT_FIELD);
      // The enum is sent as its getValue() i32 under type 8, which deserialize turns back through
      // PublishFormat.findByValue.
      _oprot.writeI32(publishFormat == null ? 0 : publishFormat.getValue());
    }
    if (noAutomaticForeground != null) {
      _oprot.writeFieldBegin(NO_AUTOMATIC_FOREGROUND_FIELD);
      _oprot.writeBool(noAutomaticForeground);
    }
    if (makeUserAvailableInForeground != null) {
      _oprot.writeFieldBegin(MAKE_USER_AVAILABLE_IN_FOREGROUND_FIELD);
      _oprot.writeBool(makeUserAvailableInForeground);
    }
    if (deviceId != null) {
      _oprot.writeFieldBegin(DEVICE_ID_FIELD);
      _oprot.writeString(deviceId);
    }
    if (isInitiallyForeground != null) {
      _oprot.writeFieldBegin(IS_INITIALLY_FOREGROUND_FIELD);
      _oprot.writeBool(isInitiallyForeground);
    }
    if (networkType != null) {
      _oprot.writeFieldBegin(NETWORK_TYPE_FIELD);
      _oprot.writeI32(networkType);
    }
    if (networkSubtype != null) {
      _oprot.writeFieldBegin(NETWORK_SUBTYPE_FIELD);
      _oprot.writeI32(networkSubtype);
    }
    if (clientMqttSessionId != null) {
      _oprot.writeFieldBegin(CLIENT_MQTT_SESSION_ID_FIELD);
      _oprot.writeI64(clientMqttSessionId);
    }
    if (clientIpAddress != null) {
      _oprot.writeFieldBegin(CLIENT_IP_ADDRESS_FIELD);
      _oprot.writeString(clientIpAddress);
    }
    if (subscribeTopics != null) {
      _oprot.writeFieldBegin(SUBSCRIBE_TOPICS_FIELD);
      // The header declares element type 8 and the current list size, so the loop below must write
      // exactly that many i32 values.
      _oprot.writeListBegin(new ListHeader((byte) 8, subscribeTopics.size()));
      for (SubscribeTopic _topic : (List<SubscribeTopic>) subscribeTopics) {
        // A null element is written as 0 rather than skipped, so the element count still matches
        // the header.
        _oprot.writeI32(_topic == null ? 0 : _topic.getValue());
      }
    }
    if (clientType != null) {
      _oprot.writeFieldBegin(CLIENT_TYPE_FIELD);
      _oprot.writeString(clientType);
    }
    if (appId != null) {
      _oprot.writeFieldBegin(APP_ID_FIELD);
      _oprot.writeI64(appId);
    }
    if (overrideNectarLogging != null) {
      _oprot.writeFieldBegin(OVERRIDE_NECTAR_LOGGING_FIELD);
      _oprot.writeBool(overrideNectarLogging);
    }
    if (connectTokenHash != null) {
      _oprot.writeFieldBegin(CONNECT_TOKEN_HASH_FIELD);
      // Written as binary under descriptor type 11, the counterpart of readBinary in case 18.
      _oprot.writeBinary(connectTokenHash);
    }
    if (regionPreference != null) {
      _oprot.writeFieldBegin(REGION_PREFERENCE_FIELD);
      _oprot.writeString(regionPreference);
    }
    if (deviceSecret != null) {
      _oprot.writeFieldBegin(DEVICE_SECRET_FIELD);
      _oprot.writeString(deviceSecret);
    }
    if (clientStack != null) {
      _oprot.writeFieldBegin(CLIENT_STACK_FIELD);
      // Unboxes clientStack to a single byte under type 3, matching readByte in case 21.
      _oprot.writeByte(clientStack);
    }
    if (fbnsConnectionKey != null) {
      _oprot.writeFieldBegin(FBNS_CONNECTION_KEY_FIELD);
      _oprot.writeI64(fbnsConnectionKey);
    }
    if (fbnsConnectionSecret != null) {
      _oprot.writeFieldBegin(FBNS_CONNECTION_SECRET_FIELD);
      _oprot.writeString(fbnsConnectionSecret);
    }
    if (fbnsDeviceId != null) {
      _oprot.writeFieldBegin(FBNS_DEVICE_ID_FIELD);
      _oprot.writeString(fbnsDeviceId);
    }
    if (fbnsDeviceSecret != null) {
      _oprot.writeFieldBegin(FBNS_DEVICE_SECRET_FIELD);
      _oprot.writeString(fbnsDeviceSecret);
    }
    if (luid != null) {
      _oprot.writeFieldBegin(LUID_FIELD);
      _oprot.writeI64(luid);
    }
    if (networkTypeInfo != null) {
      _oprot.writeFieldBegin(NETWORK_TYPE_INFO_FIELD);
      // networkTypeInfo is sent as its getValue() i32, which case 27 maps back with
      // NetworkTypeInfo.findByValue.
      _oprot.writeI32(networkTypeInfo == null ? 0 : networkTypeInfo.getValue());
    }
    if (sslFingerprint != null) {
      _oprot.writeFieldBegin(SSL_FINGERPRINT_FIELD);
      _oprot.writeString(sslFingerprint);
    }
    if (tcpFingerprint != null) {
      _oprot.writeFieldBegin(TCP_FINGERPRINT_FIELD);
      _oprot.writeString(tcpFingerprint);
    }
    // The stop marker after the last field is what ends the read loop in deserialize. Without it a
    // reader would go on into the following bytes.
    _oprot.writeFieldStop();
    // Closes the struct opened by writeStructBegin, after the stop marker.
    _oprot.writeStructEnd();
  }
}
