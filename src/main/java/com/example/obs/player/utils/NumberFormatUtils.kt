/*
 * Formats and parses numbers for display using the user's selected number format type from
 * MultiUserConfig. getCachedSeparators and getCurrentNumberFormatLocale read that setting on every
 * call. getCachedSeparators feeds formatNumberWithSpace, and formatNumberWithUnit chooses between
 * that path and locale-based formatNumber. The view extensions only route formatted strings into
 * TextView and EditText. Parsing removes the configured grouping separator and swaps the decimal
 * separator before building a BigDecimal.
 */
package com.example.obs.player.utils

import android.widget.EditText
import android.widget.TextView
import com.StringDecoder
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object NumberFormatUtils {

    /**
     * Recomputed on every call. Types 1 to 5 use fixed pairs, with type 1 falling through to ','
     * and '.'. Any other value takes both separators from the current app language's
     * DecimalFormatSymbols.
     */
    fun getCachedSeparators(): Pair<Char, Char> {
        val formatType = MultiUserConfig.numberFormatSelected

        val symbols: DecimalFormatSymbols? = when (formatType) {
            1, 2, 3, 5, 4 -> null
            else -> DecimalFormatSymbols(Locale(AppConfig.getCurrentLanguage().abbr))
        }

        val groupingSeparator = when (formatType) {
            5 -> '\''
            4 -> ' '
            3 -> ' '
            2 -> '.'
            else -> ','
        }

        val decimalSeparator = when (formatType) {
            5 -> '.'
            4 -> ','
            3 -> '.'
            2 -> ','
            else -> '.'
        }

        return if (symbols != null) {
            symbols.groupingSeparator to symbols.decimalSeparator
        } else {
            groupingSeparator to decimalSeparator
        }
    }

    fun formatCurrency(
        number: Number,
        locale: Locale = Locale.getDefault(),
        currencyCode: String? = null
    ): String {
        // Currency.getInstance throws IllegalArgumentException for an unknown code. Without a
        // code, the locale's own currency is used.
        val formatter = NumberFormat.getCurrencyInstance(locale)
        if (currencyCode != null) {
            formatter.currency = Currency.getInstance(currencyCode)
        }
        return formatter.format(number)
    }

    fun formatNumber(
        number: Number,
        locale: Locale = Locale.getDefault(),
        minFractionDigits: Int = 0,
        maxFractionDigits: Int = 3
    ): String {
        // NumberFormat rounds half-even by default, so 1234.5675 in Locale.US with the defaults
        // gives "1,234.568". The minimum of zero fraction digits lets 2.50 print as "2.5".
        val formatter = NumberFormat.getNumberInstance(locale)
        formatter.minimumFractionDigits = minFractionDigits
        formatter.maximumFractionDigits = maxFractionDigits
        return formatter.format(number)
    }

    fun BigDecimal.formatNumber(
        locale: Locale = Locale.getDefault(),
        minFractionDigits: Int = 0,
        maxFractionDigits: Int = 3
    ): String {
        val formatter = NumberFormat.getNumberInstance(locale)
        formatter.minimumFractionDigits = minFractionDigits
        formatter.maximumFractionDigits = maxFractionDigits
        return formatter.format(toDouble())
    }

    fun formatNumberWithSpace(
        number: Number,
        roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
        scale: Int = 2
    ): String {
        val (groupingSeparator, decimalSeparator) = getCachedSeparators()

        // Locale.US only supplies the base symbols. Both separators are replaced with the
        // configured pair.
        val symbols = DecimalFormatSymbols(Locale.US).apply {
            this.groupingSeparator = groupingSeparator
            this.decimalSeparator = decimalSeparator
        }

        val pattern = buildString {
            append(StringDecoder.decode(14817))
            // '#' digits are optional, so with scale 2, 3.10 prints with one fraction digit. A
            // scale of zero or less adds no fractional part.
            if (scale > 0) {
                append(".")
                repeat(scale) { append("#") }
            }
        }

        val formatter = DecimalFormat(pattern, symbols)
        formatter.roundingMode = roundingMode
        return formatter.format(number)
    }

    fun formatNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ): String {
        // Going through toString accepts exponent forms such as "1.0E10". NaN or Infinity throw
        // NumberFormatException.
        val decimal = BigDecimal(value.toString())

        // Branches are tested from the top, and each threshold is also its divisor. Values below
        // the last threshold keep divisor ONE and an empty unit.
        val (divisor, unit) = when {
            decimal >= BigDecimal(StringDecoder.decode(14821)) -> BigDecimal(StringDecoder.decode(14821)) to StringDecoder.decode(4878)
            decimal >= BigDecimal(StringDecoder.decode(14822)) -> BigDecimal(StringDecoder.decode(14822)) to StringDecoder.decode(4820)
            decimal >= BigDecimal(StringDecoder.decode(9096)) -> BigDecimal(StringDecoder.decode(9096)) to StringDecoder.decode(4822)
            decimal >= BigDecimal(StringDecoder.decode(9090)) -> BigDecimal(StringDecoder.decode(9090)) to StringDecoder.decode(5364)
            else -> BigDecimal.ONE to ""
        }

        // toPlainString keeps the result out of exponent form after stripTrailingZeros. For
        // example, 100 would otherwise become "1E+2".
        val formattedValue = decimal.divide(divisor, scale, rounding).stripTrailingZeros().toPlainString()
        if (useThousandsSeparator) {
            // This resolves to the Number overload, which allows at most three fraction digits. A
            // scale above 3 is therefore rounded again here.
            return formatNumber(BigDecimal(formattedValue), locale) + unit
        }
        return formatNumberWithSpace(BigDecimal(formattedValue), rounding, scale) + unit
    }

    fun formatNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault()
    ): String {
        val decimal = BigDecimal(value.toString())

        // With RoundingMode.UNNECESSARY, this throws ArithmeticException whenever digits would be
        // dropped.
        val rounded = decimal.setScale(scale, rounding)

        // The maximum of three fraction digits still applies. For example, 1.23456 with scale 4
        // becomes 1.2346 and then "1.235" in Locale.US.
        return formatNumber(rounded, locale)
    }

    fun getCurrentNumberFormatLocale(): Locale {
        var currentLocale = Locale.getDefault()
        // Types 1 and 3 build the same locale. Type 5 and unknown values keep the default locale.
        when (MultiUserConfig.numberFormatSelected) {
            1 -> {
                currentLocale = Locale(StringDecoder.decode(12224), StringDecoder.decode(9088))
            }

            2 -> {
                currentLocale = Locale(StringDecoder.decode(12234), StringDecoder.decode(9711))
            }

            3 -> {
                currentLocale = Locale(StringDecoder.decode(12224), StringDecoder.decode(9088))
            }

            4 -> {
                currentLocale = Locale(StringDecoder.decode(12229), StringDecoder.decode(9461))
            }
        }

        return currentLocale
    }

    // Detects the format type from how the locale renders a sample number
    fun getCurrentNumberFormatType(locale: Locale = Locale.getDefault()): Int {
        val testNumber = 1234567.89
        val formatted = formatNumber(testNumber, locale)

        // The sample is formatted with at most three fraction digits, so it shows as ".89" or its
        // locale equivalent. Two patterns map to type 5, and any unmatched output is treated as
        // type 1.
        return when (formatted) {
            StringDecoder.decode(12807) -> 1
            StringDecoder.decode(12808) -> 2
            StringDecoder.decode(12809) -> 3
            StringDecoder.decode(12810) -> 4
            StringDecoder.decode(14824) -> 5
            StringDecoder.decode(12811) -> 5
            else -> 1
        }
    }


    fun parseFormattedNumberToBigDecimal(formattedString: String): BigDecimal {
        NumberFormat.getNumberInstance(
            if (UserConfig.isSupportMultiLocalFormat()) Locale.getDefault() else Locale.ENGLISH
        )
        return try {
            // Uses MultiUserConfig.currentDecimalFormatSymbols rather than getCachedSeparators.
            // The two sources can differ.
            val groupingSeparator = MultiUserConfig.currentDecimalFormatSymbols.groupingSeparator
            val decimalSeparator = MultiUserConfig.currentDecimalFormatSymbols.decimalSeparator
            // Grouping characters are removed before the decimal separator is replaced, so the
            // replacement text is never stripped by the removal.
            val cleanedText = formattedString.replace(groupingSeparator.toString(), "", true)
                .replace(decimalSeparator.toString(), StringDecoder.decode(897), false)
            BigDecimal(cleanedText)
        } catch (e: Exception) {
            e.printStackTrace()
            StringDecoder.decode(286).toBigDecimal()
        }
    }

    /**
     * EditText is a TextView. For EditText receivers Kotlin picks this more specific overload,
     * which goes through setText.
     */
    fun EditText.setFormattedNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ) {
        setText(
            formatNumberWithUnit(
                value, scale, rounding, useThousandsSeparator, locale
            )
        )
    }

    fun TextView.setFormattedNumberWithUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        useThousandsSeparator: Boolean = true,
        locale: Locale = Locale.getDefault()
    ) {
        text = formatNumberWithUnit(
            value, scale, rounding, useThousandsSeparator, locale
        )
    }

    fun EditText.setFormattedNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault()
    ) {
        setText(
            formatNumberWithoutUnit(
                value, scale, rounding, locale
            )
        )
    }

    fun TextView.setFormattedNumberWithoutUnit(
        value: Number,
        scale: Int = 2,
        rounding: RoundingMode = RoundingMode.HALF_EVEN,
        locale: Locale = Locale.getDefault()
    ) {
        text = formatNumberWithoutUnit(
            value, scale, rounding, locale
        )
    }

    fun String.trimTrailingZeros(): String {
        // Two regex passes run in order. The second removes whatever its pattern matches in the
        // output of the first.
        var trimmed = replace(Regex(StringDecoder.decode(14826)), StringDecoder.decode(14827))

        trimmed = trimmed.replace(Regex(StringDecoder.decode(14828)), "")

        return trimmed
    }
}
