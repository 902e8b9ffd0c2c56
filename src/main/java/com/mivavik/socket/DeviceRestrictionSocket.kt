/*
 * Keeps one process-wide socket.io connection and sends player events over it.
 * connectScreenRestrictionSocket builds the socket, registers four listeners and connects. The
 * connect, disconnect and connect-error listeners share mSocket and isReconnected with the emit
 * methods. The disconnect and connect-error listeners clear mSocket, so later emits are skipped
 * until a connect call builds a new socket. The emit methods send only while the socket reports
 * connected, except socketPlayerJoinEmit, which rebuilds the connection instead of sending;
 * isReconnected is handed to Utils on each connect event.
 */
package com.mivavik.socket

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject

object DeviceRestrictionSocket {
    private var mSocket: Socket? = null
    /**
     * Starts false. A disconnect or socketPlayerJoinEmit's rebuild sets it true, a connect error
     * sets it false, and the connect listener passes it on.
     */
    var isReconnected: Boolean? = false

    private val onConnectMessage = Emitter.Listener {
        Logger().logInfo("I Socket Connect")
        Utils().onSocketConnected(isReconnected)
    }

    private val onDisconnectMessage = Emitter.Listener {
        Logger().logInfo("I Socket Disconnect")
        // Dropping the reference makes every connected() check fail, so the emit methods send
        // nothing until connectScreenRestrictionSocket runs again.
        mSocket = null
        isReconnected = true
    }

    private val onSocketConnectErrorMessage = Emitter.Listener {
        Logger().logInfo("I Socket Connect Error")
        Log.e("Error_Socket", it.toString())
        mSocket = null
        isReconnected = false
    }

    private val onSocketUserCount = Emitter.Listener {
        try {
            Logger().logInfo("I Socket UserCount")
            // The count is the first event argument as text; an event without arguments throws
            // here and is only logged.
            Utils().onSocketCount(it[0].toString())
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Connect Screen Restriction Socket
     */
    fun connectScreenRestrictionSocket() {
        try {
            // A new socket is built only when there is none or the current one is not connected. A
            // live connection is left untouched; one still connecting is closed first, so it does
            // not connect beside the new one.
            if (mSocket == null || (mSocket?.connected() == false)) {
                mSocket?.close()
                val client = OkHttpClient.Builder()
                    .connectTimeout(5000, TimeUnit.MILLISECONDS)
                    .writeTimeout(5000, TimeUnit.MILLISECONDS)
                    // Longer than the server's ping interval, which a long poll may wait for.
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build()
                // These factories are static on IO, so the timeouts apply to every socket the
                // process builds through IO afterwards, not only this one.
                IO.setDefaultOkHttpCallFactory(client)
                IO.setDefaultOkHttpWebSocketFactory(client)
                val options = IO.Options()
                options.reconnection = true
                options.reconnectionAttempts = -1
                options.path = "/notify/socket.io/"
                options.timeout = 5000
                options.secure = true
                // forceNew gives each call its own manager instead of reusing one cached for the
                // same address.
                options.forceNew = true
                // The connection opens over HTTP long polling and may then upgrade to a WebSocket.
                options.transports = arrayOf(
                    "polling", "websocket"
                )
                // The server address is the "mivavik.socket_url" system property when it is set,
                // so a local server can stand in.
                mSocket = IO.socket(
                    URI.create(System.getProperty("mivavik.socket_url") ?: "wss://api.example"), options
                )

                // Listeners are registered before connect() so the first connect or error event is
                // not missed.
                mSocket?.on(Socket.EVENT_CONNECT, onConnectMessage)
                mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnectMessage)
                mSocket?.on(Socket.EVENT_CONNECT_ERROR, onSocketConnectErrorMessage)
                mSocket?.on("userCount", onSocketUserCount)
                mSocket?.connect()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Join the player room
     * @param videoId
     */
    fun socketPlayerJoinRoom(videoId: String?) {
        Logger().logInfo("I Socket Room Join")
        // While disconnected the join is dropped, not queued.
        if (mSocket != null && mSocket?.connected() == true) {
            mSocket?.emit("joinRoom", videoId)
            Logger().logInfo("I Socket streaming_join")
        }
    }

    /**
     * Join Socket Player Emit
     * @param videoId
     */
    fun socketPlayerJoinEmit(videoId: String?) {
        if (mSocket != null && mSocket?.connected() == true) {
            val data = JSONObject()
            data.put("user_id", DatabaseHelper().userId)
            data.put("master_details_id", videoId)
            mSocket?.emit("streaming_join", data)
            Logger().logInfo("I Socket streaming_join")
        } else {
            // When not connected, streaming_join is not sent; the socket is torn down, marked as
            // reconnecting and rebuilt, and this call does not send the event after the new socket
            // connects.
            mSocket?.close()
            mSocket = null

            isReconnected = true
            connectScreenRestrictionSocket()
        }
    }

    /**
     * Disconnect the socket if connected
     */
    fun onSocketDisconnect() {
        if (mSocket != null && mSocket?.connected() == true) {
            // The disconnect listener then clears mSocket and sets isReconnected to true.
            mSocket?.disconnect()
        }
    }

    /**
     * Video Event Emit
     */
    fun playerEventEmit(
        context: Context,
        event: String?,
        channelId: String?,
        videoId: String?,
        contentId: String?,
        totalDuration: String?,
        videoType: String?
    ) {
        if (mSocket != null && mSocket?.connected() == true) {
            try {
                val accessToken = DatabaseHelper().userAccessToken
                val data = JSONObject()
                data.put("OS", Build.VERSION.SDK_INT)
                data.put("browser", "")
                data.put("deviceId", Utils().getDeviceId(context))
                // Gson turns AppController.location into JSON, which is reparsed so it nests as an
                // object rather than a string.
                data.put("location", JSONObject(Gson().toJson(AppController.location)))
                data.put("event", event)
                data.put("url", "")
                data.put("device_type", Constants.DEVICE_NAME)
                data.put("ip_address", AppController.ip)
                data.put("token", "Bearer $accessToken")
                // user_id is added only for a non-empty id, while user_type below also treats "0"
                // as guest. For example, id "0" sends user_id "0" with guest, id "42" sends
                // member, and a null id sends no user_id and guest.
                if (DatabaseHelper().userId?.isNotEmpty() == true) {
                    data.put("user_id", DatabaseHelper().userId ?: "")
                }
                data.put("channel_id", channelId)
                data.put("master_details_id", videoId)
                data.put("content_id", contentId)
                // player_duration is a flag, not a time: 1 for a "timeupdate" event and 0 for any
                // other.
                data.put("player_duration", if (event == "timeupdate") 1 else 0)
                data.put("total_duration", totalDuration)
                data.put("video_type", videoType)
                data.put("internet_speed", "{downlink: 0, effectiveType: \'\', onchange: null, rtt: 0}")
                data.put("user_type",
                    if (DatabaseHelper().userId.isNullOrEmpty() || DatabaseHelper().userId == "0") "guest" else "member")
                mSocket?.emit("plyrAnalytics", data)
                // the access token stays out of the log
                val logData = JSONObject(data.toString())
                logData.remove("token")
                Logger().logInfo("SOCKET_DATA::$logData")
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }
}
