/*
 * Provides stateless string helpers for the player: validating emails and nicknames, masking card
 * numbers, emails and phone numbers, stripping and rendering HTML, hashing, Base64 and DES
 * encoding, and lenient number parsing. Most patterns, charset names and algorithm names come from
 * StringDecoder.d lookups, so behaviour depends on what those calls return. Several helpers
 * swallow failures and return a default, null or empty result instead of throwing. The email
 * pattern is compiled once when the object is first used; every other pattern is built per call.
 */
package com.example.obs.player.utils

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.Base64
import com.StringDecoder
import com.drake.logcat.LogUtils
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.DecimalFormat
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import okhttp3.internal.and

object StringUtils {

    /**
     * Whole-string match of one or more ASCII letters, digits or CJK ideographs in the range
     * U+4E00 to U+9FA5.
     */
    private const val PATTERN_CHAR_NUM_EN = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$"
    /**
     * Compiled once and reused by isEmail, so repeated checks skip pattern compilation.
     */
    private val emailPattern = Pattern.compile(StringDecoder.d(14876))

    /**
     *
     * Tests whether or not a string is a valid email address.
     *
     */
    fun isEmail(str: String?): Boolean = str != null && str.trim { it <= ' ' }.isNotEmpty() && emailPattern.matcher(str).matches()

    /**
     * Only a case-insensitive "true" yields true; null and any other text give false.
     */
    fun toBool(b: String?): Boolean {
        return try {
            b?.toBoolean() ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Keeps the first four and last four characters around a decoded separator, e.g. a 16-digit
     * number becomes digits 1 to 4, the separator, then digits 13 to 16; lengths 4 to 7 keep only
     * the head, and 1 to 3 give just the separator.
     */
    @JvmStatic
    fun convertersBankText(cardNumber : String) : String{
        if (TextUtils.isEmpty(cardNumber)){
            return ""
        }
        return StringBuffer().apply {
            //先处理前面四个字符
            if (cardNumber.length >= 4) {
                append(cardNumber, 0, 4)
            }
            append(StringDecoder.d(10314))
            //如果字符的大小，在8位以下，就不添加末尾4个字符串了，直接返回buffer
            if (cardNumber.length >= 8) {
                append(cardNumber, cardNumber.length - 4, cardNumber.length)
            }
        }.toString()
    }

    /**
     * Null passes through as null; every regex match is replaced with the same decoded mask that
     * getMobileNumberMask uses.
     */
    @JvmStatic
    fun getEmailMask(email: String?): String? {
        val regex = StringDecoder.d(14877).toRegex()
        return email?.replace(regex, StringDecoder.d(14878))
    }

    @JvmStatic
    fun getMobileNumberMask(mobileNumber: String?): String? {
        val regex = StringDecoder.d(14879).toRegex()
        return mobileNumber?.replace(regex, StringDecoder.d(14878))
    }

    @JvmStatic
    fun replaceHtmlTag(content: String): String {
        // Four regex passes run in sequence, each deleting its matches, so each later pattern sees
        // the output of the earlier ones.
        val regex = StringDecoder.d(14880).toRegex()
        // 替换并返回结果
        return content.replace(regex, "")
            .replace(StringDecoder.d(14881).toRegex(), "")
            .replace(StringDecoder.d(14882).toRegex(), "")
            .replace(StringDecoder.d(14883).toRegex(), "")
    }

    /**
     * 校验昵称格式
     * @param str
     * @return Boolean
     */
    fun checkNickName(str: String?): Boolean {
        // Compiled on every call, and matches() requires the whole nickname to fit the pattern.
        val p = Pattern.compile(StringDecoder.d(14884))
        val m = p.matcher(str)
        return m.matches()
    }

    /**
     * 金额转换需要的方法
     */
    fun convertDecimalSpanString(money: String): SpannableString {
        // Shrinks the text from the first decoded separator to the end to 85% size, e.g. a
        // separator at index 2 of a 5-character string spans 2 to 5; INCLUSIVE_EXCLUSIVE widens
        // the span if text is inserted at its start.
        if (!TextUtils.isEmpty(money)) {
            val spanText = SpannableString(money)
            if (money.indexOf(StringDecoder.d(897), 0, false) != -1) {
                spanText.setSpan(
                    RelativeSizeSpan(0.85f), money.indexOf(
                        StringDecoder.d(897), 0, false
                    ), money.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spanText
        } else {
            return SpannableString(StringDecoder.d(286))
        }
    }


    /**
     * 解密,采用base64方式
     *
     * @param src
     * @param password
     * @throws Exception
     */
    @Throws(Exception::class)
    fun decrypt(src: ByteArray?, password: String): String {
        // Reverses desCrypto: Base64-decodes, then decrypts with a key built from the password
        // bytes; any failure, including a password shorter than the 8 bytes DESKeySpec needs,
        // propagates to the caller.
        val decodeData = Base64.decode(src, Base64.DEFAULT)
        val sr = SecureRandom()
        val keySpec = DESKeySpec(password.toByteArray())
        val key = SecretKeyFactory
            .getInstance(StringDecoder.d(5220))
            .generateSecret(keySpec)
        // The key factory and the cipher share one transformation name, so both must agree for the
        // key to be accepted.
        val cipher = Cipher.getInstance(StringDecoder.d(5220))
        cipher.init(Cipher.DECRYPT_MODE, key, sr)
        val data = cipher.doFinal(decodeData)
        return String(data)
    }

    /**
     * 使用DES加密数据
     *
     * @param datasource  要加密的数据字节
     * @param password 加密的密钥
     * @return 返回加密后的数据
     */
    fun desCrypto(datasource: ByteArray?, password: String): String? {
        // Any Throwable, including a short password or a bad algorithm name, is discarded and null
        // is returned.
        try {
            val sr = SecureRandom()
            val keySpec = DESKeySpec(password.toByteArray())
            var encrypedData: String
            run {
                val key = SecretKeyFactory.getInstance(StringDecoder.d(5220)).generateSecret(keySpec)
                val cipher = Cipher.getInstance(StringDecoder.d(5220))
                cipher.init(Cipher.ENCRYPT_MODE, key, sr)
                // DEFAULT flag inserts line breaks, which decrypt's DEFAULT decoding accepts.
                encrypedData = Base64.encodeToString(cipher.doFinal(datasource), Base64.DEFAULT)
            }
            return encrypedData
        } catch (ex: Throwable) {
        }

        return null
    }

    /**
     * 转成HTML
     *
     * @param str 字符串
     */
    @SuppressWarnings("deprecation")
    fun fromHtml(str: String?): Spanned {
        val result: Spanned
        if (!isEmpty(str)) {
            // Parses twice so entity-escaped markup is rendered, e.g. "&lt;b&gt;x&lt;/b&gt;" first
            // becomes "<b>x</b>", then bold x.
            result = Html.fromHtml(Html.fromHtml(str).toString())

        } else {
            result = Html.fromHtml("")
        }
        return result
    }

    /**
     * 进行Base64编码
     *
     * @param str
     */
    fun getBase64(str: String): String {
        // Empty input is returned unchanged; otherwise output is a single line because of NO_WRAP.
        if (TextUtils.isEmpty(str)) {
            return str
        }
        var bt: ByteArray? = null
        try {
            bt = str.toByteArray(charset(StringDecoder.d(996)))
        } catch (e: UnsupportedEncodingException) {
            // An unsupported charset is only logged, leaving bt null.
            LogUtils.error(e)
        }
        return Base64.encodeToString(bt, Base64.NO_WRAP)
    }

    /**
     * 判断给定字符串是否空白串。</br>
     * 空白串是指由空格、制表符、回车符、换行符组成的字符串 若输入字符串为null或空字符串，返回true
     *
     * @param input
     * @return boolean
     */
    fun isEmpty(input: String?): Boolean {
        if (input == null || "" == input) {
            return true
        }

        for (i in 0 until input.length) {
            val c = input[i]
            // Only space, tab, CR and LF count as blank; other whitespace such as a non-breaking
            // space makes the input non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false
            }
        }
        return true
    }

    /**
     * 去除链接末尾的18个字符
     *
     * @return String
     */
    fun matchUrl(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return url
        }
        // A 30-character URL keeps its first 12 characters; 18 or fewer characters are returned as
        // is.
        return if (url.length > 18) {
            url.substring(0, url.length - 18)
        } else url
    }

    /**
     * md5签名
     *
     * @return String
     */
    fun md5(string: String): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        var bytes: ByteArray? = null
        try {
            // Any digest failure is swallowed, leaving bytes null so an empty string is returned.
            val md5 = MessageDigest.getInstance(StringDecoder.d(1714))
            bytes = md5.digest(string.toByteArray(Charset.forName(StringDecoder.d(3))))

        } catch (e: Exception) {
        }

        var builder = StringBuilder("")
        if (bytes != null) {
            builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // "and 255" gives the unsigned byte value, e.g. byte -1 becomes 255 and prints
                // "ff"; values below 16 get a decoded padding character first so each byte takes
                // two digits.
                if (b and 255 < 0x10)
                    builder.append(StringDecoder.d(286))
                builder.append(Integer.toHexString(b and 255))
            }
        }
        return builder.toString()
    }

    /**
     * MD5加密
     */
    fun md5Method2(plainText: String): String {
        var byteData: ByteArray
        try {
            // 使用MessageDigest工具类
            val md = MessageDigest.getInstance(StringDecoder.d(5580))
            // 得到加密后的字节数组
            byteData = md.digest(plainText.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(StringDecoder.d(14893))
        }
        // 将字节数组转换成16进制的字符串
        var md5 = BigInteger(1, byteData).toString(16)
        // BigInteger会把0省略掉，需补全至32位
        val length = 32 - md5.length
        for (i in 0 until length) {
            md5 = "0$md5"
        }
        return md5
    }

    /**
     * 将字符串转化成对应的类型数值如果转换失败，返回默认值
     */
    fun toInt(str: String, defValue: Int): Int {
        try {
            if (!TextUtils.isEmpty(str)) {
                return str.trim { it <= ' ' }.toInt()
            }
        } catch (e: NumberFormatException) {
            LogUtils.error(e)
        }
        return defValue
    }

    fun toFloat(str: String, defValue: Float): Float {
        try {
            if (!TextUtils.isEmpty(str)) {
                return str.trim { it <= ' ' }.toFloat()
            }
        } catch (e: NumberFormatException) {
            LogUtils.error(e)
        }
        return defValue
    }

    fun toDouble(str: String, defValue: Double): Double {
        try {
            if (!TextUtils.isEmpty(str)) {
                return str.trim { it <= ' ' }.toDouble()
            }
        } catch (e: NumberFormatException) {
            LogUtils.error(e)
        }
        return defValue
    }

    /**
     * Parses through BigDecimal, formats with a decoded DecimalFormat pattern, then reads the
     * result as Long; only NumberFormatException falls back to defValue, and other exceptions
     * propagate.
     */
    fun toLong(str: String?, defValue: Long): Long {
        try {
            if (TextUtils.isEmpty(str)) {
                return defValue
            }
            val df = DecimalFormat(StringDecoder.d(286))
            val bigDecimal = BigDecimal(str)
            val value = df.format(bigDecimal)
            return value.toLong()
        } catch (e: NumberFormatException) {
            LogUtils.error(e)
        }
        return defValue
    }
}
