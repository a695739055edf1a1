package backend

/**
 * Stand-in for the platform server's log endpoint: each report is kept in the state as
 * "heartBeats".
 */
object LogHandlers {

    /** Keeps the report and answers how many reports there are. */
    fun heartBeat(call: Backend.Call): Any {
        val reports = Backend.list("heartBeats")
        reports.put(call.params)
        return reports.length()
    }
}
