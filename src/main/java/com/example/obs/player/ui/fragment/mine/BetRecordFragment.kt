package com.example.obs.player.ui.fragment.mine

import androidx.fragment.app.Fragment

/**
 * The bet records of the game in view.
 */
class BetRecordFragment : Fragment()
