/*
 * Feeds ViewPager2 one fragment per PicResult. Pages are identified by the ordinal of their
 * FeatureType, so two entries with the same type would share an id. COMPLETED and any other type
 * get a result detail fragment, and PROCESSING and EXCEPTION get a process detail fragment.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranemex.module.picrepair.bean.FeatureType
import com.dranemex.module.picrepair.bean.PicResult
import com.dranemex.module.picrepair.mvvm.ui.PicProcessDetailFragment
import com.dranemex.module.picrepair.mvvm.ui.PicResultDetailFragment

class PicResultAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var features: MutableList<PicResult>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Keyed by position. A position that was built once returns the same fragment instance on
     * later calls.
     */
    private val fragmentCache = mutableMapOf<Int, Fragment>()  // 缓存 Fragment 实例

    override fun getItemId(position: Int): Long {
        return features[position].type.ordinal.toLong() // 使用类型序号作为唯一标识符
    }

    /**
     * Lets FragmentStateAdapter tell whether a saved or shown page still has a matching type in
     * features.
     */
    override fun containsItem(itemId: Long): Boolean {
        return features.any { it.type.ordinal.toLong()  == itemId }
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentCache.getOrPut(position) {
            val feature = features[position]
            when(feature.type) {
                FeatureType.COMPLETED -> PicResultDetailFragment.newInstance(feature.type)
                FeatureType.PROCESSING, FeatureType.EXCEPTION -> PicProcessDetailFragment.newInstance(feature.type)
                else -> PicResultDetailFragment.newInstance(feature.type)
            }
        }
    }
}
