/*
 * Collects install log lines in one shared in-memory buffer: startRecord, addRecord and
 * finishRecord each append a tagged line, buildLog and printLog read it back, and clearRecord
 * empties it.
 */
package com.example.obs.player.component.install

import android.text.TextUtils
import com.StringDecoder.d
import com.example.obs.player.model.gson

object LiveInstallRecord {
    val TAG = d(8257)
    private var logBuilder = StringBuilder()

    fun addRecord(content: String, obj: Any? = null) {

        // A null obj renders here as the text null, and an object that fails to serialize renders
        // as nothing.
        val logString = "$TAG:$content${d(8259)}${obj?.let { jsonFormat(it) }}"
        logBuilder.append(logString).appendLine()
    }

    fun clearRecord() {
        logBuilder.clear()
    }

    fun showDevLogWindow() {
        if (TextUtils.isEmpty(buildLog())) return
    }

    private fun jsonFormat(text: Any?): String {
        if (text == null) return ""
        return try {
            gson.toJson(text)
        } catch (e: Exception) {
            ""
        }
    }

    fun buildLog() = logBuilder.toString()

    fun finishRecord(retryCount: Int) {
        val logString = "$TAG${d(8263)}$retryCount"
        logBuilder.append(logString).appendLine()
    }

    /**
     * Output is split at line breaks, so an entry whose content holds newlines reaches the printer
     * as several calls.
     */
    fun printLog(printer: (String) -> Unit) {
        logBuilder.toString().reader().readLines()
        logBuilder.toString().reader().readLines().forEach { line ->
            printer(line)
        }
    }

    fun startRecord() {
        val logStrings = "$TAG${d(8265)}"
        logBuilder.append(logStrings).appendLine()
    }

}
