package com.example.obs.player.utils

import com.StringDecoder

/**
 * Cards and results of the card games as text: a card number 1 to 52 runs through the ranks
 * A to K of each suit in turn.
 */
object GameIconUtils {

    private val RANKS = listOf("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K")
    private val SUITS = listOf("♠", "♥", "♣", "♦")

    fun getPokerWord(card: Int): String = word(card, true)

    private fun word(card: Int, withSuit: Boolean): String {
        val index = (card - 1).mod(52)
        return RANKS[index % 13] + if (withSuit) SUITS[index / 13] else ""
    }

    /** The cards of a result (numbers split by d(868)), each as its rank, with its suit if asked. */
    private fun cards(winNumber: String, withSuit: Boolean): CharSequence =
        winNumber.split(StringDecoder.d(868)).mapNotNull { it.trim().toIntOrNull() }
            .joinToString(StringDecoder.d(1225)) { word(it, withSuit) }

    fun getDragonTiger(winNumber: String, withSuit: Boolean) = cards(winNumber, withSuit)

    fun getBaiJia(winNumber: String, withSuit: Boolean) = cards(winNumber, withSuit)

    fun getBlackJack(winNumber: String, withSuit: Boolean) = cards(winNumber, withSuit)

    fun getDouble(winNumber: String, withSuit: Boolean) = cards(winNumber, withSuit)

    /** The multiplier the round crashed at. */
    fun getCrash(winNumber: String, withSuit: Boolean): CharSequence = winNumber.trim() + "x"
}
