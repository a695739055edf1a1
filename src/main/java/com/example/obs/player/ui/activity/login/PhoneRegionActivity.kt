/*
 * Lets the user pick a phone region from a searchable list that shows the current choice, a
 * recommended section and an alphabetised full list. initData narrows the built-in Region.ALL list
 * to the areas returned by the server. setData then turns phoneRegionList and hotRegionList into
 * the model list that the RecyclerView renders. Both the search text and the network result feed
 * setData, which rebuilds the whole list each time. The current selection lives in the companion's
 * phoneRegion, which every instance shares, and PhoneRegionItemClick handles row clicks.
 */
package com.example.obs.player.ui.activity.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.SigL360
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.softinput.hideSoftInput
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityPhoneRegionBinding
import com.example.obs.player.model.ListDividerModel
import com.example.obs.player.model.ListTitleModel
import com.example.obs.player.model.PhoneRegionAlphabetModel
import com.example.obs.player.model.PhoneRegionModel
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString
import com.github.promeg.pinyinhelper.Pinyin
import kotlin.coroutines.cancellation.CancellationException

class PhoneRegionActivity : BasicActivity<ActivityPhoneRegionBinding>(R.layout.activity_phone_region) {

    /**
     * The cast only holds once initView has called linear() on the list.
     */
    private val layoutManager by lazy { binding.rvCountryList.layoutManager as LinearLayoutManager }


    /**
     * Starts as every known region, so the list is complete if the server request fails.
     */
    private var phoneRegionList = Region.ALL.map {
        PhoneRegionModel(it)
    }.toMutableList()

    private var hotRegionList = mutableListOf<PhoneRegionModel>()



    /**
     * Kept in the companion, so the values are shared by all instances and outlive this screen.
     */
    companion object {

        var KEY_REGION_SELECTED = SigL360.d(12510)

        // Read from UserConfig once, when the companion is first loaded; after that it changes
        // only by assignment to this property.
        var phoneRegion = UserConfig.phoneRegion
    }


    /**
     *  判断是否需要隐藏输入区域
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true only when the touch lies outside the box's rectangle. The strict
        // comparisons make a touch exactly on an edge count as outside, and a null or non-EditText
        // view never hides the keyboard.
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0);
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * Runs on every touch, including moves, and always forwards the event, so hiding the keyboard
     * never swallows the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isShouldHideKeyboard(binding.etCountrySearch, ev)) {
            binding.etCountrySearch.clearFocus()
            hideSoftInput()
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun initData() {
        scopeNetLife {
            // Only areas with type 1 are used for both lists below.
            val appkit_areas = Post<List<Region.Companion.ServerArea>>(SigL360.d(12482)).await()
                .filter { it.type == 1 }

            // Keeps regions that the server lists or that are in UserConfig.usedAreaSet; any
            // exception falls back to all regions.
            phoneRegionList = (try {
                val map = appkit_areas.groupBy { it.areaCode }
                Region.ALL.filter {
                    map.containsKey(it.abbr) ||  UserConfig.usedAreaSet.contains(it.abbr)
                }
            } catch (e: Exception) {
                Region.ALL
            }).map {
                PhoneRegionModel(it)
            }.toMutableList()

            // Recommended areas are ordered by area code. first throws when no region has that
            // abbr, and the catch then leaves the recommended list empty.
            hotRegionList = (try {
                appkit_areas.filter { it.recommend }
                    .sortedBy { it.areaCode }
                    .map {
                        Region.ALL.first { v ->  v.abbr == it.areaCode }
                    }
            } catch (e: Exception) {
                mutableListOf<Region>()
            }).map {
                PhoneRegionModel(it, isRecommend = true)
            }.toMutableList()


            setData()
        }.finally {
            // On a failure other than cancellation, the list is still built from whatever
            // phoneRegionList holds, which is the full list if the request failed before the
            // assignment.
            if (it != null && it !is CancellationException) setData()
        }
    }

    /**
     * 设置列表数据
     */
    private fun setData(search: String? = null) {

        // A null search is treated as an empty string, which every name contains, so all regions
        // pass.
        val regionList = phoneRegionList.filter {
            val regionName = it.region.localizeName
            val countryName = it.region.abbr
            val countryCode = it.region.phoneCode
            var filter = regionName.contains(search ?: "", ignoreCase = true)
            if (!filter) {
                filter = countryName.contains(search ?: "", ignoreCase = true)
            }
            if (!filter) {
                filter = countryCode.contains(search ?: "", ignoreCase = true)
            }
            filter
        }.groupBy {
            // Groups by the first character of the pinyin of the name's first character, so
            // toSortedMap orders the groups by that letter while each group keeps its original
            // order.
            val localPinyin =
                Pinyin.toPinyin(it.region.localizeName[0])[0].toString()
            localPinyin
        }.toSortedMap().flatMap { it.value.toMutableList() }

        val recommendList = hotRegionList.filter {
            var filter = it.region.localizeName.contains(search ?: "", ignoreCase = true)
            if (!filter) {
                filter = it.region.abbr.contains(search ?: "", ignoreCase = true)
            }
            if (!filter) {
                filter = it.region.phoneCode.contains(search ?: "", ignoreCase = true)
            }
            filter
        }


        val models = mutableListOf<Any>().apply {

            // With no search text the list is split into sections; while searching, only the
            // full-list matches are shown, without headers or recommended rows.
            if (search.isNullOrEmpty()) {
                add(ListDividerModel())
                add(ListTitleModel(languageString(SigL360.d(12512))))
                // Always shown first as the current choice, whether or not it passes the filter.
                add(PhoneRegionModel(phoneRegion, true, true))

                // For example, with 6 or fewer regions the recommended section is left out even
                // when it has entries.
                if(recommendList.isNotEmpty()
                    && regionList.isNotEmpty()
                    && phoneRegionList.size > 6
                ){
                    add(ListDividerModel())
                    add(ListTitleModel(languageString(SigL360.d(9834))))
                    addAll(recommendList)
                }
                if (regionList.isNotEmpty()) {
                    add(ListDividerModel())
                    add(ListTitleModel(languageString(SigL360.d(12513))))
                    addAll(regionList)
                }
            } else {
                addAll(regionList)
            }
        }

        binding.rvCountryList.models = models

        // The models in regionList and recommendList are the same objects placed in models, so
        // setting isChecked and notifying refreshes the visible rows. The flag stays set on these
        // shared models across later setData calls.
        val selectPositionIndex = regionList.indexOfFirst {
            TextUtils.equals(phoneRegion.abbr, it.region.abbr)
        }

        if (selectPositionIndex > -1) {
            (regionList.getOrNull(selectPositionIndex) as? PhoneRegionModel)?.apply {
                isChecked = true
                notifyChange()
            }
        }
        val hotPositionIndex = recommendList.indexOfFirst {
            TextUtils.equals(phoneRegion.abbr, it.region.abbr)
        }
        if (hotPositionIndex > -1) {
            (recommendList.getOrNull(hotPositionIndex) as? PhoneRegionModel)?.apply {
                isChecked = true
                notifyChange()
            }
        }

    }

    override fun initView() {
        binding.rvCountryList.run {
            linear().setup {
                addType<PhoneRegionAlphabetModel>(R.layout.item_phone_region_alphabet)
                addType<PhoneRegionModel>(R.layout.item_phone_region)
                addType<ListTitleModel>(R.layout.item_list_title)
                addType<ListDividerModel>(R.layout.item_list_divider)
                singleMode = true

                // Only region rows react to clicks; title and divider rows fall through the when.
                onClick(R.id.item) {
                    when (itemViewType) {
                        R.layout.item_phone_region -> {
                            // Stores the choice in the companion so it outlives this screen, and
                            // returns it to the caller.
                            PhoneRegionItemClick(this@setup, this@PhoneRegionActivity)(this, itemViewType)
                            hideSoftInput()
                        }
                    }
                }

            }
        }

        binding.etCountrySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Each edit rebuilds the list. Clearing the box passes an empty string, which restores
            // the sectioned layout.
            override fun afterTextChanged(editable: Editable?) {
                val search = editable?.toString()
                setData(search)
            }
        })
    }
}
