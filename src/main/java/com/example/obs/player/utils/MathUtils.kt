package com.example.obs.player.utils

import annotations.FloatLog
import com.StringDecoder
import com.drake.logcat.b_2
import com.example.obs.player.constant.MultiUserConfig
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * 金额精度阈值（不小于阈值时保留两位小数，否则三位）
 */
val threshold = StringDecoder.d(14359).toBigDecimalOrNull() ?: BigDecimal.ZERO


/**
 * 一百，用于金额乘除100
 */
val HUNDRED = BigDecimal(100)

/**
 * 自适应千单位常量
 */
val SEN = BigDecimal(1000)

/**
 * Index i means the value was divided by 1000 i times. Index 0 is empty, so values under 1000 get
 * no suffix.
 */
val NUMBER_UNITS =
    arrayOf(
        "",
        StringDecoder.d(5364),
        StringDecoder.d(4822),
        StringDecoder.d(4820),
        StringDecoder.d(4878),
        StringDecoder.d(5367),
        StringDecoder.d(5360)
    )

/**
 * 字符串金额相加
 */
fun String.addMoney(other: String): String {
    // The receiver is parsed strictly and throws on bad input; the argument is parsed leniently.
    return BigDecimal(this).add(other.toDecimal()).toString()
}

/**
 * 根据金额大小调整精度（不小于threshold保留两位，否则三位），并去除末尾零
 */
fun BigDecimal.coerceMoney(): BigDecimal {
    // abs() gives negative amounts the same precision as their positive values. stripTrailingZeros
    // can leave a negative scale (1200.00 becomes 1.2E+3), so print the result with toPlainString
    // rather than toString.
    return (if (this.abs() >= threshold) {
        this.setScale(2, RoundingMode.HALF_EVEN)
    } else {
        this.setScale(3, RoundingMode.HALF_EVEN)
    }).stripTrailingZeros()
}


fun Number.length(): Int {
    return this.toString().length
}

@Deprecated("慎用")
fun Number.multipleHundred(): BigDecimal {
    return BigDecimal(this.toString()).multiply(HUNDRED)
}

@Deprecated("慎用")
fun String.multipleHundred(): BigDecimal {
    return BigDecimal(this).multiply(HUNDRED)
}

@Deprecated("慎用")
fun BigDecimal.div(
    divisor: BigDecimal,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    scale: Int = 2
): BigDecimal {
    // compareTo ignores scale, so 0.00 counts as zero too. Division by zero is logged and returns
    // 0 instead of throwing.
    return if (divisor.compareTo(BigDecimal.ZERO) != 0) {
        this.divide(divisor, scale, roundingMode)
    } else {
        b_2.f(StringDecoder.d(14798) + this.toPlainString() + StringDecoder.d(14799) + divisor.toPlainString())
        BigDecimal.valueOf(0)
    }
}

/**
 * 比较值相等
 */
fun BigDecimal.isValueEquals(target: BigDecimal): Boolean {
    // Unlike equals, this treats 1.0 and 1.00 as equal.
    return compareTo(target) == 0
}

/**
 * 为0时返回elseValue（elseValue也为0时返回1）
 */
fun Double.nonZero(elseValue: Double = 1.0): Double {
    // The result is never 0, because a zero elseValue is replaced by 1.
    if (this == 0.toDouble()) {
        return if (elseValue == 0.toDouble()) {
            1.toDouble()
        } else {
            elseValue
        }
    }
    return this
}


/**
 * 金额除100（MathContext.DECIMAL64精度）
 */
@Deprecated("慎用")
@FloatLog
fun Number.divHundred(): BigDecimal {
    return BigDecimal(this.toString()).divide(HUNDRED, MathContext.DECIMAL64)
}

/**
 * 金额除100（MathContext.DECIMAL64精度）
 */
@Deprecated("慎用")
@FloatLog
fun String.divHundred(): BigDecimal {
    return this.toDecimal().divide(HUNDRED, MathContext.DECIMAL64)
}

/**
 * 金额除100（MathContext.DECIMAL64精度）
 */
fun BigDecimal.divHundred(): BigDecimal {
    return this.divide(HUNDRED, MathContext.DECIMAL64)
}

/**
 * 优化精度后的除法运算
 */
fun BigDecimal.divideWithHighPrecision(other: BigDecimal): BigDecimal {
    // DECIMAL128 stops 1/3 from throwing for a non-terminating quotient. A zero divisor still
    // throws.
    return this.divide(other, MathContext.DECIMAL128).stripTrailingZeros()
}

/**
 * 将 String 转换为 BigDecimal，处理异常情况
 *
 * @return 转换后的 BigDecimal
 */
fun String.toDecimal(): BigDecimal {
    // Any parse failure returns ZERO, so invalid text and "0" give the same result.
    return try {
        val cleaned = replace(StringDecoder.d(868), "")
        // 空白字符串使用默认值
        val input = if (cleaned.isBlank()) StringDecoder.d(286) else cleaned
        BigDecimal(input)
    } catch (e: Exception) {
        BigDecimal.ZERO  // 遇到异常时返回 0，避免崩溃
    }
}


/**
 * 精度调整统一入口
 */
fun BigDecimal.toServerBigDecimal(isMultiply100: Boolean = false): BigDecimal {
    val finalValue = if (isMultiply100) {
        multiply(BigDecimal(StringDecoder.d(4191))).setScale(6, RoundingMode.HALF_EVEN)
    } else {
        setScale(6, RoundingMode.HALF_EVEN)
    }
    return finalValue
}

fun BigDecimal.toServerValidString(isMultiply100: Boolean = false): String {
    val finalValue = this.toServerBigDecimal(isMultiply100)
    return finalValue.toValidZeroString()
}


/**
 * 格式化 BigDecimal，使其没有不必要的零
 *
 * @return 格式化后的字符串
 */
fun BigDecimal.toValidZeroString(): String {
    // After stripping, 100.000000 becomes 1E+2; toPlainString prints it as "100".
    return this.stripTrailingZeros().toPlainString() // 不使用科学计数法
}

// === 2. 高级格式化扩展函数 ===

/**
 * 带舍入模式&精度控制的金额格式化
 */
fun BigDecimal.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {
    // 根据模式调整数值
    val adjustedValue = when (mode) {
        CalculationMode.DivHundred -> this.divide(HUNDRED, MathContext.DECIMAL128)
        CalculationMode.MulHundred -> this.multiply(HUNDRED)
        else -> this
    }

    // 决策精度
    val targetScale = scale ?: if (adjustedValue.abs() >= threshold) 2 else 3

    // 应用舍入模式
    val displayValue = adjustedValue.setScale(targetScale, roundingMode)
    // The digit count is decided again on the rounded value, because rounding can carry a value
    // across the threshold.
    val digits = scale ?: if (displayValue.abs() < threshold) 3 else 2

    return NumberFormatUtils.formatNumberWithSpace(displayValue, roundingMode, digits)
}


/**
 * 带舍入模式&精度控制的金额格式化
 */
fun Number.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {
    return toString().formatMoney(mode, roundingMode, scale)
}

/**
 * 带舍入模式&精度控制的金额格式化
 */
fun String.formatMoney(
    mode: CalculationMode = CalculationMode.DivHundred,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN,
    scale: Int? = null
): String {
    val bd = BigDecimal(this)
    return bd.formatMoney(mode, roundingMode, scale)
}


/**
 * 将格式化后的数字字符串解析为BigDecimal
 */
fun String.parseFormattedNumberToBigDecimal(): BigDecimal {
    return NumberFormatUtils.parseFormattedNumberToBigDecimal(this)
}

/**
 * 格式化数字字符串，添加千分位分隔符
 */
fun String.formatNumberWithSpace(): String {
    // Only the empty string is handled; blank text still throws in BigDecimal.
    if (isEmpty()) return ""
    return NumberFormatUtils.formatNumberWithSpace(BigDecimal(this))
}

/**
 * 格式化数字字符串，添加千分位分隔符
 */
fun Number.formatNumberWithSpace(): String {
    return NumberFormatUtils.formatNumberWithSpace(this)
}



/**
 * 将字符串中的千位分隔符移除，转换为正常数字格式。
 * 例如，将 "1,234,567.89" 解析为 "1234567.89"。
 *
 * @return 返回去除千位分隔符后的字符串。
 */
fun String.removeThousandsSeparators(): String {
    return replace(
        MultiUserConfig.currentDecimalFormatSymbols.groupingSeparator.toString(), // 分隔符，例如逗号、点等
        "" // 替换为空字符串，移除分隔符
    ).let { if (it.isBlank()) StringDecoder.d(286) else it }
}


/**
 * 用于PK金币点数显示
 */
fun formatPkCoinPoint(num: String): String {
    val posVal = num.toDecimal()
    val units = NUMBER_UNITS

    if (!units.isEmpty()) {
        var unitIndex = 0
        var numValue = posVal

        for (i in 1..units.lastIndex) {
            if (numValue >= SEN) {
                numValue = numValue.divide(SEN, MathContext.DECIMAL128)
                unitIndex = i
            } else {
                break
            }
        }

        val unitStr = units[unitIndex]
        val decimalFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
        // Locale.ENGLISH fixes the grouping and decimal marks whatever the device locale is. DOWN
        // truncates to two places.
        val formattedNumber = decimalFormat.format(numValue.setScale(2, RoundingMode.DOWN))

        return "+$formattedNumber$unitStr"
    }

    throw UnsupportedOperationException(StringDecoder.d(14806))
}


/**
 * 用于余额、价格等的自适应金额显示
 * 规则: 大于1时修正精度，并在不小于1000时逐级除以1000附加单位；
 *       否则直接按金额格式化
 */
fun String.formatMoneyWithSuffix(needDivide100: Boolean): String {
    // This parse throws on blank or grouped input, unlike toDecimal on the next line. Values of 1
    // or less, including negatives, skip unit scaling.
    return if (BigDecimal(this) > BigDecimal.ONE) {
        // Dividing by 100 or 1 always terminates, so divide without a MathContext is exact here
        // (123456 becomes 1234.56).
        var bigDecimal = toDecimal().divide(if (needDivide100) HUNDRED else BigDecimal.ONE)
        // 根据金额大小进行精度修正
        bigDecimal = bigDecimal.coerceMoney()
        val units = NUMBER_UNITS
        if (!units.isEmpty()) {
            var unitIndex = 0
            var numValue = bigDecimal
            // Divide by 1000 while the value is at least 1000, up to the last unit. For example,
            // 1234567 becomes 1.234567 with unitIndex 2. Past the last unit the value stays at
            // 1000 or more.
            for (i in 1..units.lastIndex) {
                if (numValue >= SEN) {
                    numValue = numValue.divide(SEN, MathContext.DECIMAL128)
                    unitIndex = i
                } else {
                    break
                }
            }

            val unitStr = units[unitIndex]
            // Scaled values are truncated, so a suffixed figure is never rounded up to the next
            // whole amount.
            val result = if (bigDecimal >= SEN) {
                numValue.formatMoney(
                    CalculationMode.Normal,
                    RoundingMode.DOWN
                ) + unitStr
            } else {
                numValue.formatMoney(CalculationMode.Normal) + unitStr
            }
            result
        } else {
            throw UnsupportedOperationException(StringDecoder.d(14806))
        }
    } else {
        formatMoney(
            if (needDivide100)
                CalculationMode.DivHundred else CalculationMode.Normal
        )
    }
}
