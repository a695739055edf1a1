/*
 * Handles a tap on a region list row: it stores that row's region in
 * PhoneRegionActivity.phoneRegion, puts it in a serialized extra, returns it with RESULT_OK and
 * closes the activity.
 */
package com.example.obs.player.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.example.obs.player.model.PhoneRegionModel

/**
 * 地区列表点击事件
 */
internal class PhoneRegionItemClick(
    private val setup: BindingAdapter,
    private val regionActivity: PhoneRegionActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        // The region is kept on the class rather than the instance, so it can still be read after
        // finish().
        PhoneRegionActivity.phoneRegion =
            setup.getModel<PhoneRegionModel>(holder.position).region
        val intent = Intent()
        //将选中的地区数据传回上个页面
        val bundle = Bundle()
        //序列化对象region源
        bundle.putSerializable(
            PhoneRegionActivity.KEY_REGION_SELECTED,
            PhoneRegionActivity.phoneRegion
        )
        intent.putExtras(bundle)
        // The result must be set before finish() so that the caller receives the region.
        regionActivity.setResult(Activity.RESULT_OK, intent)
        regionActivity.finish()
    }
}
