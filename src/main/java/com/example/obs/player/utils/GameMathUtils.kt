package com.example.obs.player.utils

/**
 * Counting of bets: combinations, and straight picks over positions that must differ.
 */
object GameMathUtils {

    /** C(n, k): how many ways k of n picks can be chosen; 0 when k is out of 0..n. */
    @JvmStatic
    fun combination(n: Int, k: Int): Int {
        if (k < 0 || k > n) return 0
        var result = 1L
        for (i in 1..k) {
            result = result * (n - k + i) / i
        }
        return result.toInt()
    }

    /**
     * Adds to [out] every combination of [r] entries of arr[start until end], each joined by ",".
     * [tmp] holds the entries chosen so far, [index] how many.
     */
    @JvmStatic
    fun combinationStr(
        arr: Array<String?>,
        tmp: Array<String?>,
        start: Int,
        end: Int,
        index: Int,
        r: Int,
        out: MutableList<String>
    ) {
        if (index == r) {
            out.add(tmp.joinToString(","))
            return
        }
        var i = start
        while (i < end && end - i >= r - index) {
            tmp[index] = arr[i]
            combinationStr(arr, tmp, i + 1, end, index + 1, r, out)
            i++
        }
    }

    /** Pairs of one number from each position, the two numbers different. */
    @JvmStatic
    fun getTotalSize(first: List<Int>, second: List<Int>): Int =
        first.sumOf { a -> second.count { it != a } }

    /** Triples of one number from each position, all three numbers different. */
    @JvmStatic
    fun getTotalSize(first: List<Int>, second: List<Int>, third: List<Int>): Int =
        first.sumOf { a -> second.filter { it != a }.sumOf { b -> third.count { it != a && it != b } } }
}
