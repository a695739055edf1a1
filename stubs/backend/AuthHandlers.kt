package backend

import org.json.JSONObject
import java.util.UUID

/**
 * Stand-in for the platform server's sign-in service: register keeps the account (state
 * "accounts", by area code and account: its password value and its member) and refuses one
 * already kept; login answers new tokens for a kept account sent with the same password value,
 * makes its member the one the profile endpoint answers (state "user"), and refuses any other.
 * No other checking is done.
 */
object AuthHandlers {

    private fun accounts() = Backend.state.getOrPut("accounts") { JSONObject() } as JSONObject

    private fun key(call: Backend.Call) = call.params.optString("areaCode") + call.params.optString("account")

    fun register(call: Backend.Call): Any {
        val accounts = accounts()
        synchronized(accounts) {
            if (accounts.has(key(call))) throw Backend.Failure("409", "This account is already registered")
            val member = JSONObject().put("id", (accounts.length() + 1).toString()).put("username", call.params.optString("account"))
            if (call.params.has("areaCode")) member.put("mobile", call.params.optString("account")).put("phoneAreaCode", call.params.optString("areaCode"))
            accounts.put(key(call), JSONObject().put("password", call.params.optString("password")).put("member", member))
        }
        return JSONObject()
    }

    fun login(call: Backend.Call): Any {
        val account = accounts().optJSONObject(key(call))
        if (account == null || account.optString("password") != call.params.optString("password")) {
            throw Backend.Failure("401", "Wrong account or password")
        }
        Backend.state["user"] = JSONObject(account.getJSONObject("member").toString())
        return JSONObject().put("refreshToken", UUID.randomUUID().toString()).put("jti", UUID.randomUUID().toString())
    }
}
