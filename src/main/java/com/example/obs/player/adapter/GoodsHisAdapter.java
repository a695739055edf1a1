package com.example.obs.player.adapter;

import com.example.obs.player.R;
import com.example.obs.player.utils.LotteryUtil;

/**
 * The ball and card images of the draw history rows.
 */
public class GoodsHisAdapter {

    /** 时时彩 0–9 */
    public static final int[] SSC_RES_ID = {R.drawable.omwg_last_issue_ball_0, R.drawable.omwg_last_issue_ball_1,
            R.drawable.omwg_last_issue_ball_2, R.drawable.omwg_last_issue_ball_3, R.drawable.omwg_last_issue_ball_4,
            R.drawable.omwg_last_issue_ball_5, R.drawable.omwg_last_issue_ball_6, R.drawable.omwg_last_issue_ball_7,
            R.drawable.omwg_last_issue_ball_8, R.drawable.omwg_last_issue_ball_9};

    /** PK10 cars 1–10 */
    public static final int[] PKS_RES_ID = LotteryUtil.GAME_LOTTERY_PKS_RES_ID;

    /** 这吧 cards 0–35: four suits of nine */
    public static final int[][] this_bar_id = {
            {R.drawable.ic_thisbar_0_1, R.drawable.ic_thisbar_0_2, R.drawable.ic_thisbar_0_3, R.drawable.ic_thisbar_0_4,
                    R.drawable.ic_thisbar_0_5, R.drawable.ic_thisbar_0_6, R.drawable.ic_thisbar_0_7, R.drawable.ic_thisbar_0_8,
                    R.drawable.ic_thisbar_0_9},
            {R.drawable.ic_thisbar_1_1, R.drawable.ic_thisbar_1_2, R.drawable.ic_thisbar_1_3, R.drawable.ic_thisbar_1_4,
                    R.drawable.ic_thisbar_1_5, R.drawable.ic_thisbar_1_6, R.drawable.ic_thisbar_1_7, R.drawable.ic_thisbar_1_8,
                    R.drawable.ic_thisbar_1_9},
            {R.drawable.ic_thisbar_2_1, R.drawable.ic_thisbar_2_2, R.drawable.ic_thisbar_2_3, R.drawable.ic_thisbar_2_4,
                    R.drawable.ic_thisbar_2_5, R.drawable.ic_thisbar_2_6, R.drawable.ic_thisbar_2_7, R.drawable.ic_thisbar_2_8,
                    R.drawable.ic_thisbar_2_9},
            {R.drawable.ic_thisbar_3_1, R.drawable.ic_thisbar_3_2, R.drawable.ic_thisbar_3_3, R.drawable.ic_thisbar_3_4,
                    R.drawable.ic_thisbar_3_5, R.drawable.ic_thisbar_3_6, R.drawable.ic_thisbar_3_7, R.drawable.ic_thisbar_3_8,
                    R.drawable.ic_thisbar_3_9},
    };
}
