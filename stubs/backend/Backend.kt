package backend

import com.StringDecoder
import com.drake.net.NetConfig
import com.example.obs.player.component.net.Api
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's platform server (not part of the project): a loopback HTTP server with
 * one handler per endpoint. Each handler answers from the request and from the [state] that
 * earlier requests left. A reply wraps its payload under d(1522), an error is {d(8426): code,
 * d(8425): message} there, as the app's converter reads them. Files (a CDN's) are served as stored.
 *
 * To add an endpoint, add one line to [routes]: its path (as the app sends it) to its handler.
 */
object Backend {

    /** What one request brings: its path, and its parameters from the query, form or JSON body. */
    class Call(val request: RecordedRequest) {
        val path: String = URLDecoder.decode(request.requestUrl!!.encodedPath, "UTF-8")
        val params: JSONObject = JSONObject().also { params ->
            request.requestUrl!!.queryParameterNames.forEach { params.put(it, request.requestUrl!!.queryParameter(it)) }
            val body = request.body.readUtf8()
            when {
                body.startsWith("{") -> JSONObject(body).let { json -> json.keys().forEach { params.put(it, json.get(it)) } }
                body.isNotEmpty() -> body.split('&').map { it.split('=', limit = 2) }.forEach {
                    params.put(URLDecoder.decode(it[0], "UTF-8"), URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8"))
                }
            }
        }
    }

    /** Thrown by a handler to answer with the server's error form. */
    class Failure(val code: String, message: String) : Exception(message)

    /** Everything earlier requests stored, by name. */
    val state = ConcurrentHashMap<String, Any>()

    /** Files served under /files/<name>, as a CDN would. */
    val files = ConcurrentHashMap<String, String>()

    private val routes: Map<String, (Call) -> Any?> = mapOf(
        StringDecoder.d(14744) to GiftHandlers::giftListVersion,
        StringDecoder.d(14745) to GiftHandlers::giftList,
        StringDecoder.d(14746) to GiftHandlers::packageGiftList,
        StringDecoder.d(14748) to GiftHandlers::toyList,
        StringDecoder.d(12180) + StringDecoder.d(12179) to LogHandlers::heartBeat,
        StringDecoder.d(12181) + StringDecoder.d(12179) to LogHandlers::heartBeat,
        Api.getIssueCurrentNext.removePrefix("/") to GameHandlers::issueCurrentNext,
        "plr/activitymo/activity/msg-get" to RewardHandlers::collectReward,
        Api.collectReward.removePrefix("/") to RewardHandlers::collectReward,
        RewardHandlers.ONE_TO_WIN_PROGRESS to RewardHandlers::oneToWinProgress,
        Api.oneToWinResult.removePrefix("/") to RewardHandlers::oneToWinResult,
        StringDecoder.d(8433) to StartHandlers::serverStatus,
        Api.register.removePrefix("/") to AuthHandlers::register,
        Api.login.removePrefix("/") to AuthHandlers::login,
        StringDecoder.d(12482) to StartHandlers::regionList,
        StringDecoder.d(8283) to StartHandlers::pushToken,
        Api.getUserInfo.removePrefix("/") to WalletHandlers::user,
        StringDecoder.d(13635) to WalletHandlers::sign,
        StringDecoder.d(12835) to WalletHandlers::setPin,
        StringDecoder.d(12851) to WalletHandlers::currencies,
        StringDecoder.d(12853) to WalletHandlers::bankCards,
        StringDecoder.d(12855) to WalletHandlers::setDefaultBankCard,
        Api.getBankConfig.removePrefix("/") to WalletHandlers::banks,
        Api.addBankCard.removePrefix("/") to WalletHandlers::addBankCard,
        StringDecoder.d(13002) to WalletHandlers::digitalWallets,
        StringDecoder.d(13004) to WalletHandlers::setDefaultWallet,
        StringDecoder.d(13064) to WalletHandlers::withdrawChannels,
        StringDecoder.d(13066) to WalletHandlers::withdrawNotice,
        StringDecoder.d(12970) to WalletHandlers::rechargeChannels,
        StringDecoder.d(12971) to WalletHandlers::rechargeNotice,
        StringDecoder.d(12912) to WalletHandlers::exchangeDetail,
        StringDecoder.d(12450) to LiveHandlers::labels,
        StringDecoder.d(12437) to LiveHandlers::search,
        Api.getHotLiveList.removePrefix("/") to LiveHandlers::areaLives,
        StringDecoder.d(13720) to LiveHandlers::ranking,
        StringDecoder.d(13719) to LiveHandlers::ranking,
        StringDecoder.d(13718) to LiveHandlers::ranking,
        StringDecoder.d(13717) to LiveHandlers::ranking,
        Api.get100PeriodTrend.removePrefix("/") to HistoryHandlers::trend,
        Api.getHistoryList.removePrefix("/") to HistoryHandlers::drawHistory,
        StringDecoder.d(7836) to HistoryHandlers::prizeHistory,
        Api.getOrderHistoryList.removePrefix("/") to HistoryHandlers::orderHistory,
        Api.gameCenterOne.removePrefix("/") to GameHandlers::gameMenus,
    )

    private var server: MockWebServer? = null

    /** Every request the server answered, oldest first. */
    val requests = java.util.Collections.synchronizedList(mutableListOf<Call>())

    /**
     * Starts the server once on a free loopback port, and points the app at it: the app.host
     * setting, and NetConfig.host when the app is already up. Returns its address.
     */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(Call(request))
            }
            it.start(InetAddress.getLoopbackAddress(), 0)
            server = it
        }
        val host = running.url("/").toString()
        System.setProperty("app.host", host)
        NetConfig.host = host
        return host
    }

    /** The address of a stored file. */
    fun fileUrl(name: String) = start() + "files/" + name

    private fun answer(call: Call): MockResponse {
        requests += call
        if (call.path.startsWith("/files/")) {
            val file = files[call.path.removePrefix("/files/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(file)
        }
        val handler = routes[call.path.removePrefix("/")] ?: return MockResponse().setResponseCode(404)
        val payload = try {
            handler(call)
        } catch (e: Failure) {
            JSONObject().put(StringDecoder.d(8426), e.code).put(StringDecoder.d(8425), e.message)
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put(StringDecoder.d(1522), payload ?: JSONObject.NULL).toString())
    }

    /** The stored list under [name], made empty the first time. */
    fun list(name: String): JSONArray = state.getOrPut(name) { JSONArray() } as JSONArray
}
