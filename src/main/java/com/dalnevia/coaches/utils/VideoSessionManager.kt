/*
 * Runs one video call at a time through the Twilio Video SDK. connect claims audio focus, chooses
 * speaker or headset output, registers a headset-plug receiver, builds local audio and camera
 * tracks where permissions allow, and then joins the room with them. Room and remote-participant
 * events arrive on two listener objects, which re-report the room to a single SessionListener,
 * forward errors to it and attach remote video to remoteView. Local video is drawn into localView
 * and mirrored when the stored cameraId is the front lens. The call's audio setup is undone by
 * releaseCallAudio, and the companion keeps one shared instance that holds its context only
 * weakly.
 */
package com.dalnevia.coaches.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.dalnevia.coaches.extensions.hasAudioPermission
import com.dalnevia.coaches.extensions.hasCameraPermission
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoView
import java.lang.ref.WeakReference
import tvi.webrtc.Camera2Capturer
import tvi.webrtc.CameraVideoCapturer

/**
 * The context is held through a WeakReference, so once it has been collected, contextRef.get()
 * returns null and every step that needs a context is skipped.
 */
class VideoSessionManager(
    private val contextRef: WeakReference<Context>
) {
    companion object {
        @Volatile
        private var instance: VideoSessionManager? = null
        /**
         * Returns the stored instance when there is one. Otherwise it builds one inside the lock
         * and stores it, so the context passed on that first call is the one the instance keeps.
         */
        fun getInstance(context: Context): VideoSessionManager =
            instance ?: synchronized(this) {
                VideoSessionManager(WeakReference(context)).also { instance = it }
            }
        /**
         * Releases the shared instance's tracks and call audio, then clears it so the next
         * getInstance builds a fresh manager with a new context.
         */
        fun release(){
            synchronized(this){
                instance?.release()
                instance = null
            }
        }

    }

    /**
     * Receives every room change, disconnect, SDK error and camera problem. Only the last listener
     * set is kept, so there is one receiver per manager.
     */
    interface SessionListener {
        fun onRoomUpdated(room: Room?)
        fun onDisconnected()
        fun onSessionError(twilioException: TwilioException?)
        fun onCameraError(errorMessage: String?)
    }

    private var sessionListener: SessionListener? = null
    fun setSessionListener(listener: SessionListener) {
        sessionListener = listener
    }

    /**
     * Both system services are looked up once, at construction. They stay null if the context is
     * already gone then, and each use goes through a null-safe call.
     */
    private val cameraManager = contextRef.get()?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    private val audioManager = contextRef.get()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    /**
     * Holds the id of the camera in use. Mirroring compares it with findFrontCameraId(), and
     * findNextCameraId both reads it and overwrites it.
     */
    private var cameraId : String? = null
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var capturer: Camera2Capturer? = null
    /**
     * Ignores focus changes. The same instance is passed to abandonAudioFocus on older Android
     * versions, and that call matches the focus request by listener.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { i: Int -> }
    /**
     * Kept only on Android O and later, so releaseCallAudio can abandon exactly the request that
     * was made.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    // Set by connect; releaseCallAudio gives back the receiver, the focus and the mode only then.
    private var callAudioHeld = false

    /**
     * Assigning a view moves the local video sink from the old view to the new one, then sets
     * mirroring. For example, with cameraId "1" and the front lens also "1", the view is mirrored.
     * Assigning null only detaches the old view.
     */
    var localView: VideoView? = null
        set(view) {
            field?.let {
                localVideoTrack?.removeSink(it)
            }
            field = view
            view?.let {
                localVideoTrack?.addSink(it)
            }
            field?.setMirror(cameraId == findFrontCameraId())
        }

    /**
     * Read when a remote video track is subscribed. Only the view set at that moment receives that
     * track's frames.
     */
    var remoteView: VideoView? = null

    /**
     * Follows plug events for wired headsets. The "state" extra is 0 when the headset is
     * unplugged, which turns the speaker on, and 1 when it is plugged in, which turns the speaker
     * off. A missing extra defaults to -1 and changes nothing.
     */
    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action == Intent.ACTION_HEADSET_PLUG) {
                    when (it.getIntExtra("state",-1)) {
                        0 -> {
                            audioManager?.isSpeakerphoneOn = true
                        }
                        1 -> {
                            audioManager?.isSpeakerphoneOn = false
                        }
                    }
                }
            }
        }

    }
    /**
     * The order matters. Focus, speaker routing and the receiver are set up first, and
     * callAudioHeld is set before any media exists, so a later disconnect or release undoes them.
     * If the context is already gone, no tracks are made, no room is joined, and the listener gets
     * a camera error.
     */
    fun connect(roomId: String, accessToken: String, localAudioTrackEnabled: Boolean, localVideoTrackEnabled: Boolean){
        requestAudioFocus()
        audioManager?.isSpeakerphoneOn = !hasWiredOrBluetoothHeadset()

        val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        contextRef.get()?.registerReceiver(headsetReceiver, intentFilter)
        callAudioHeld = true

        contextRef.get()?.let { context ->
            startMedia(context,localAudioTrackEnabled,localVideoTrackEnabled)
            connectRoom(context, roomId, accessToken)
        } ?: sessionListener?.onCameraError("Not attached to a context")
    }
    /**
     * findNextCameraId already stores the new id. The capturer then switches on its own, and the
     * mirror flag comes from its callback rather than from the id comparison. With no capturer,
     * only the stored id changes.
     */
    fun switchCamera(){
        val newCameraId: String? = findNextCameraId()
        if (newCameraId == null) {
            sessionListener?.onCameraError("Can`t find new camera id to switch")
            return
        }
        capturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isMirrored: Boolean) {
                localView?.setMirror(isMirrored)
            }

            override fun onCameraSwitchError(errorDescription: String?) {
                sessionListener?.onCameraError(errorDescription)
            }
        })
        this.cameraId = newCameraId
    }

    /**
     * Tracks are released before the references are cleared; setting localView to null also
     * removes the old view as a sink. The call's audio setup from connect is given back too.
     */
    fun release() {
        // Call audio is given back first, so it is freed even when the manager is released without
        // a prior disconnect.
        releaseCallAudio()
        localVideoTrack?.release()
        localAudioTrack?.release()
        localVideoTrack = null
        localAudioTrack = null
        capturer = null
        localView = null
        remoteView = null
    }
    //connect to room
    fun connectRoom( context: Context, roomName:String, accessToken: String) {
        val localAudioTracks = ArrayList<LocalAudioTrack>()
        localAudioTrack?.let { localAudioTracks.add(it) }
        val localVideoTracks = ArrayList<LocalVideoTrack>()
        localVideoTrack?.let { localVideoTracks.add(it) }
        room = Video.connect(
            context,
            ConnectOptions.Builder(accessToken)
                .roomName(roomName)
                .audioTracks(localAudioTracks)
                .videoTracks(localVideoTracks)
                .build(),
            roomListener
        )
    }
    /**
     * Room.disconnect returns Unit, so the elvis branch runs only when there is no room. In that
     * case no room callback will follow, so onDisconnected is reported here directly.
     */
    fun disconnect() {
        // If the room's onDisconnected callback follows, it calls releaseCallAudio again. That
        // second call does nothing because callAudioHeld is already cleared.
        releaseCallAudio()
        room?.disconnect() ?: sessionListener?.onDisconnected()

    }
    /**
     * Every remote-track event re-reports the current room, so the UI can redraw from room state
     * rather than from the single event. Subscription failures also forward their exception as a
     * session error.
     */
    private val remoteParticipantListener: RemoteParticipant.Listener = object : RemoteParticipant.Listener {
        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onDataTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException
        ) {
            sessionListener?.onRoomUpdated(room)
            sessionListener?.onSessionError(twilioException)
        }

        override fun onDataTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            // Attaches the subscribed video to remoteView before the room is re-reported, so the
            // view already has frames when the listener redraws.
            remoteView?.let {
                remoteVideoTrack.addSink(it)
            }
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) {
            sessionListener?.onRoomUpdated(room)
            sessionListener?.onSessionError(twilioException)
        }

        override fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            // The listener is told first, and the sink is then removed from the view that is
            // current now.
            sessionListener?.onRoomUpdated(room)
            remoteView?.let {
                remoteVideoTrack.removeSink(it)
            }
        }

    }
    /**
     * Receives the SDK's room lifecycle events. Each one hands the room to the SessionListener,
     * and the failure, reconnecting and disconnect events also forward their exception.
     */
    private val roomListener: Room.Listener = object : Room.Listener {
        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            sessionListener?.onRoomUpdated(room)
            sessionListener?.onSessionError(twilioException)
        }

        override fun onConnected(room: Room) {
            sessionListener?.onRoomUpdated(room)
            // Attaches the local track again here, because the view may have been assigned before
            // the track existed.
            localView?.let {
                localVideoTrack?.addSink(it)
            }
            localView?.setMirror(cameraId == findFrontCameraId())
            // Only the first participant already in the room gets the remote listener here.
            // Participants who join later get it in onParticipantConnected.
            room.remoteParticipants.firstOrNull()?.let {
                it.setListener(remoteParticipantListener)
            }
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            // Audio is released before the listener is notified. The exception is null on an
            // ordinary disconnect and is still passed on as it is.
            releaseCallAudio()
            sessionListener?.onRoomUpdated(room)
            sessionListener?.onDisconnected()
            sessionListener?.onSessionError(twilioException)
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            sessionListener?.onRoomUpdated(room)
            remoteParticipant.setListener(remoteParticipantListener)
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            sessionListener?.onRoomUpdated(room)
        }

        // Attaches localView again and re-applies mirroring once the connection comes back.
        override fun onReconnected(room: Room) {
            sessionListener?.onRoomUpdated(room)
            localView?.let {
                localVideoTrack?.addSink(it)
            }
            localView?.setMirror(cameraId == findFrontCameraId())
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            sessionListener?.onRoomUpdated(room)
            sessionListener?.onSessionError(twilioException)
        }

        override fun onRecordingStarted(room: Room) {
            sessionListener?.onRoomUpdated(room)
        }

        override fun onRecordingStopped(room: Room) {
            sessionListener?.onRoomUpdated(room)
        }
    }
    /**
     * Returns the first id whose lens faces front, in the order the camera service lists them. The
     * list is empty, and the result null, when there is no camera service.
     */
    fun findFrontCameraId(): String? {
        cameraManager?.cameraIdList?. let {
            for (cameraId in it) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                if (characteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT) {
                    return cameraId
                }
            }
        }
        // With no front-facing lens there is none to return; the stored camera id is left as it
        // is, since mirror checks of the form cameraId == findFrontCameraId() call this.
        return null
    }
    /**
     * With exactly one camera, that camera is returned even if it is already in use. Otherwise the
     * first id that differs from the stored one is saved into cameraId and returned. For example,
     * with ids ["0","1"] and current "0", the result is "1"; with current null, it is "0". An
     * empty list gives null.
     */
    fun findNextCameraId(): String? {
        cameraManager?.cameraIdList?. let {
            if (it.size == 1)
                return it.single()
            for (cameraId in it) {
                return if (cameraId != this.cameraId) {
                    this.cameraId = cameraId
                    cameraId
                } else continue
            }
        }
        return null
    }
    /**
     * Creates a track only when none exists and the audio permission is held, so repeated calls
     * keep the existing track.
     */
    private fun createAudioTracks(context: Context, localAudioTrackEnabled : Boolean) {
        if (localAudioTrack == null && context.hasAudioPermission()) {
            localAudioTrack = LocalAudioTrack.create(context,localAudioTrackEnabled)
        }
    }
    private fun startMedia(context: Context,
                                 localAudioTrackEnabled: Boolean,
                                 localVideoTrackEnabled : Boolean){
        createAudioTracks(context,localAudioTrackEnabled)
        createNewVideoTrack(context,localVideoTrackEnabled)
    }
    /**
     * Returns quietly without the camera permission. The capturer is built once and reused. When
     * no camera id is found, the capturer stays null, so no video track is created.
     */
    fun createNewVideoTrack(context: Context, localVideoTrackEnabled : Boolean){
        if (!context.hasCameraPermission())
            return
        if (capturer == null) {
            // Prefer the front camera, otherwise take any other camera
            val cameraId: String? = findFrontCameraId() ?: findNextCameraId()
            this.cameraId = cameraId
            if (cameraId == null)
            {
                sessionListener?.onCameraError("Can`t find camera id")
                return
            }

            // Of the capturer's events, only errors and freezes are forwarded to the listener; the
            // rest are ignored.
            val cameraVideoCapturerListener: CameraVideoCapturer.CameraEventsHandler = object :
                CameraVideoCapturer.CameraEventsHandler {
                override fun onCameraOpening(cameraId: String?) {

                }

                override fun onFirstFrameAvailable() {

                }

                override fun onCameraClosed() {

                }

                override fun onCameraError(errorDescription: String?) {
                    sessionListener?.onCameraError(errorDescription)
                }

                override fun onCameraDisconnected() {

                }

                override fun onCameraFreezed(errorDescription: String?) {
                    sessionListener?.onCameraError(errorDescription)
                }

            }
            capturer = Camera2Capturer(context, cameraId, cameraVideoCapturerListener)
        }

        // An existing track is kept, so a later camera switch goes through the capturer rather
        // than through a new track.
        if (localVideoTrack == null) {
            capturer?.let {
                localVideoTrack = LocalVideoTrack.create(context, localVideoTrackEnabled, it)
            }
        }
    }
    /**
     * Returns true on the first matching output device, and false when there is no audio service
     * or no such device.
     */
    fun hasWiredOrBluetoothHeadset(): Boolean {
        val audioManager = audioManager ?: return false
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (deviceInfo in devices) {
            // Wired and Bluetooth headset outputs count; other output devices count as no headset.
            if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                || deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            )
                return true

        }
        return false
    }

    /**
     * enable returns Unit, so the elvis branch runs only when there is no audio track. It creates
     * one, and publishes it when a room exists. With no context left, it returns without doing
     * anything.
     */
    fun setAudioEnabled(enabled: Boolean) {
        localAudioTrack?.enable(enabled) ?:  createAudioTracks(contextRef.get() ?: return,enabled).also {
            localAudioTrack?.let {
                room?.localParticipant?.publishTrack(it)
            }
        }
    }
    /**
     * Like setAudioEnabled, a new track is made and published only when none existed. The view is
     * then re-attached and mirroring refreshed in every case.
     */
    fun setVideoEnabled(enabled: Boolean) {
        localVideoTrack?.enable(enabled) ?: contextRef.get()?.let { context ->
            createNewVideoTrack(context, enabled)
            localVideoTrack?.let {
                room?.localParticipant?.publishTrack(it)
            }
        }
        localView?.let {
            localVideoTrack?.addSink(it)
        }
        localView?.setMirror(cameraId == findFrontCameraId())

    }

    /**
     * Does the same as setVideoEnabled, except that a newly created track is not published to the
     * room.
     */
    fun updateVideoEnabled(enabled : Boolean) {
        localVideoTrack?.enable(enabled) ?: contextRef.get()?.let { context ->
            createNewVideoTrack(context, enabled)
        }
        localView?.let {
            localVideoTrack?.addSink(it)
        }
        localView?.setMirror(cameraId == findFrontCameraId())
    }
    /**
     * Asks for transient focus. On Android O and later this uses a stored AudioFocusRequest;
     * before O it uses the stream-based call. Switching to communication mode afterwards routes
     * audio as a voice call.
     */
    fun requestAudioFocus() {
        if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener (
                        audioFocusListener

                    )
                    .build()
            audioFocusRequest = focusRequest
            audioManager?.requestAudioFocus(focusRequest)
        } else {
            audioManager?.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        audioManager?.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
    /**
     * Ends what connect set up for the call: unregisters the headset receiver, abandons the audio
     * focus and returns the device to normal audio mode. Does nothing unless connect ran since.
     */
    private fun releaseCallAudio() {
        if (!callAudioHeld) return
        // The flag is cleared before any work, so a repeated call, such as disconnect followed by
        // the room's onDisconnected, returns at the guard above.
        callAudioHeld = false
        // unregisterReceiver throws IllegalArgumentException when the receiver is no longer
        // registered: Android drops it itself once the context that registered it is destroyed.
        try {
            contextRef.get()?.unregisterReceiver(headsetReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.O) {
            // When no request was stored, there is nothing to abandon and this step is skipped.
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            audioManager?.abandonAudioFocus(audioFocusListener)
        }
        audioManager?.setMode(AudioManager.MODE_NORMAL)
    }
}
