package com.example.obs.player.utils

/** How formatMoney scales an amount first: divided by 100, times 100, or as it is. */
enum class CalculationMode {
    Normal, DivHundred, MulHundred
}
