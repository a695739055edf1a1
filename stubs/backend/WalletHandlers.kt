package backend

import com.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the platform server's wallet and account endpoints. Kept in the state: the member
 * as "user" (the profile the app reads, with its txPin) and the member's daily sign-in as "sign",
 * the currencies as "currencies", the merchant's banks as "banks", bank cards as "bankCards" and
 * digital wallets as "digitalWallets" (each with its default flag), channels as "withdrawChannels"
 * and "rechargeChannels" (each with its currencyCode), the notices as "withdrawNotice" and
 * "rechargeNotice" ({content}), and exchange orders as "exchangeOrders".
 */
object WalletHandlers {

    private fun objects(name: String): List<JSONObject> =
        Backend.list(name).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    private fun ofCurrency(name: String, currency: String) =
        JSONArray(objects(name).filter { it.optString("currencyCode") == currency })

    fun user(call: Backend.Call): Any = Backend.state.getOrPut("user") { JSONObject() }

    /** The member's daily sign-in. */
    fun sign(call: Backend.Call): Any = Backend.state.getOrPut("sign") { JSONObject() }

    /** Sets the member's transaction PIN: the member's id and the PIN twice, hashed and equal. */
    fun setPin(call: Backend.Call): Any {
        val user = user(call) as JSONObject
        val pin = call.params.optString(StringDecoder.d(7766))
        if (call.params.optString(StringDecoder.d(994)) != user.optString("id")) throw Backend.Failure("403", StringDecoder.d(994))
        if (pin != call.params.optString(StringDecoder.d(12728))) throw Backend.Failure("400", StringDecoder.d(12728))
        synchronized(user) { user.put("txPin", pin) }
        return JSONObject()
    }

    fun currencies(call: Backend.Call): Any = Backend.list("currencies")

    /** The cards of the currency asked for (sent as d(494), or as currencyCode by the card manager). */
    fun bankCards(call: Backend.Call): Any =
        ofCurrency("bankCards", call.params.optString(StringDecoder.d(494)).ifEmpty { call.params.optString("currencyCode") })

    /** Makes a card the default of its currency. */
    fun setDefaultBankCard(call: Backend.Call): Any {
        val id = call.params.optString(StringDecoder.d(994))
        val cards = objects("bankCards")
        val card = cards.firstOrNull { it.optString("id") == id } ?: throw Backend.Failure("404", id)
        synchronized(Backend.list("bankCards")) {
            cards.filter { it.optString("currencyCode") == card.optString("currencyCode") }
                .forEach { it.put("isDefault", it === card) }
        }
        return JSONObject()
    }

    fun banks(call: Backend.Call): Any = Backend.list("banks")

    /** Binds a card; the first of its currency becomes the default. */
    fun addBankCard(call: Backend.Call): Any {
        val cardNo = call.params.optString("cardNo")
        if (cardNo.isEmpty()) throw Backend.Failure("400", "cardNo")
        val cards = Backend.list("bankCards")
        synchronized(cards) {
            val currency = call.params.optString("currencyCode")
            cards.put(
                JSONObject().put("id", (cards.length() + 1).toString()).put("cardNo", cardNo)
                    .put("bankName", call.params.optString("bankName")).put("realName", call.params.optString("realName"))
                    .put("currencyCode", currency).put("isDefault", ofCurrency("bankCards", currency).length() == 0)
            )
        }
        return JSONObject()
    }

    /** One page (d(7803), from 1) of d(7804) wallets. */
    fun digitalWallets(call: Backend.Call): Any {
        val size = call.params.optInt(StringDecoder.d(7804), 10)
        val page = call.params.optInt(StringDecoder.d(7803), 1)
        return JSONArray(objects("digitalWallets").drop((page - 1) * size).take(size))
    }

    /** Sets a wallet's default flag (d(10277)); a wallet made default is the only one. */
    fun setDefaultWallet(call: Backend.Call): Any {
        val id = call.params.optString(StringDecoder.d(994))
        val defaulted = call.params.optBoolean(StringDecoder.d(10277))
        val wallets = objects("digitalWallets")
        val wallet = wallets.firstOrNull { it.optString("id") == id } ?: throw Backend.Failure("404", id)
        synchronized(Backend.list("digitalWallets")) {
            if (defaulted) wallets.forEach { it.put("defaulted", false) }
            wallet.put("defaulted", defaulted)
        }
        return JSONObject()
    }

    fun withdrawChannels(call: Backend.Call): Any = ofCurrency("withdrawChannels", call.params.optString(StringDecoder.d(494)))

    fun withdrawNotice(call: Backend.Call): Any = Backend.state.getOrPut("withdrawNotice") { JSONObject() }

    fun rechargeChannels(call: Backend.Call): Any = ofCurrency("rechargeChannels", call.params.optString(StringDecoder.d(955)))

    fun rechargeNotice(call: Backend.Call): Any = Backend.state.getOrPut("rechargeNotice") { JSONObject() }

    /** The exchange order of id d(10396). */
    fun exchangeDetail(call: Backend.Call): Any {
        val orderId = call.params.optString(StringDecoder.d(10396))
        return objects("exchangeOrders").firstOrNull { it.optString("orderId") == orderId }
            ?: throw Backend.Failure("404", orderId)
    }
}
