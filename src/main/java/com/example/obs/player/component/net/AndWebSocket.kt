/*
 * Wraps a single OkHttp WebSocket connection that sends text JSON and protobuf SocketProto.Model
 * frames and receives both kinds. Callers set it up as a chain (callBack, url, then connect).
 * Every outgoing message is queued on the single-thread writeExecutor, so messages leave in
 * submission order and callers never block on the socket. The wait variants return a
 * CompletableDeferred that completes with OkHttp's send result once the queued task has run.
 * Incoming frames pass through webSocketListener to the registered AndWebSocketListener, and a
 * close with the force code shuts the executor down.
 */
package com.example.obs.player.component.net

import com.StringDecoder
import com.drake.logcat.q
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.utils.LogHelper
import com.google.gson.Gson
import com.google.protobuf.util.JsonFormat
import com.star.livegames.ws.protobuf.SocketProto
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class AndWebSocket {
    private val wsTag = StringDecoder.decode(8317)
    /**
     * Null until connect runs, and read by each queued task when it runs rather than when it is
     * queued.
     */
    private var mWebSocket: WebSocket? = null
    private var url: String? = null
    private var andWebSocketListener: AndWebSocketListener? = null
    private var okHttpClient: OkHttpClient? = null

    /**
     * A single worker thread runs tasks first in, first out, which keeps outgoing frames in call
     * order.
     */
    var writeExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        // 4500 and 4501 fall in the 4000–4999 range that RFC 6455 leaves to applications.
        const val WS_CLOSED_CODE_FORCE = 4500
        const val WS_CLOSED_FORCE_REASON = "FORCE_CLOSE"

        const val WS_CLOSED_CODE_RECONNECT = 4501
        const val WS_CLOSED_CODE_RECONNECT_REASON = "RECONNECT"
    }

    private var anchorId = ""

    /**
     * May be null, in which case every callback below is skipped. The field is read at event time,
     * so swapping it affects later events.
     */
    fun callBack(andWebSocketListener: AndWebSocketListener?): AndWebSocket {
        this.andWebSocketListener = andWebSocketListener
        return this
    }

    /**
     * Returns before anything is written. If mWebSocket is still null when the task runs, the
     * message is dropped silently.
     */
    fun send(msg: String?) {
        if (writeExecutor.isShutdown) {
            return
        }
        try {
            writeExecutor.execute {
                val webSocket = mWebSocket
                if (webSocket != null) {
                    var pid: String? = null

                    val boolean = webSocket.send(msg!!)
                    // The JSON parse only feeds the log line; a text that is not JSON has already
                    // been sent, and the JSONException is only logged.
                    try {
                        val json = JSONObject(msg)
                        if (json.has(StringDecoder.decode(5682))) {
                            pid = json.getString(StringDecoder.decode(5682))
                            LogHelper.d(wsTag, StringDecoder.decode(8318) + pid + StringDecoder.decode(8319) + boolean)
                        }
                    } catch (e: JSONException) {
                        e.q()
                    }
                }
            }
        } catch (e: RejectedExecutionException) {
            e.q()
        } catch (e: Exception) {
            e.q()
        }
    }

    /**
     * Completes false at once when the executor is shut down and false when mWebSocket is null at
     * run time. Otherwise it completes with OkHttp's send result, which is true only when the
     * message was accepted into its outgoing queue.
     */
    fun sendAndWait(msg: String?): CompletableDeferred<Boolean> {
        val ret = CompletableDeferred<Boolean>()
        var pid: String? = null
        val tempResult = AtomicBoolean(false)
        if (writeExecutor.isShutdown) {
            ret.complete(false)
            return ret
        }
        try {
            writeExecutor.execute {
                val webSocket = mWebSocket
                if (webSocket != null) {
                    val result = webSocket.send(msg!!)
                    tempResult.set(result)
                    try {
                        val json = JSONObject(msg)
                        if (json.has(StringDecoder.decode(5682))) {
                            pid = json.getString(StringDecoder.decode(5682))
                            LogHelper.d(wsTag, StringDecoder.decode(8318) + pid + StringDecoder.decode(8319) + result)
                        }
                    } catch (e: JSONException) {
                        e.q()
                    }
                }

                // Sits outside the null check, so the deferred completes on every path through the
                // task.
                ret.complete(tempResult.get())
            }
        } catch (e: RejectedExecutionException) {
            // Covers a shutdown that lands between the isShutdown check and execute. tempResult is
            // still false here, so the caller gets false.
            e.q()
            ret.complete(tempResult.get())
        } catch (e: Exception) {
            e.q()
            ret.complete(tempResult.get())
        }
        return ret
    }

    /**
     * A null argument keeps the previous id.
     */
    fun setAnchorId(anchorId: String?) {
        if (anchorId != null) {
            this.anchorId = anchorId
        }
    }

    fun url(url: String?): AndWebSocket {
        this.url = url
        return this
    }

    /**
     * The bytes are expected to be a serialized SocketProto.Model, because the log line parses
     * them back into one after sending.
     */
    fun sendByteMsg(bytes: ByteString, cmd: String = StringDecoder.decode(8322)) {
        if (writeExecutor.isShutdown) {
            return
        }
        try {
            writeExecutor.execute {
                val webSocket = mWebSocket
                if (webSocket != null) {
                    val boolean = webSocket.send(bytes)
                    // For the one cmd value given by this decoded string, the send is not logged.
                    if (cmd != StringDecoder.decode(8325)) {
                        LogHelper.d(
                            wsTag,
                            StringDecoder.decode(8326) + cmd + StringDecoder.decode(8327) + boolean + StringDecoder.decode(8328) + JsonFormat.printer()
                                .print(SocketProto.Model.parseFrom(bytes.toByteArray()))
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.q()
        }
    }

    fun sendByModel(model: SocketProto.Model) {
        // The numeric cmd is passed as text and used only for logging and the log-skip check.
        sendByteMsg(ByteString.of(*model.toByteArray()), model.cmd.toString())
        // Runs on the caller thread right away, before the queued send has actually gone out.
        webSocketLog(true, model)
    }

    fun sendModelAndWait(model: SocketProto.Model): CompletableDeferred<Boolean> {
        // The model is serialized once on the caller thread; only the write happens on the
        // executor.
        val message = ByteString.of(*model.toByteArray())
        val result = CompletableDeferred<Boolean>()
        val tempResult = AtomicBoolean(false)
        if (writeExecutor.isShutdown) {
            result.complete(false)
            return result
        }
        try {
            writeExecutor.execute {
                val webSocket = mWebSocket
                if (webSocket != null) {
                    val status = webSocket.send(message)
                    webSocketLog(true, model)
                    tempResult.set(status)
                    try {
                        LogHelper.d(wsTag, StringDecoder.decode(8318) + model.cmd + StringDecoder.decode(8319) + status)
                    } catch (e: JSONException) {
                        e.q()
                    }
                }
                result.complete(tempResult.get())
            }
        } catch (e: RejectedExecutionException) {
            e.q()
            result.complete(tempResult.get())
        } catch (e: Exception) {
            e.q()
            result.complete(tempResult.get())
        }
        return result
    }

    /**
     * Does nothing before connect. OkHttp sends a close frame, and onClosed below fires later once
     * the close completes.
     */
    fun closed(code: Int, reason: String) {
        mWebSocket?.close(code, reason)
    }

    /**
     * url must already hold a valid ws, wss, http or https address, because a null url becomes "",
     * which Request.Builder rejects by throwing. Each call builds a new client and replaces
     * mWebSocket.
     */
    fun connect(): AndWebSocket {
        LogHelper.d(wsTag, StringDecoder.decode(8331) + url)
        okHttpClient = OkHttpClient.Builder()
            .build()
        val request = Request.Builder().url(url ?: "").build()
        mWebSocket = okHttpClient!!.newWebSocket(request, webSocketListener)
        return this
    }

    fun webSocketLog(isSent: Boolean, model: SocketProto.Model) {
    }

    /**
     * OkHttp calls these methods on its own background thread, not the caller's.
     */
    private val webSocketListener: WebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            andWebSocketListener?.onConnectSuccess()
            super.onOpen(webSocket, response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            andWebSocketListener?.onMessage(text)
            super.onMessage(webSocket, text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // A binary frame is parsed as a SocketProto.Model, printed as JSON, and converted by
            // SocketResponse.processJsonStr using its cmd before it reaches the listener.
            val model = SocketProto.Model.parseFrom(bytes.toByteArray())
            val data: String = JsonFormat.printer().print(model)
            LogHelper.d(wsTag, StringDecoder.decode(8314) + model.cmd + StringDecoder.decode(8315) + data)
            webSocketLog(false, model)
            val socketResponse = SocketResponse.processJsonStr(model.cmd, data)
            andWebSocketListener?.onMessage(socketResponse)
            super.onMessage(webSocket, bytes)
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            // In OkHttp a failure ends the connection without an onClosed call, so this path
            // leaves writeExecutor running.
            super.onFailure(webSocket, t, response)
            LogHelper.e(wsTag, StringDecoder.decode(8312) + Gson().toJson(t))
            t.printStackTrace()
            andWebSocketListener?.onFail()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            andWebSocketListener?.onClosed(code, reason)
            // Only code 4500 with a matching reason shuts the executor down. Any other close, such
            // as WS_CLOSED_CODE_RECONNECT, keeps it running, so later sends still work after a new
            // connect.
            if (code == WS_CLOSED_CODE_FORCE && reason == StringDecoder.decode(8311)) {
                try {
                    // Stops taking new sends and waits up to 100 ms for queued ones to run, then
                    // shutdownNow drops any still queued. After that, sends return at once and the
                    // wait variants complete false, unless writeExecutor is replaced.
                    writeExecutor.shutdown()
                    if (!writeExecutor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        writeExecutor.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    writeExecutor.shutdownNow()
                }
            }
            super.onClosed(webSocket, code, reason)
        }
    }

    /**
     * Receives connection events. Every callback here comes from webSocketListener on OkHttp's
     * thread.
     */
    interface AndWebSocketListener {
        fun onConnectSuccess()
        fun onMessage(bytes: ByteArray?)
        fun onMessage(msg: String?)
        fun onClosed(code: Int, reason: String?)
        fun onFail()
    }
}
