/*
 * Declares a factory whose single static method, implemented in native code, builds an RsysClient
 * from the user, device and client ids, a network session, a session key, proxies for transport,
 * call service, view, audio, camera, call sounds, video rendering, external calls, log
 * persistence, log submission and call records, and an extra-info map.
 */
package com.ralteria.mlite.rtc.rsys.mlitersysfactory;

import com.facebook.msys.mci.NetworkSession;
import com.facebook.msys.mci.RedactedString;
import com.facebook.rsys.audio.gen.AudioProxy;
import com.facebook.rsys.callrecord.gen.CallRecordSenderProxy;
import com.facebook.rsys.callservice.gen.CallServiceProxy;
import com.facebook.rsys.callsounds.gen.CallSoundsProxy;
import com.facebook.rsys.camera.gen.CameraProxy;
import com.facebook.rsys.externalcall.gen.ExternalCallProxy;
import com.facebook.rsys.log.gen.LogPersistenceProxy;
import com.facebook.rsys.log.gen.LogSubmissionProxy;
import com.facebook.rsys.transport.gen.TransportSenderProxy;
import com.facebook.rsys.videorender.gen.VideoRenderProxy;
import com.ralteria.mlite.rtc.rsys.rsysclient.RsysClient;
import com.ralteria.mlite.rtc.view.gen.ViewProxy;

import java.util.Map;

public final class MliteRsysClientFactory$CProxy extends MliteRsysClientFactory {
    /**
     * Because the method is static and native, its body must come from a native library loaded
     * before the first call; otherwise the JVM throws UnsatisfiedLinkError.
     */
    public static native RsysClient createRsysClient(String userId, String deviceId, String clientId, NetworkSession networkSession, RedactedString sessionKey, TransportSenderProxy transportSender, CallServiceProxy callService, ViewProxy view, AudioProxy audio, CameraProxy camera, CallSoundsProxy callSounds, VideoRenderProxy videoRender, ExternalCallProxy externalCall, LogPersistenceProxy logPersistence, LogSubmissionProxy logSubmission, CallRecordSenderProxy callRecordSender, Map extraInfo);
}
