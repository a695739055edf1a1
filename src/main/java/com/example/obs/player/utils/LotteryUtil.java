/*
 * Builds the small Android views that show one draw result for many lottery-style games, plus
 * lookups that turn a drawn value into a drawable. Both loadLotteryNum and loadLotteryNumBig
 * compare a show-type string against strings returned by decode. Each inflates the matching layout
 * without a parent, reaches its bound views through a ViewDataBindingViewHolder, splits the result
 * string on the separator from decode(868) and fills the slots in order. The slot helpers
 * (toRealNumber, getSelectPair, getBallColor, showProductImage, macthYuxiaxieImg, setCqxyncImage,
 * setPinBallRaceImage) keep no state; the only shared data are the constant drawable tables here
 * and in GoodsHisAdapter, indexed by parsed values. Every returned view is detached, so the caller
 * attaches it, and null comes back when no branch applies.
 */
package com.example.obs.player.utils;

import static com.StringDecoder.decode;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drake.logcat.LogUtils;
import com.example.obs.player.R;
import com.example.obs.player.adapter.GoodsHisAdapter;
import com.example.obs.player.adapter.ViewDataBindingViewHolder;
import com.example.obs.player.constant.GameConstant;
import com.example.obs.player.databinding.CockfightingWinNumBinding;
import com.example.obs.player.databinding.LotteryBigHisLhcItemBinding;
import com.example.obs.player.databinding.LotteryHisBjkl8ItemBinding;
import com.example.obs.player.databinding.LotteryHisCqxyncItemBinding;
import com.example.obs.player.databinding.LotteryHisEuropeRouletteBinding;
import com.example.obs.player.databinding.LotteryHisGloItemBinding;
import com.example.obs.player.databinding.LotteryHisGuangxiItemBinding;
import com.example.obs.player.databinding.LotteryHisHunanItemBinding;
import com.example.obs.player.databinding.LotteryHisKsItemBinding;
import com.example.obs.player.databinding.LotteryHisLhcItemBinding;
import com.example.obs.player.databinding.LotteryHisPcddItemBinding;
import com.example.obs.player.databinding.LotteryHisPinballRaceItemBinding;
import com.example.obs.player.databinding.LotteryHisPksItemBinding;
import com.example.obs.player.databinding.LotteryHisSlotmachineItemBinding;
import com.example.obs.player.databinding.LotteryHisSscItemBinding;
import com.example.obs.player.databinding.LotteryHisTbItemBinding;
import com.example.obs.player.databinding.LotteryHisThisbarItemBinding;
import com.example.obs.player.databinding.LotteryHisTreasureExpertItemBinding;
import com.example.obs.player.databinding.LotteryHisXocDiaItemBinding;
import com.example.obs.player.databinding.LotteryHisYnItemBinding;
import com.example.obs.player.databinding.LotteryHisYxxItemBinding;
import com.example.obs.player.databinding.LotteryLastIssueOmwgItemBinding;

/**
 * Holds only static members and static final tables, so no state survives between calls.
 */
public class LotteryUtil {

    /**
     * The 18 red pockets, scanned linearly by getBallColor. Together with europeanRouletteBlack
     * below, the two arrays list each number from 1 to 36 exactly once.
     */
    public static final int[] europeanRouletteRed = {1, 3, 5, 7, 9, 12, 14, 16, 18,
            19, 21, 23, 25, 27, 30, 32, 34, 36};
    /**
     * The 18 black pockets. getBallColor does not read this array: it returns the black drawable
     * for any nonzero number not found in europeanRouletteRed, including values above 36 and
     * negative values.
     */
    public static final int[] europeanRouletteBlack = {2, 4, 6, 8, 10, 11, 13, 15,
            17, 20, 22, 24, 26, 28, 29, 31, 33, 35};
    /**
     * Seven slot-machine symbol drawables in a fixed order. getViewByTypeSixteen reads entry value
     * - 1, so only drawn values 1 to 7 resolve; for example, 7 selects the last entry. Reordering
     * the entries changes which symbol each drawn value shows.
     */
    public static final int[] SL_RES_ID = new int[]{
            R.drawable.ic_slotmachine_litchi,
            R.drawable.ic_slotmachine_banana,
            R.drawable.ic_slotmachine_pear,
            R.drawable.ic_slotmachine_watermalen,
            R.drawable.ic_slotmachine_strawberry,
            R.drawable.ic_slotmachine_bells,
            R.drawable.ic_slotmachine_7,
    };

    /**
     * Ten drawables in a fixed order, so valid indices run from 0 to 9.
     */
    public static final int[] GAME_LOTTERY_PKS_RES_ID = {R.drawable.ic_pks_game_lottery_1, R.drawable.ic_pks_game_lottery_2,
            R.drawable.ic_pks_game_lottery_3, R.drawable.ic_pks_game_lottery_4, R.drawable.ic_pks_game_lottery_5,
            R.drawable.ic_pks_game_lottery_6, R.drawable.ic_pks_game_lottery_7, R.drawable.ic_pks_game_lottery_8,
            R.drawable.ic_pks_game_lottery_9, R.drawable.ic_pks_game_lottery_10};

    /**
     * Seven treasure drawables. The treasure branch of loadLotteryNumBig reads entry value - 1, so
     * each of its fields must parse to 1..7; for example, "3" selects the third drawable.
     */
    public static final int[] GAME_TREASUTE_ID = {R.drawable.ic_treasure_1, R.drawable.ic_treasure_2,
            R.drawable.ic_treasure_3, R.drawable.ic_treasure_4, R.drawable.ic_treasure_5,
            R.drawable.ic_treasure_6, R.drawable.ic_treasure_7};

    /**
     * Picks a roulette pocket background. 0 gives the green circle, a number in
     * europeanRouletteRed gives the red drawable, and every other value gives the black drawable.
     * For example, 19 is found at index 9 of the red list and gets red, 20 is not found and gets
     * black, and 37 also falls through to black.
     */
    public static int getBallColor(int number) {
        if (number == 0) {
            return R.drawable.shape_game_green_circle_bg;
        }
        // The scan stops at the first match. Because the list has no duplicates, a linear search
        // gives the same answer as any other lookup.
        for (int i = 0; i < europeanRouletteRed.length; i++) {
            if (number == europeanRouletteRed[i]) {
                // The red case returns ic_xoc_dia_red, the same drawable getViewByTypeSeventeen
                // uses for a 0 field. Editing that drawable changes both views.
                return R.drawable.ic_xoc_dia_red;
            }
        }
        return R.drawable.ic_europe_roulette_black;
    }

    /**
     * Four inclusive ranges of nine values each, covering 0 to 35 with no gaps or overlap.
     * getSelectPair turns a card number into the index of its range and its offset within that
     * range.
     */
    private static final Pair<Integer, Integer>[] cardRangeArray = new Pair[]{
            new Pair<>(0, 8),
            new Pair<>(9, 17),
            new Pair<>(18, 26),
            new Pair<>(27, 35),
    };

    /**
     * Maps a card number to a row and column of GoodsHisAdapter.this_bar_id by finding its range
     * in cardRangeArray. Numbers outside 0 to 35, negatives included, match no range and give
     * null. getViewByTypeFifteen replaces that null with this_bar_id[0][0].
     */
    public static Pair<Integer, Integer> getSelectPair(int cardNum) {

        // Ranges are scanned in order. Since they do not overlap, the first hit is the only
        // possible one.
        for (int i = 0; i < cardRangeArray.length; i++) {
            Pair<Integer, Integer> pair = cardRangeArray[i];
            if (cardNum >= pair.first && cardNum <= pair.second) {
                // The first range starts at 0, so cardNum % pair.first would divide by zero there
                // and throw ArithmeticException. In that range the number itself already is the
                // offset.
                if (i == 0) {
                    return new Pair<>(i, cardNum);
                } else {
                    // In each later range cardNum is below twice the range start, so the remainder
                    // equals cardNum minus the start and always lands in 0 to 8. For example, 20
                    // is in 18..26 and 20 % 18 = 2, giving (2, 2). Likewise 35 % 27 = 8 gives (3,
                    // 8), and 9 % 9 = 0 gives (1, 0).
                    return new Pair<>(i, cardNum % pair.first);
                }
            }
        }
        return null;
    }

    /**
     * Parses one drawn value to an int for use as a table index or for display. Null or empty
     * input gives 0. Other input is trimmed, and a two-character value whose first character
     * equals the string from decode(286) is cut to its second character. The rest goes to
     * Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    public static int toRealNumber(String snum) {
        // TextUtils.isEmpty already covers both null and zero length. A string of only spaces
        // passes this check, trims to empty and then throws in parseInt.
        if (TextUtils.isEmpty(snum) || snum.length() == 0) {
            return 0;
        }
        String sNum = snum.trim();
        // Only values of exactly two characters after trimming are checked. A one-character value,
        // or a longer one, keeps its first character whatever it is.
        if (sNum.length() == 2) {
            char c = sNum.charAt(0);
            if (decode(286).equals(String.valueOf(c))) {
                sNum = sNum.substring(1);
            }
        }
        return Integer.parseInt(sNum);
    }

    /**
     * 用于动态设置UI的方法
     *
     * @param gameType        游戏类型
     * @param trendResultStr  开奖号码
     * @param includesIsThree 是否在视频中
     * @param showType        界面显示类型
     */
    public static View loadLotteryNum(Context context, String showType,
                                      String trendResultStr, boolean includesIsThree,
                                      String gameType) {
        // Chooses one layout by comparing showType with decoded strings in a fixed order, and
        // returns the filled view. It returns null when an argument is null, when no branch
        // matches, or when a branch's inner gameType check matches nothing. Branches treat short
        // input differently: some test the field count before each slot, while others index fixed
        // positions and throw ArrayIndexOutOfBoundsException when the split yields too few fields.
        View result = null;
        if (context == null || showType == null || trendResultStr == null || gameType == null) {
            return result;
        } else if (decode(1176).equals(showType)) {
            // Up to seven fields, each shown as text with a background chosen from its value by
            // GetBgFormNum.getLhcBgFromNum. Fields past the seventh are ignored.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_lhc_item, null, false);
            ViewDataBindingViewHolder<LotteryHisLhcItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            // Every branch of both loader methods splits on this same separator. String.split
            // drops trailing empty fields, so a trailing separator adds no empty slot.
            String[] trendResult = trendResultStr.split(decode(868));
            int length = trendResult.length;
            // Each slot is guarded by the field count, so a result with two fields fills num1 and
            // num2 and leaves num3 to num7 as inflated.
            if (length >= 1) {
                holder.binding.num1.setText(trendResult[0]);
                holder.binding.num1.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[0])));
            }
            if (length >= 2) {
                holder.binding.num2.setText(trendResult[1]);
                holder.binding.num2.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[1])));
            }
            if (length >= 3) {
                holder.binding.num3.setText(trendResult[2]);
                holder.binding.num3.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[2])));
            }
            if (length >= 4) {
                holder.binding.num4.setText(trendResult[3]);
                holder.binding.num4.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[3])));
            }
            if (length >= 5) {
                holder.binding.num5.setText(trendResult[4]);
                holder.binding.num5.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[4])));
            }
            if (length >= 6) {
                holder.binding.num6.setText(trendResult[5]);
                holder.binding.num6.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[5])));
            }
            if (length >= 7) {
                holder.binding.num7.setText(trendResult[6]);
                holder.binding.num7.setBackground(context.getResources()
                        .getDrawable(GetBgFormNum.getLhcBgFromNum(trendResult[6])));
            }
            // includesIsThree only changes the text colour of the jia view, to the colour
            // Color.parseColor reads from the string given by decode(10317). When it is false, the
            // layout's own colour stays.
            if (includesIsThree) {
                holder.binding.jia.setTextColor(Color.parseColor(decode(10317)));
            }
        } else if (decode(1744).equals(showType)) {
            // Shows five digits as images only. Each slot's text is cleared, and its background is
            // GoodsHisAdapter.SSC_RES_ID at the 0-based value from toRealNumber, so "7" selects
            // index 7. Five fields are read with no count check, so fewer throws
            // ArrayIndexOutOfBoundsException.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ssc_item, null, false);
            ViewDataBindingViewHolder<LotteryHisSscItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            holder.binding.num1.setText("");
            holder.binding.num2.setText("");
            holder.binding.num3.setText("");
            holder.binding.num4.setText("");
            holder.binding.num5.setText("");
            holder.binding.num1.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[0])]);
            holder.binding.num2.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[1])]);
            holder.binding.num3.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[2])]);
            holder.binding.num4.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[3])]);
            holder.binding.num5.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[4])]);
        } else if (decode(3125).equals(showType)) {//显示pks
            // Up to ten fields, each 1-based: toRealNumber(value) - 1 indexes
            // GoodsHisAdapter.PKS_RES_ID. An empty field parses to 0 and gives index -1, which
            // throws.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_pks_item, null, false);
            ViewDataBindingViewHolder<LotteryHisPksItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            if (trendResult.length > 0) {
                // For example, a field "3" parses to 3 and gives index 2, the third drawable.
                holder.binding.num1.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[0]) - 1]);
            }
            if (trendResult.length > 1) {
                holder.binding.num2.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[1]) - 1]);
            }
            if (trendResult.length > 2) {
                holder.binding.num3.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[2]) - 1]);
            }
            if (trendResult.length > 3) {
                holder.binding.num4.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[3]) - 1]);
            }
            if (trendResult.length > 4) {
                holder.binding.num5.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[4]) - 1]);
            }
            if (trendResult.length > 5) {
                holder.binding.num6.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[5]) - 1]);
            }
            if (trendResult.length > 6) {
                holder.binding.num7.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[6]) - 1]);
            }
            if (trendResult.length > 7) {
                holder.binding.num8.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[7]) - 1]);
            }
            if (trendResult.length > 8) {
                holder.binding.num9.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[8]) - 1]);
            }
            if (trendResult.length > 9) {
                holder.binding.num10.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[9]) - 1]);
            }
        } else if (decode(3119).equals(showType)) {
            // Within this show type the layout depends on gameType. Two game types use picture
            // slots, three use the eight-number text layout and one uses the five-number text
            // layout. Any other game type leaves result null.
            if (gameType.equals(decode(7193)) || gameType.equals(decode(7188))) {
                // Eight fields are required, each mapped to a picture by setCqxyncImage. A field
                // that matches none of its names leaves that slot's image as inflated.
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_cqxync_item, null, false);
                ViewDataBindingViewHolder<LotteryHisCqxyncItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                setCqxyncImage(holder.binding.num1, trendResult[0]);
                setCqxyncImage(holder.binding.num2, trendResult[1]);
                setCqxyncImage(holder.binding.num3, trendResult[2]);
                setCqxyncImage(holder.binding.num4, trendResult[3]);
                setCqxyncImage(holder.binding.num5, trendResult[4]);
                setCqxyncImage(holder.binding.num6, trendResult[5]);
                setCqxyncImage(holder.binding.num7, trendResult[6]);
                setCqxyncImage(holder.binding.num8, trendResult[7]);
            } else if (gameType.equals(decode(7192)) || gameType.equals(decode(7191))
                    || gameType.equals(decode(7189))) {
                // Eight fields are shown as text in num21..num28, with no count check.
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_hunan_item, null, false);
                ViewDataBindingViewHolder<LotteryHisHunanItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                holder.binding.num21.setText(trendResult[0]);
                holder.binding.num22.setText(trendResult[1]);
                holder.binding.num23.setText(trendResult[2]);
                holder.binding.num24.setText(trendResult[3]);
                holder.binding.num25.setText(trendResult[4]);
                holder.binding.num26.setText(trendResult[5]);
                holder.binding.num27.setText(trendResult[6]);
                holder.binding.num28.setText(trendResult[7]);
            } else if (gameType.equals(decode(7190))) {
                // Five fields are shown as text in num21..num25, with no count check.
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_guangxi_item, null, false);
                ViewDataBindingViewHolder<LotteryHisGuangxiItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                holder.binding.num21.setText(trendResult[0]);
                holder.binding.num22.setText(trendResult[1]);
                holder.binding.num23.setText(trendResult[2]);
                holder.binding.num24.setText(trendResult[3]);
                holder.binding.num25.setText(trendResult[4]);
            }
        } else if (decode(3126).equals(showType)) {//pcdd类型的数据
            // The four slots are filled only when the split yields at least four fields. With
            // fewer, the view comes back with the layout's default text; extra fields are ignored.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_pcdd_item, null, false);
            ViewDataBindingViewHolder<LotteryHisPcddItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] str_ssc = trendResultStr.split(decode(868));
            if (str_ssc.length >= 4) {
                holder.binding.num1.setText(str_ssc[0]);
                holder.binding.num2.setText(str_ssc[1]);
                holder.binding.num3.setText(str_ssc[2]);
                holder.binding.num4.setText(str_ssc[3]);
            }
        } else if (decode(3120).equals(showType)) {// 快三
            // Up to three values are mapped to pictures by showProductImage, which hides any slot
            // whose value it does not recognise.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ks_item, null, false);
            ViewDataBindingViewHolder<LotteryHisKsItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] ks = trendResultStr.split(decode(868));
            if (ks.length > 0) {
                showProductImage(holder.binding.num1, ks[0]);
            }
            if (ks.length > 1) {
                showProductImage(holder.binding.num2, ks[1]);
            }
            if (ks.length > 2) {
                showProductImage(holder.binding.num3, ks[2]);
            }
        } else if (decode(1216).equals(showType)) {
            // Twenty fields fill two rows: fields 0-9 go to num1..num10 and fields 10-19 go to
            // num21..num29 and then num210.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_bjkl8_item, null, false);
            ViewDataBindingViewHolder<LotteryHisBjkl8ItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] str_bjkl8 = trendResultStr.split(decode(868));
            // The 20-field guard is all-or-nothing: a result with 19 fields leaves every slot as
            // inflated.
            if (str_bjkl8.length >= 20) {
                holder.binding.num1.setText(str_bjkl8[0]);
                holder.binding.num2.setText(str_bjkl8[1]);
                holder.binding.num3.setText(str_bjkl8[2]);
                holder.binding.num4.setText(str_bjkl8[3]);
                holder.binding.num5.setText(str_bjkl8[4]);
                holder.binding.num6.setText(str_bjkl8[5]);
                holder.binding.num7.setText(str_bjkl8[6]);
                holder.binding.num8.setText(str_bjkl8[7]);
                holder.binding.num9.setText(str_bjkl8[8]);
                holder.binding.num10.setText(str_bjkl8[9]);
                holder.binding.num21.setText(str_bjkl8[10]);
                holder.binding.num22.setText(str_bjkl8[11]);
                holder.binding.num23.setText(str_bjkl8[12]);
                holder.binding.num24.setText(str_bjkl8[13]);
                holder.binding.num25.setText(str_bjkl8[14]);
                holder.binding.num26.setText(str_bjkl8[15]);
                holder.binding.num27.setText(str_bjkl8[16]);
                holder.binding.num28.setText(str_bjkl8[17]);
                holder.binding.num29.setText(str_bjkl8[18]);
                holder.binding.num210.setText(str_bjkl8[19]);
            }
        } else if (decode(3121).equals(showType)) {
            // Reuses the SSC layout, but shows the five fields as plain text instead of the image
            // backgrounds set by the branch for decode(1744).
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ssc_item, null, false);
            ViewDataBindingViewHolder<LotteryHisSscItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] str_ssc = trendResultStr.split(decode(868));
            holder.binding.num1.setText(str_ssc[0]);
            holder.binding.num2.setText(str_ssc[1]);
            holder.binding.num3.setText(str_ssc[2]);
            holder.binding.num4.setText(str_ssc[3]);
            holder.binding.num5.setText(str_ssc[4]);
        } else if (decode(3122).equals(showType)) {
            // Within this show type gameType picks the layout. One value gives three
            // showProductImage slots, another gives three macthYuxiaxieImg slots, and any other
            // value falls to the YN digit layout.
            if (decode(7197).equals(gameType)) {//动态加载栏目TB布局
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_tb_item, null, false);
                ViewDataBindingViewHolder<LotteryHisTbItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] ks = trendResultStr.split(decode(868));
                if (ks.length > 0) {
                    showProductImage(holder.binding.num1, ks[0]);
                }
                if (ks.length > 1) {
                    showProductImage(holder.binding.num2, ks[1]);
                }
                if (ks.length > 2) {
                    showProductImage(holder.binding.num3, ks[2]);
                }
            } else if (decode(7198).equals(gameType)) {//动态加载栏目YXX布局
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_yxx_item, null, false);
                ViewDataBindingViewHolder<LotteryHisYxxItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] ks = trendResultStr.split(decode(868));
                if (ks.length > 0) {
                    // No text view or result string is passed, so macthYuxiaxieImg only sets the
                    // picture.
                    macthYuxiaxieImg(holder.binding.num1, null, String.valueOf(ks[0]), null);
                }
                if (ks.length > 1) {
                    macthYuxiaxieImg(holder.binding.num2, null, String.valueOf(ks[1]), null);
                }
                if (ks.length > 2) {
                    macthYuxiaxieImg(holder.binding.num3, null, String.valueOf(ks[2]), null);
                }
            } else {//动态加载栏目YN布局
                // Any gameType other than the two above lands here, so this is the default layout
                // for this show type.
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_yn_item, null, false);
                ViewDataBindingViewHolder<LotteryHisYnItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] ks = trendResultStr.split(decode(868));
                // Only the first field is used, and it is read character by character. Each
                // character becomes a 0-based index into GoodsHisAdapter.SSC_RES_ID. For example,
                // a first field "407" sets ivNum1 to entry 4, ivNum2 to entry 0 and ivNum3 to
                // entry 7, and leaves ivNum4 and ivNum5 as inflated. A non-digit character throws
                // NumberFormatException.
                char[] input = ks[0].toCharArray();
                if (input.length >= 1) {
                    holder.binding.ivNum1.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[0]))]);
                }
                if (input.length >= 2) {
                    holder.binding.ivNum2.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[1]))]);
                }
                if (input.length >= 3) {
                    holder.binding.ivNum3.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[2]))]);
                }
                if (input.length >= 4) {
                    holder.binding.ivNum4.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[3]))]);
                }
                if (input.length >= 5) {
                    holder.binding.ivNum5.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[4]))]);
                }
            }
        } else if (decode(7495).equals(showType)) {
            // omwg只保留最近1场的开奖结果
            result = LayoutInflater.from(context).inflate(R.layout.lottery_last_issue_omwg_item, null, false);
            ViewDataBindingViewHolder<LotteryLastIssueOmwgItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] ks = trendResultStr.trim().split(decode(868));
            // The whole string is trimmed before the split, so leading spaces are accepted. A
            // non-numeric first field still throws NumberFormatException, and only that first
            // field is used.
            int res = Integer.parseInt(ks[0]);

            // Values 0 and 5 show the second colour ball; every other value hides it.
            boolean showIvColor2 = res == 0 || res == 5;
            holder.binding.ivColor2.setVisibility(showIvColor2 ? View.VISIBLE : View.GONE);
            // Odd values get the green ball and even values the red one. For example, 5 gives
            // green plus the visible second ball, 0 gives red plus the second ball, and 8 gives
            // red alone. A negative odd value has remainder -1 and so gets red.
            if (res % 2 == 1) {
                holder.binding.ivColor1.setImageResource(R.drawable.prize_green_ball);
            } else {
                holder.binding.ivColor1.setImageResource(R.drawable.prize_red_ball);
            }
            // Only 0 to 9 have a number image; any other value leaves ivNum as inflated.
            if (res == 0) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_0);
            } else if (res == 1) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_1);
            } else if (res == 2) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_2);
            } else if (res == 3) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_3);
            } else if (res == 4) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_4);
            } else if (res == 5) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_5);
            } else if (res == 6) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_6);
            } else if (res == 7) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_7);
            } else if (res == 8) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_8);
            } else if (res == 9) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_9);
            }
        } else if (decode(14442).equals(showType)) {// 全球彩的布局
            // Reads up to six characters of the first field as digits into ivNum0..ivNum5. The
            // per-character lookup is the same as in the YN layout, but it starts at ivNum0; later
            // fields are ignored.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_glo_item, null, false);
            ViewDataBindingViewHolder<LotteryHisGloItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] ks = trendResultStr.split(decode(868));
            char[] input = ks[0].toCharArray();
            if (input.length >= 1) {
                holder.binding.ivNum0.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[0]))]);
            }
            if (input.length >= 2) {
                holder.binding.ivNum1.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[1]))]);
            }
            if (input.length >= 3) {
                holder.binding.ivNum2.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[2]))]);
            }
            if (input.length >= 4) {
                holder.binding.ivNum3.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[3]))]);
            }
            if (input.length >= 5) {
                holder.binding.ivNum4.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[4]))]);
            }
            if (input.length >= 6) {
                holder.binding.ivNum5.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[5]))]);
            }
        } else if (decode(14443).equals(showType) || decode(14444).equals(showType)) {
            // Both show types share the YN layout. Unlike the YN case above, a sixth character is
            // also shown, by making ivNum6 visible.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_yn_item, null, false);
            ViewDataBindingViewHolder<LotteryHisYnItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] ks = trendResultStr.split(decode(868));
            char[] input = ks[0].toCharArray();
            if (input.length >= 1) {
                holder.binding.ivNum1.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[0]))]);
            }
            if (input.length >= 2) {
                holder.binding.ivNum2.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[1]))]);
            }
            if (input.length >= 3) {
                holder.binding.ivNum3.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[2]))]);
            }
            if (input.length >= 4) {
                holder.binding.ivNum4.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[3]))]);
            }
            if (input.length >= 5) {
                holder.binding.ivNum5.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[4]))]);
            }
            // ivNum6 is made visible only here. With five or fewer characters it keeps whatever
            // visibility the layout declares.
            if (input.length >= 6) {
                holder.binding.ivNum6.setVisibility(View.VISIBLE);
                holder.binding.ivNum6.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(String.valueOf(input[5]))]);
            }
        }

        // Every branch ends here. result is still null when showType matched no branch, so callers
        // must check it before adding it to a parent.
        return result;
    }

    /**
     * Fuller variant of loadLotteryNum, without the includesIsThree flag. It returns null for the
     * three character-based show types from decode(14442), decode(14443) and decode(14444). It
     * adds branches for more game kinds plus a numeric fallback on showType. Several branches that
     * loadLotteryNum guards by field count read fixed positions here.
     */
    public static View loadLotteryNumBig(Context context, String showType, String trendResultStr, String gameType) {
        View result = null;
        // Any null argument returns null before anything is inflated.
        if (context == null || showType == null || trendResultStr == null || gameType == null) {
            return result;
        } else if (decode(1176).equals(showType)) {
            // Uses the bigger layout and takes backgrounds as resource ids from
            // GetBgFormNum.getLhcCheckedBgFromNumber2. It reads exactly seven fields with no count
            // check.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_big_his_lhc_item, null, false);
            ViewDataBindingViewHolder<LotteryBigHisLhcItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            holder.binding.num1.setText(trendResult[0]);
            holder.binding.num2.setText(trendResult[1]);
            holder.binding.num3.setText(trendResult[2]);
            holder.binding.num4.setText(trendResult[3]);
            holder.binding.num5.setText(trendResult[4]);
            holder.binding.num6.setText(trendResult[5]);
            holder.binding.num7.setText(trendResult[6]);
            holder.binding.num1.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[0]));
            holder.binding.num2.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[1]));
            holder.binding.num3.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[2]));
            holder.binding.num4.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[3]));
            holder.binding.num5.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[4]));
            holder.binding.num6.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[5]));
            holder.binding.num7.setBackgroundResource(GetBgFormNum.getLhcCheckedBgFromNumber2(trendResult[6]));
        } else if (decode(1744).equals(showType)) {
            // Same image-only digit row as in loadLotteryNum: text is cleared and backgrounds come
            // from SSC_RES_ID at the 0-based parsed value.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ssc_item, null, false);
            ViewDataBindingViewHolder<LotteryHisSscItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            holder.binding.num1.setText("");
            holder.binding.num2.setText("");
            holder.binding.num3.setText("");
            holder.binding.num4.setText("");
            holder.binding.num5.setText("");
            holder.binding.num1.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[0])]);
            holder.binding.num2.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[1])]);
            holder.binding.num3.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[2])]);
            holder.binding.num4.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[3])]);
            holder.binding.num5.setBackgroundResource(GoodsHisAdapter.SSC_RES_ID[LotteryUtil.toRealNumber(trendResult[4])]);
        } else if (decode(3125).equals(showType)) {//显示pks
            // Up to ten 1-based values, each minus one into GoodsHisAdapter.PKS_RES_ID, exactly as
            // in loadLotteryNum.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_pks_item, null, false);
            ViewDataBindingViewHolder<LotteryHisPksItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            if (trendResult.length > 0) {
                holder.binding.num1.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[0]) - 1]);
            }
            if (trendResult.length > 1) {
                holder.binding.num2.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[1]) - 1]);
            }
            if (trendResult.length > 2) {
                holder.binding.num3.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[2]) - 1]);
            }
            if (trendResult.length > 3) {
                holder.binding.num4.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[3]) - 1]);
            }
            if (trendResult.length > 4) {
                holder.binding.num5.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[4]) - 1]);
            }
            if (trendResult.length > 5) {
                holder.binding.num6.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[5]) - 1]);
            }
            if (trendResult.length > 6) {
                holder.binding.num7.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[6]) - 1]);
            }
            if (trendResult.length > 7) {
                holder.binding.num8.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[7]) - 1]);
            }
            if (trendResult.length > 8) {
                holder.binding.num9.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[8]) - 1]);
            }
            if (trendResult.length > 9) {
                holder.binding.num10.setBackgroundResource(GoodsHisAdapter.PKS_RES_ID[toRealNumber(trendResult[9]) - 1]);
            }
        } else if (decode(3119).equals(showType)) {
            // Same gameType split as in loadLotteryNum; an unmatched gameType again leaves result
            // null.
            if (gameType.equals(decode(7193)) || gameType.equals(decode(7188))) {
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_cqxync_item, null, false);
                ViewDataBindingViewHolder<LotteryHisCqxyncItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                setCqxyncImage(holder.binding.num1, trendResult[0]);
                setCqxyncImage(holder.binding.num2, trendResult[1]);
                setCqxyncImage(holder.binding.num3, trendResult[2]);
                setCqxyncImage(holder.binding.num4, trendResult[3]);
                setCqxyncImage(holder.binding.num5, trendResult[4]);
                setCqxyncImage(holder.binding.num6, trendResult[5]);
                setCqxyncImage(holder.binding.num7, trendResult[6]);
                setCqxyncImage(holder.binding.num8, trendResult[7]);
            } else if (gameType.equals(decode(7192)) || gameType.equals(decode(7191))
                    || gameType.equals(decode(7189))) {
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_hunan_item, null, false);
                ViewDataBindingViewHolder<LotteryHisHunanItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                holder.binding.num21.setText(trendResult[0]);
                holder.binding.num22.setText(trendResult[1]);
                holder.binding.num23.setText(trendResult[2]);
                holder.binding.num24.setText(trendResult[3]);
                holder.binding.num25.setText(trendResult[4]);
                holder.binding.num26.setText(trendResult[5]);
                holder.binding.num27.setText(trendResult[6]);
                holder.binding.num28.setText(trendResult[7]);
            } else if (gameType.equals(decode(7190))) {
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_guangxi_item, null, false);
                ViewDataBindingViewHolder<LotteryHisGuangxiItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                holder.binding.num21.setText(trendResult[0]);
                holder.binding.num22.setText(trendResult[1]);
                holder.binding.num23.setText(trendResult[2]);
                holder.binding.num24.setText(trendResult[3]);
                holder.binding.num25.setText(trendResult[4]);
            }
        } else if (decode(3126).equals(showType)) {//pcdd类型的数据
            // Reads four fields unconditionally, where loadLotteryNum skips filling when there are
            // fewer than four.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_pcdd_item, null, false);
            ViewDataBindingViewHolder<LotteryHisPcddItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            holder.binding.num1.setText(trendResult[0]);
            holder.binding.num2.setText(trendResult[1]);
            holder.binding.num3.setText(trendResult[2]);
            holder.binding.num4.setText(trendResult[3]);
        } else if (decode(3120).equals(showType)) {// 快三
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ks_item, null, false);
            ViewDataBindingViewHolder<LotteryHisKsItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            if (trendResult.length > 0) {
                showProductImage(holder.binding.num1, trendResult[0]);
            }
            if (trendResult.length > 1) {
                showProductImage(holder.binding.num2, trendResult[1]);
            }
            if (trendResult.length > 2) {
                showProductImage(holder.binding.num3, trendResult[2]);
            }
        } else if (decode(1216).equals(showType)) {
            // All twenty fields are read unconditionally here. A shorter result throws
            // ArrayIndexOutOfBoundsException rather than returning the empty layout.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_bjkl8_item, null, false);
            ViewDataBindingViewHolder<LotteryHisBjkl8ItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] str_bjkl8 = trendResultStr.split(decode(868));
            holder.binding.num1.setText(str_bjkl8[0]);
            holder.binding.num2.setText(str_bjkl8[1]);
            holder.binding.num3.setText(str_bjkl8[2]);
            holder.binding.num4.setText(str_bjkl8[3]);
            holder.binding.num5.setText(str_bjkl8[4]);
            holder.binding.num6.setText(str_bjkl8[5]);
            holder.binding.num7.setText(str_bjkl8[6]);
            holder.binding.num8.setText(str_bjkl8[7]);
            holder.binding.num9.setText(str_bjkl8[8]);
            holder.binding.num10.setText(str_bjkl8[9]);
            holder.binding.num21.setText(str_bjkl8[10]);
            holder.binding.num22.setText(str_bjkl8[11]);
            holder.binding.num23.setText(str_bjkl8[12]);
            holder.binding.num24.setText(str_bjkl8[13]);
            holder.binding.num25.setText(str_bjkl8[14]);
            holder.binding.num26.setText(str_bjkl8[15]);
            holder.binding.num27.setText(str_bjkl8[16]);
            holder.binding.num28.setText(str_bjkl8[17]);
            holder.binding.num29.setText(str_bjkl8[18]);
            holder.binding.num210.setText(str_bjkl8[19]);
        } else if (decode(3121).equals(showType)) {
            // Five fields are shown as plain text in the SSC layout.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ssc_item, null, false);
            ViewDataBindingViewHolder<LotteryHisSscItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] str_ssc = trendResultStr.split(decode(868));
            holder.binding.num1.setText(str_ssc[0]);
            holder.binding.num2.setText(str_ssc[1]);
            holder.binding.num3.setText(str_ssc[2]);
            holder.binding.num4.setText(str_ssc[3]);
            holder.binding.num5.setText(str_ssc[4]);
        } else if (decode(3122).equals(showType)) {
            // For this gameType the KS layout replaces the TB layout that loadLotteryNum chooses.
            // A gameType matching neither case here leaves result null, since there is no default
            // layout.
            if (gameType.equals(decode(7197))) {//动态加载栏目KS布局
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_ks_item, null, false);
                ViewDataBindingViewHolder<LotteryHisKsItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                if (trendResult.length > 0) {
                    showProductImage(holder.binding.num1, String.valueOf(trendResult[0]));
                }
                if (trendResult.length > 1) {
                    showProductImage(holder.binding.num2, String.valueOf(trendResult[1]));
                }
                if (trendResult.length > 2) {
                    showProductImage(holder.binding.num3, String.valueOf(trendResult[2]));
                }
                // num4 is made visible after the three pictures are set; nothing is written into
                // it here.
                holder.binding.num4.setVisibility(View.VISIBLE);
            } else if (gameType.equals(decode(7198))) {//动态加载栏目YXX布局
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_yxx_item, null, false);
                ViewDataBindingViewHolder<LotteryHisYxxItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] trendResult = trendResultStr.split(decode(868));
                if (trendResult.length > 0) {
                    macthYuxiaxieImg(holder.binding.num1, null, String.valueOf(trendResult[0]), null);
                }
                if (trendResult.length > 1) {
                    macthYuxiaxieImg(holder.binding.num2, null, String.valueOf(trendResult[1]), null);
                }
                if (trendResult.length > 2) {
                    macthYuxiaxieImg(holder.binding.num3, null, String.valueOf(trendResult[2]), null);
                }
                // Only three fields are drawn, so the fourth slot of this layout is hidden.
                holder.binding.num4.setVisibility(View.GONE);
            }
        } else if (decode(7495).equals(showType)) {
            // omwg只保留最近1场的开奖结果
            result = LayoutInflater.from(context).inflate(R.layout.lottery_last_issue_omwg_item, null, false);
            ViewDataBindingViewHolder<LotteryLastIssueOmwgItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            // Same single-number logic as the matching branch of loadLotteryNum. 0 and 5 add the
            // second ball, odd values are green, even values are red, and only 0 to 9 set a number
            // image.
            String[] ks = trendResultStr.trim().split(decode(868));
            int res = Integer.parseInt(ks[0]);
            boolean showIvColor2 = res == 0 || res == 5;
            holder.binding.ivColor2.setVisibility(showIvColor2 ? View.VISIBLE : View.GONE);
            if (res % 2 == 1) {
                holder.binding.ivColor1.setImageResource(R.drawable.prize_green_ball);
            } else {
                holder.binding.ivColor1.setImageResource(R.drawable.prize_red_ball);
            }
            if (res == 0) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_0);
            } else if (res == 1) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_1);
            } else if (res == 2) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_2);
            } else if (res == 3) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_3);
            } else if (res == 4) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_4);
            } else if (res == 5) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_5);
            } else if (res == 6) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_6);
            } else if (res == 7) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_7);
            } else if (res == 8) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_8);
            } else if (res == 9) {
                holder.binding.ivNum.setImageResource(R.drawable.omwg_last_issue_ball_9);
            }
        } else if (decode(7494).equals(showType)) {
            // These four show types delegate to helpers that each check gameType themselves and
            // return null when it does not match.
            result = getViewByTypeFourteen(context, trendResultStr, gameType);
        } else if (decode(7493).equals(showType)) {
            result = getViewByTypeFifteen(context, trendResultStr, gameType);
        } else if (decode(7492).equals(showType)) {
            result = getViewByTypeSixteen(context, trendResultStr, gameType);
        } else if (decode(7491).equals(showType)) {
            result = getViewByTypeSeventeen(context, trendResultStr, gameType);
        } else if (decode(7490).equals(showType)) {
            // The whole result string, not a split field, is compared with three decoded values,
            // first match winning, to choose a background and label. Any other string, including
            // an empty one, shows the fourth background and label.
            result = LayoutInflater.from(context).inflate(R.layout.cockfighting_win_num, null, false);
            ViewDataBindingViewHolder<CockfightingWinNumBinding> holder = new ViewDataBindingViewHolder<>(result);
            if (decode(1176).equals(trendResultStr)) {
                holder.binding.tvWinNum.setBackgroundResource(R.drawable.ic_meron_small);
                holder.binding.tvWinNum.setText(decode(7164));
            } else if (decode(1744).equals(trendResultStr)) {
                holder.binding.tvWinNum.setBackgroundResource(R.drawable.ic_wala_small);
                holder.binding.tvWinNum.setText(decode(7163));
            } else if (decode(3118).equals(trendResultStr)) {
                holder.binding.tvWinNum.setBackgroundResource(R.drawable.ic_tie_small);
                holder.binding.tvWinNum.setText(decode(7162));
            } else {
                holder.binding.tvWinNum.setBackgroundResource(R.drawable.ic_cancel_small);
                holder.binding.tvWinNum.setText(decode(7165));
            }
        } else if (decode(10403).equals(showType)) {
            // Nine fields, each 1-based into GAME_TREASUTE_ID, which has seven entries, so each
            // must parse to 1..7. A 0 or an 8 throws ArrayIndexOutOfBoundsException, as do fewer
            // than nine fields.
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_treasure_expert_item, null, false);
            ViewDataBindingViewHolder<LotteryHisTreasureExpertItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] ks = trendResultStr.split(decode(868));
            holder.binding.num1.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[0]) - 1]);
            holder.binding.num2.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[1]) - 1]);
            holder.binding.num3.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[2]) - 1]);
            holder.binding.num4.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[3]) - 1]);
            holder.binding.num5.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[4]) - 1]);
            holder.binding.num6.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[5]) - 1]);
            holder.binding.num7.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[6]) - 1]);
            holder.binding.num8.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[7]) - 1]);
            holder.binding.num9.setBackgroundResource(GAME_TREASUTE_ID[Integer.parseInt(ks[8]) - 1]);
        } else if (!decode(14442).equals(showType) && !decode(14443).equals(showType)
                && !decode(14444).equals(showType)) {
            // Fallback for numeric show types: showType is parsed with Integer.parseInt for each
            // comparison. A non-numeric showType that matched no earlier branch therefore throws
            // NumberFormatException here. The three excluded show types skip this block and return
            // null.
            if (Integer.parseInt(showType) == GameConstant.gameShowTypeEnum.InteractiveGame.getShowType()) {
                result = loadInteractiveView(context, trendResultStr);
            } else if (Integer.parseInt(showType) == GameConstant.gameShowTypeEnum.PinBallRace.getShowType()) {
                // PinBallRace and MarbleRally share the same ten-slot view.
                result = loadPinBallRaceView(context, trendResultStr);
            } else if (Integer.parseInt(showType) == GameConstant.gameShowTypeEnum.MarbleRally.getShowType()) {
                result = loadPinBallRaceView(context, trendResultStr);
            } else {
                // Any other numeric show type shows the raw result string as black text.
                TextView textView = new TextView(context);
                textView.setText(trendResultStr);
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                result = textView;
            }
        }

        return result;
    }

    /**
     * Shows ten numbered pictures when the split yields at least ten fields; fields past the tenth
     * are ignored. With fewer fields it hides the number row and shows tvEmpty instead.
     */
    private static View loadPinBallRaceView(Context context, String trendResultStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.lottery_his_pinball_race_item, null, false);
        ViewDataBindingViewHolder<LotteryHisPinballRaceItemBinding> holder = new ViewDataBindingViewHolder<>(view);
        // Uses the same separator as the loader methods, so their result strings can be passed
        // straight through.
        String[] trendResult = trendResultStr.split(decode(868));
        if (trendResult.length > 9) {
            holder.binding.layoutNumbers.setVisibility(View.VISIBLE);
            holder.binding.tvEmpty.setVisibility(View.GONE);
            setPinBallRaceImage(holder.binding.num1, trendResult[0]);
            setPinBallRaceImage(holder.binding.num2, trendResult[1]);
            setPinBallRaceImage(holder.binding.num3, trendResult[2]);
            setPinBallRaceImage(holder.binding.num4, trendResult[3]);
            setPinBallRaceImage(holder.binding.num5, trendResult[4]);
            setPinBallRaceImage(holder.binding.num6, trendResult[5]);
            setPinBallRaceImage(holder.binding.num7, trendResult[6]);
            setPinBallRaceImage(holder.binding.num8, trendResult[7]);
            setPinBallRaceImage(holder.binding.num9, trendResult[8]);
            setPinBallRaceImage(holder.binding.num10, trendResult[9]);
        } else {
            holder.binding.layoutNumbers.setVisibility(View.GONE);
            holder.binding.tvEmpty.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Maps 1..10 to the pinball drawables. Integer.valueOf does not trim, so " 3" or a non-numeric
     * string throws NumberFormatException. Any other integer leaves the image unchanged, because
     * the switch has no default case.
     */
    public static void setPinBallRaceImage(ImageView imageView, String number) {
        switch (Integer.valueOf(number)) {
            case 1:
                imageView.setImageResource(R.drawable.ic_pinball_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_pinball_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_pinball_3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_pinball_4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_pinball_5);
                break;
            case 6:
                imageView.setImageResource(R.drawable.ic_pinball_6);
                break;
            case 7:
                imageView.setImageResource(R.drawable.ic_pinball_7);
                break;
            case 8:
                imageView.setImageResource(R.drawable.ic_pinball_8);
                break;
            case 9:
                imageView.setImageResource(R.drawable.ic_pinball_9);
                break;
            case 10:
                imageView.setImageResource(R.drawable.ic_pinball_10);
                break;
        }
    }


    /**
     * Only the game type from decode(7200) gets a view; any other game type returns null. The
     * whole result string is one pocket number, shown as text over the getBallColor background.
     * For example, "0" gives green, "19" gives red and "20" gives black.
     */
    private static View getViewByTypeFourteen(Context context, String trendResultStr, String gameType) {
        View result = null;
        if (decode(7200).equals(gameType)) {
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_europe_roulette, null, false);
            ViewDataBindingViewHolder<LotteryHisEuropeRouletteBinding> holder = new ViewDataBindingViewHolder<>(result);
            // The value is parsed without splitting or trimming. "17" works, but " 17" or a
            // multi-field string throws a NumberFormatException that is not caught.
            int ball = Integer.valueOf(trendResultStr);
            holder.binding.num1.setText(ball + "");
            holder.binding.num1.setBackgroundResource(getBallColor(ball));
        }
        return result;
    }

    /**
     * Only the game type from decode(7201) gets a view; others return null. Four fields are read.
     * A field equal to 0 shows the red drawable and any other integer shows green, so fields 0, 1,
     * 1, 0 give red, green, green, red. Fewer than four fields, or a non-numeric field, throws.
     */
    private static View getViewByTypeSeventeen(Context context, String trendResultStr, String gameType) {
        View result = null;
        if (decode(7201).equals(gameType)) {
            result = LayoutInflater.from(context).inflate(R.layout.lottery_his_xoc_dia_item, null, false);
            ViewDataBindingViewHolder<LotteryHisXocDiaItemBinding> holder = new ViewDataBindingViewHolder<>(result);
            String[] trendResult = trendResultStr.split(decode(868));
            holder.binding.num1.setBackgroundResource(Integer.valueOf(trendResult[0]) == 0 ? R.drawable.ic_xoc_dia_red : R.drawable.ic_xoc_dia_green);
            holder.binding.num2.setBackgroundResource(Integer.valueOf(trendResult[1]) == 0 ? R.drawable.ic_xoc_dia_red : R.drawable.ic_xoc_dia_green);
            holder.binding.num3.setBackgroundResource(Integer.valueOf(trendResult[2]) == 0 ? R.drawable.ic_xoc_dia_red : R.drawable.ic_xoc_dia_green);
            holder.binding.num4.setBackgroundResource(Integer.valueOf(trendResult[3]) == 0 ? R.drawable.ic_xoc_dia_red : R.drawable.ic_xoc_dia_green);
        }
        return result;
    }

    /**
     * Public, so it can be called directly as well as from loadLotteryNumBig. Any game type other
     * than the one from decode(7277) returns null.
     */
    public static View getViewByTypeSixteen(Context context, String trendResultStr, String gameType) {
        View result = null;
        // equals is called on gameType, so a direct caller passing null gets a
        // NullPointerException; loadLotteryNumBig rejects null before it gets here.
        if (gameType.equals(decode(7277))) {
            // As in getViewByTypeFifteen, result is assigned before any parsing. A
            // NumberFormatException is logged through LogUtils.error and returns the inflated view with
            // only the earlier slots set. A value outside 1..7 indexes SL_RES_ID out of range, and
            // that exception is not caught.
            try {
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_slotmachine_item, null, false);
                ViewDataBindingViewHolder<LotteryHisSlotmachineItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] ks = trendResultStr.split(decode(868));
                // Each field is 1-based: 1 selects SL_RES_ID[0] and 7 selects the last entry.
                holder.binding.num1.setImageResource(SL_RES_ID[Integer.valueOf(ks[0]) - 1]);
                holder.binding.num2.setImageResource(SL_RES_ID[Integer.valueOf(ks[1]) - 1]);
                holder.binding.num3.setImageResource(SL_RES_ID[Integer.valueOf(ks[2]) - 1]);
            } catch (NumberFormatException e) {
                LogUtils.error(e);
            }
        }
        return result;
    }


    /**
     * Only the game type from decode(7199) gets a view; others return null. Six fields are each
     * turned into a row and column by getSelectPair and looked up in GoodsHisAdapter.this_bar_id.
     * A value outside 0..35 falls back to this_bar_id[0][0].
     */
    private static View getViewByTypeFifteen(Context context, String trendResultStr, String gameType) {
        View result = null;
        // A NumberFormatException is logged and the inflated view is still returned. All six
        // fields are parsed before any image is applied, so in that case none of the six images is
        // set. Fewer than six fields throws an ArrayIndexOutOfBoundsException, which is not
        // caught.
        try {
            if (gameType.equals(decode(7199))) {
                result = LayoutInflater.from(context).inflate(R.layout.lottery_his_thisbar_item, null, false);
                ViewDataBindingViewHolder<LotteryHisThisbarItemBinding> holder = new ViewDataBindingViewHolder<>(result);
                String[] ks = trendResultStr.split(decode(868));
                // For example, field "20" gives (2, 2), so num1 shows this_bar_id[2][2]. Field "5"
                // gives (0, 5), and field "40" gives null and the fallback.
                Pair<Integer, Integer> selectPair1 = getSelectPair(Integer.valueOf(ks[0]));
                Pair<Integer, Integer> selectPair2 = getSelectPair(Integer.valueOf(ks[1]));
                Pair<Integer, Integer> selectPair3 = getSelectPair(Integer.valueOf(ks[2]));
                Pair<Integer, Integer> selectPair4 = getSelectPair(Integer.valueOf(ks[3]));
                Pair<Integer, Integer> selectPair5 = getSelectPair(Integer.valueOf(ks[4]));
                Pair<Integer, Integer> selectPair6 = getSelectPair(Integer.valueOf(ks[5]));
                // Each slot has its own null fallback, so one out-of-range field affects only its
                // own slot.
                holder.binding.num1.setImageResource(selectPair1 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair1.first][selectPair1.second]);
                holder.binding.num2.setImageResource(selectPair2 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair2.first][selectPair2.second]);
                holder.binding.num3.setImageResource(selectPair3 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair3.first][selectPair3.second]);
                holder.binding.num4.setImageResource(selectPair4 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair4.first][selectPair4.second]);
                holder.binding.num5.setImageResource(selectPair5 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair5.first][selectPair5.second]);
                holder.binding.num6.setImageResource(selectPair6 == null ?
                        GoodsHisAdapter.this_bar_id[0][0] :
                        GoodsHisAdapter.this_bar_id[selectPair6.first][selectPair6.second]);
            }
        } catch (NumberFormatException e) {
            LogUtils.error(e);
        }
        return result;
    }

    /**
     * 互动游戏 状态
     */
    @NonNull
    private static View loadInteractiveView(Context context, String trendResultStr) {
        // Builds the view in code instead of inflating a layout: white centred text in a square
        // whose width and height both come from R.dimen.dp_28.
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so the label follows the user's font scale.
        textView.setTextSize(9);
        textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_28));
        textView.setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_28));
        // The whole result string is compared, not split. A value matching none of the three
        // decoded strings leaves the text view empty with no background, and the method still
        // returns it, as its @NonNull marking promises.
        if (trendResultStr.equals(decode(286))) {
            textView.setBackgroundResource(R.drawable.shape_green_ball);
            textView.setText(decode(7162));
        } else if (trendResultStr.equals(decode(1176))) {
            textView.setBackgroundResource(R.drawable.shape_red_ball);
            textView.setText(decode(7167));
        } else if (trendResultStr.equals(decode(1744))) {
            textView.setBackgroundResource(R.drawable.shape_blue_ball);
            textView.setText(decode(7166));
        }
        return textView;
    }

    /**
     * Picks one of six pictures by exact match of resultName, leaving the image unchanged when
     * nothing matches; resultName must be non-null. The text step runs only when textView is
     * non-null, and then resultStr must be non-null too.
     */
    public static void macthYuxiaxieImg(ImageView imageView, TextView textView, String resultName, String resultStr) {
        if (resultName.equals(decode(1176))) {
            imageView.setImageResource(R.drawable.ic_yn_fish);
        } else if (resultName.equals(decode(1744))) {
            imageView.setImageResource(R.drawable.ic_yn_crab);
        } else if (resultName.equals(decode(3118))) {
            imageView.setImageResource(R.drawable.ic_yn_chicken);
        } else if (resultName.equals(decode(3125))) {
            imageView.setImageResource(R.drawable.ic_yn_hulu);
        } else if (resultName.equals(decode(3119))) {
            imageView.setImageResource(R.drawable.ic_yn_shrimp);
        } else if (resultName.equals(decode(3126))) {
            imageView.setImageResource(R.drawable.ic_yn_coin);
        }
        if (textView != null) {
            // A resultStr equal, ignoring case, to the string from decode(32) is shown as blank
            // text; any other value is shown as given. Callers in this class pass a null textView,
            // so this step is skipped for them.
            textView.setText(resultStr.equalsIgnoreCase(decode(32)) ? "" : resultStr);
        }
    }

    /**
     * Maps twenty exact name strings to cqxync01..cqxync20. The first match wins, and an unmatched
     * name leaves the image as it was. Several keys here (3121, 3122 and 7490 to 7495) are the
     * same decode keys this class uses as show types, so both uses depend on the same decoded
     * entries.
     */
    public static void setCqxyncImage(ImageView img, String name) {
        if (name.equals(decode(4776))) {
            img.setImageResource(R.drawable.cqxync01);
        } else if (name.equals(decode(4777))) {
            img.setImageResource(R.drawable.cqxync02);
        } else if (name.equals(decode(4778))) {
            img.setImageResource(R.drawable.cqxync03);
        } else if (name.equals(decode(4779))) {
            img.setImageResource(R.drawable.cqxync04);
        } else if (name.equals(decode(4780))) {
            img.setImageResource(R.drawable.cqxync05);
        } else if (name.equals(decode(4781))) {
            img.setImageResource(R.drawable.cqxync06);
        } else if (name.equals(decode(4782))) {
            img.setImageResource(R.drawable.cqxync07);
        } else if (name.equals(decode(4783))) {
            img.setImageResource(R.drawable.cqxync08);
        } else if (name.equals(decode(4784))) {
            img.setImageResource(R.drawable.cqxync09);
        } else if (name.equals(decode(3121))) {
            img.setImageResource(R.drawable.cqxync10);
        } else if (name.equals(decode(3124))) {
            img.setImageResource(R.drawable.cqxync11);
        } else if (name.equals(decode(3122))) {
            img.setImageResource(R.drawable.cqxync12);
        } else if (name.equals(decode(7495))) {
            img.setImageResource(R.drawable.cqxync13);
        } else if (name.equals(decode(7494))) {
            img.setImageResource(R.drawable.cqxync14);
        } else if (name.equals(decode(7493))) {
            img.setImageResource(R.drawable.cqxync15);
        } else if (name.equals(decode(7492))) {
            img.setImageResource(R.drawable.cqxync16);
        } else if (name.equals(decode(7491))) {
            img.setImageResource(R.drawable.cqxync17);
        } else if (name.equals(decode(7490))) {
            img.setImageResource(R.drawable.cqxync18);
        } else if (name.equals(decode(7489))) {
            img.setImageResource(R.drawable.cqxync19);
        } else if (name.equals(decode(7488))) {
            img.setImageResource(R.drawable.cqxync20);
        }
    }

    /**
     * Maps six exact names to ic_ks_1..ic_ks_6. The keys are the same decode keys that
     * macthYuxiaxieImg tests and getNumber returns, so one value selects the matching image in
     * each.
     */
    public static void showProductImage(ImageView im, String productName) {
        if (productName.equals(decode(1176))) {
            im.setImageResource(R.drawable.ic_ks_1);
        } else if (productName.equals(decode(1744))) {
            im.setImageResource(R.drawable.ic_ks_2);
        } else if (productName.equals(decode(3118))) {
            im.setImageResource(R.drawable.ic_ks_3);
        } else if (productName.equals(decode(3125))) {
            im.setImageResource(R.drawable.ic_ks_4);
        } else if (productName.equals(decode(3119))) {
            im.setImageResource(R.drawable.ic_ks_5);
        } else if (productName.equals(decode(3126))) {
            im.setImageResource(R.drawable.ic_ks_6);
        } else {
            // An unrecognised name hides the view with GONE, and nothing in this method makes it
            // visible again. An ImageView reused across calls therefore stays hidden after one
            // unknown value.
            im.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a letter code to one of the six name strings shared with showProductImage and
     * macthYuxiaxieImg. For example, 'f' returns the string from decode(1176), which
     * showProductImage draws as ic_ks_1 and macthYuxiaxieImg as ic_yn_fish. Likewise 'j' returns
     * decode(3118), drawn as ic_ks_3 or ic_yn_chicken.
     */
    public static String getNumber(char num) {
        switch (num) {
            case 'l':
                return decode(3126);
            case 'h':
                return decode(3125);
            case 's':
                return decode(3119);
            case 'c':
                return decode(1744);
            case 'f':
                return decode(1176);
            case 'j':
                return decode(3118);
            // Any other character, upper-case letters included, returns an empty string.
            // showProductImage treats that as unknown and hides its view, while macthYuxiaxieImg
            // leaves its image unchanged.
            default:
                return "";
        }
    }
}
