/*
 * Animates bet chip views flying onto tables, returning to a target view, and being redistributed
 * between tables, while tracking every chip sent out in a shared list. startAnimToView and
 * addChipView append chips to that list, and addChipView caps it by dropping the oldest.
 * reverseAllView drains the list, sending each chip to one view and hiding it. recycleAnimation
 * leaves the list intact and chains animateToTop, then backToTable, then the caller's callback.
 * The last step runs only once the earlier animator sets finish.
 */
package com.example.obs.player.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.util.Consumer
import com.SigL360
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto
import java.util.LinkedList
import java.util.Random

class GameChipAnimUtils() {

    /**
     * Used only by backToTable to pick a table; the other random offsets come from Math.random.
     */
    var random: Random = Random()

    //待动画的view
    private val animViews: LinkedList<View>? = LinkedList()

    //开始动画到某个view的位置
    fun startAnimToView(fromView: View, parentView: View, animView: View, animViewWidth: Int, animViewHeight: Int) {
        val loc = IntArray(2)
        fromView.getLocationInWindow(loc)
        val x = loc[0]
        val y = loc[1]
        val width = fromView.width
        val height = fromView.height
        // Picks a spot where the chip fits fully inside fromView: with x=100, width=200 and
        // animViewWidth=40 the result lies from 100 up to 259.
        val randomX = (x + Math.random() * (width - animViewWidth)).toInt()
        val randomY = (y + Math.random() * (height - animViewHeight)).toInt()
        val left = parentView.left
        val top = parentView.top
        // Math.random()*361 lies in [0,361), so after subtracting 180 and truncating the result is
        // a whole number from -180 to 180.
        val randomRotation = (Math.random() * 361 - 180).toInt().toFloat()//取-180到180之间的随机数
        val holder1 = PropertyValuesHolder.ofFloat(SigL360.d(12275), randomRotation)
        // Motion starts at parentView's left/top and ends at the random window point picked above.
        val holder2 = PropertyValuesHolder.ofFloat(SigL360.d(630), left.toFloat(), randomX.toFloat())
        val holder3 = PropertyValuesHolder.ofFloat(SigL360.d(2246), top.toFloat(), randomY.toFloat())
        val holder4 = PropertyValuesHolder.ofFloat(SigL360.d(4460), 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(animView, holder1, holder2, holder3, holder4)
        animator.setDuration(500)
        // With auto-cancel, a later ObjectAnimator on the same view with the same properties
        // cancels this one instead of both running.
        animator.setAutoCancel(true)
        animator.setInterpolator(DecelerateInterpolator())
        animator.start()
        // Registered only after the animation starts, so later reverse or recycle calls can find
        // this chip.
        animViews!!.add(animView)
    }

    //将所有动画的桌子任意位置反向偏移
    fun reverseAllView(animView: View) {
        if (animViews == null || animViews.isEmpty()) return
        // Each pass removes the head before animating it, so the loop ends once every tracked chip
        // is sent to animView and the list is empty.
        while (true) {
            if (animViews == null || animViews.isEmpty()) break
            // The chip is both the start view and the animated view, so it moves from its own
            // position to animView's window location.
            animViews.removeFirst().let { reverseAnimToView(it, animView, it) }
        }
    }

    //将view反向偏移
    fun reverseAnimToView(fromView: View, parentView: View, animView: View?) {
        val loc = IntArray(2)
        fromView.getLocationInWindow(loc)
        val loc2 = IntArray(2)
        parentView.getLocationInWindow(loc2)
        val x = loc2[0]
        val y = loc2[1]
        // Starts at the view's current x/y and ends at parentView's window coordinates.
        val holder2 = PropertyValuesHolder.ofFloat(SigL360.d(630), fromView.x, x.toFloat())
        val holder3 = PropertyValuesHolder.ofFloat(SigL360.d(2246), fromView.y, y.toFloat())
        val animator = ObjectAnimator.ofPropertyValuesHolder(animView, holder2, holder3)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE hides the chip and frees its layout space, but the view stays attached to
                // its parent.
                animView?.visibility = View.GONE
            }
        })
        animator.setDuration(1000)
        animator.setAutoCancel(true)
        animator.setInterpolator(LinearInterpolator())
        animator.start()
    }

    //筹码移动到顶部后隐藏
    private fun animateToTop(
        mAnimations: List<View>,
        animView: View,
        testReportDataInterface: Consumer<Any>,
    ) {
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator?>()
        // The set's children are fixed by the later playTogether call, after the list is filled.
        animatorSet.playTogether(animatorList)
        for (i in mAnimations.indices) {
            val childView = mAnimations[i]
            val loc = IntArray(2)
            childView.getLocationInWindow(loc)
            val loc2 = IntArray(2)
            animView.getLocationInWindow(loc2)
            val holder2 = PropertyValuesHolder.ofFloat(SigL360.d(630), childView.x, loc2[0].toFloat())
            val holder3 = PropertyValuesHolder.ofFloat(SigL360.d(2246), childView.y, loc2[1].toFloat())
            val animator = ObjectAnimator.ofPropertyValuesHolder(childView, holder2, holder3)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // INVISIBLE hides the chip but keeps its layout space, so backToTable can show
                    // and move it again.
                    childView.visibility = View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    childView.visibility = View.VISIBLE
                }
            })
            animatorList.add(animator)
        }
        // The set's 800 ms duration and interpolator apply to every child animator.
        animatorSet.setDuration(800)
        animatorSet.setInterpolator(LinearInterpolator())
        animatorSet.playTogether(animatorList)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Fires once, after every chip has arrived; recycleAnimation passes its next step
                // in here.
                testReportDataInterface.accept(SigL360.d(1751))
            }
        })
    }

    //筹码移回随机一张桌子的随机位置
    private fun backToTable(
        parentViews: List<View>,
        mAnimations: List<View>,
        testReportDataInterface: Consumer<Any>,
    ) {
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator?>()
        for (i in mAnimations.indices) {
            val childView = mAnimations[i]
            // nextInt throws on an empty list, so callers must pass at least one table;
            // recycleAnimation checks this.
            val parentM = parentViews.get(random.nextInt(parentViews.size))
            val loc2 = IntArray(2)
            parentM.getLocationInWindow(loc2)
            val x = loc2[0]
            val y = loc2[1]
            val width = parentM.width
            val height = parentM.height
            // Keeps the chip inside the chosen table: a table at x=50, width 120 and a 40-wide
            // chip give randomX from 50 up to 129.
            val randomX = (x + Math.random() * (width - childView.width)).toInt()
            val randomY = (y + Math.random() * (height - childView.height)).toInt()
            val loc = IntArray(2)
            childView.getLocationInWindow(loc)
            // Both ends are window coordinates, read from the chip's current window location.
            val holder7 = PropertyValuesHolder.ofFloat(SigL360.d(630), loc[0].toFloat(), randomX.toFloat())
            val holder8 = PropertyValuesHolder.ofFloat(SigL360.d(2246), loc[1].toFloat(), randomY.toFloat())
            val animator = ObjectAnimator.ofPropertyValuesHolder(childView, holder7, holder8)
            animator.setDuration(800)
            animator.setAutoCancel(true)
            animator.setInterpolator(DecelerateInterpolator())
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Shows the chip again, since animateToTop left it INVISIBLE.
                    childView.visibility = View.VISIBLE
                }
            })
            animatorList.add(animator)
        }
        animatorSet.playTogether(animatorList)
        animatorSet.setDuration(800)
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                testReportDataInterface.accept(SigL360.d(1751))
            }
        })
    }

    //将上次的betKeyList筹码进行动画
    fun recycleAnimation(
        animView: View,
        betKeyList: List<String?>,
        betViews: List<View>?,
        testReportDataInterface: Consumer<String?>,
    ) {
        // With no tracked chips the callback is called at once. Every other path also calls it
        // exactly once.
        if (animViews == null || animViews.isEmpty()) {
            testReportDataInterface.accept(SigL360.d(1751))
            return
        }
        //筹码移动到顶部，并且只留下当前需要复用的
        val mAnimations = ArrayList<View>()
        // Collects the chips whose tag text is not in betKeyList; tags A, B and C with betKeyList
        // [B] select A and C.
        for (view in animViews) {
            if (!betKeyList.contains(view.tag.toString())) {
                mAnimations.add(view)
            }
        }
        if (mAnimations.isNotEmpty()) {
            //第一步：将筹码全部移动到顶部（列表中没有的筹码），然后变为隐藏状态，不要清空
            animateToTop(mAnimations, animView) {
                //第二步：将上次ID需要重用的筹码移动到桌子
                var parentViews: ArrayList<View>? = null
                if (betViews != null) {
                    parentViews = ArrayList<View>()
                    for (parentView in betViews) {
                        // Bet views without a BetTypes under tag_first give null here and are
                        // never chosen.
                        val betTypes: PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes? =
                            parentView.getTag(R.id.tag_first) as? PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes
                        var viewExist: View? = null
                        for (childView in animViews) {
                            if (betTypes != null && betTypes.betTypeContent == childView.tag.toString()) {
                                viewExist = childView
                                break
                            }
                        }
                        // A bet view qualifies only if its bet content is in betKeyList and some
                        // tracked chip carries the same tag.
                        if (betTypes != null && betKeyList.contains(betTypes.betTypeContent) && viewExist != null) {
                            parentViews.add(parentView)
                        }
                    }
                }
                if (parentViews != null && parentViews.isNotEmpty()) {
                    // The chips moved here are the ones selected above, not the ones whose keys
                    // matched, and each lands on a random qualifying view.
                    backToTable(parentViews, mAnimations) {
                        testReportDataInterface.accept(SigL360.d(1751))
                    }
                } else {
                    // With no qualifying view, the selected chips stay hidden at animView.
                    testReportDataInterface.accept(SigL360.d(1751))
                }
            }
        } else {
            // Every tracked chip's tag is in betKeyList, so nothing is animated.
            testReportDataInterface.accept(SigL360.d(1751))
        }


    }

    // 执行筹码动画并往数组添加元素，超过500个时移除最早添加的view
    fun addChipView(fromView: View, parentView: View, animView: View, animViewWidth: Int, animViewHeight: Int) {
        startAnimToView(fromView, parentView, animView, animViewWidth, animViewHeight)
        // The cap is checked after adding, so the 501st chip brings the size to 501 and one
        // removal brings it back to 500.
        if (animViews!!.size > 500) {
            animViews.removeFirst().let {
                // A chip no longer attached to a parent is only dropped from the list.
                if (it.parent != null) {
                    (animView.parent as ViewGroup).removeView(it)
                }
            }
        }
    }

}
