/*
 * Holds one network error report and builds text from it for display and copying. The copy text
 * and errorMsgEncrypt go through encrypt(), while errorCodeMsg stays plain. errorCodeMsg compares
 * the base URL of a fixed address with NetConfig.host. It adds the second response message only
 * when the two differ.
 */
package com.example.obs.player.model

import com.StringDecoder
import com.drake.net.NetConfig
import com.example.obs.player.constant.AppConfig
import java.net.URL

class ErrorReportBean(
    var time: String = "",
    var ip: String = "",
    var type: String = "",
    var proxy: String = "",
    var respMsg: String = "",
    var respMsg2: String = "",
    var errorMsg: String = ""
) {

    /**
     * 加密后的错误信息
     * @return String
     */
    val errorMsgEncrypt: String
        get() = errorMsg.encrypt()

    /**
     * 提取网址的协议与主機名稱
     * @param urlString String
     * @return String
     */
    private fun extractBaseUrl(urlString: String):String {
        var baseUrl: String = ""
        // Any parse failure, such as a string with no protocol, is swallowed, and the empty string
        // is returned.
        try {
            val url = URL(urlString)
            // Port and path are dropped, so URLs that differ only in those compare equal in
            // errorCodeMsg.
            baseUrl = url.protocol + StringDecoder.d(1713) + url.host
        } catch (e: Exception) {

        }
        return baseUrl
    }

    /**
     * 复制用的报告文本（整段加密）
     * @return String
     */
    val copyReportText: String
        get() = (StringDecoder.d(10384) + time + StringDecoder.d(643) +
                StringDecoder.d(10385) + ip + StringDecoder.d(643) +
                StringDecoder.d(10386) + type + StringDecoder.d(643) +
                StringDecoder.d(10387) + proxy + StringDecoder.d(643) +
                StringDecoder.d(10388) +StringDecoder.d(643) + errorMsg)
                    .encrypt()


    /**
     * 送显错误代码
     * @return String
     */
    val errorCodeMsg: String
        get() {

            val stringBuilder = StringBuilder()

            val url1 = extractBaseUrl(StringDecoder.d(7505))

            stringBuilder.append(url1).append(StringDecoder.d(643))

            stringBuilder.append(StringDecoder.d(10390)).append(respMsg).append(StringDecoder.d(643))

            // This segment is appended only when a backup host is configured.
            if (AppConfig.backUpHost.isNotEmpty()){
                stringBuilder.append(StringDecoder.d(10391))
            }


            val url2 = extractBaseUrl(NetConfig.host)
            // If both addresses fail to parse, both are empty and equal, so respMsg2 is never
            // shown.
            if (url1 != url2){

                stringBuilder.append(url2).append(StringDecoder.d(643))
                // respMsg2 ends the text with no separator after it.
                stringBuilder.append(StringDecoder.d(10390)).append(respMsg2)
            }


            return stringBuilder.toString()


        }
}
