/*
 * Binds a list of repair tasks for BaseQuickAdapter. Each row shows the photo, a wait-time or
 * status text, a message and a set of buttons chosen from the task's status code. Button clicks
 * are passed to RepairTaskActionListener, and updateItems merges incoming tasks by id and applies
 * only the changed rows through DiffUtil.
 */
package com.dranemex.module.picrepair.mvvm.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.dranemex.module.picrepair.R
import com.dranemex.module.picrepair.bean.RepairTaskData
import com.dranemex.module.picrepair.bean.RepairTaskStatusCodeEnum
import com.dranemex.module.picrepair.image.ImageLoader
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * showSpeedAd applies to every row. accelerateInfo may be null, in which case the ad button says 5
 * minutes.
 */
class PicProcessDetailAdapter(private val showSpeedAd: Boolean, private val buttonClickListener: RepairTaskActionListener, private val accelerateInfo: GeneralSwitchService?) : BaseQuickAdapter<RepairTaskData, BaseViewHolder>(R.layout.process_process_item){

    private var accelerateMinutes = 5

    private fun onSpeedAdClick(item: RepairTaskData, view: View) {
        buttonClickListener.onTaskSelected(item)
    }

    private fun onContactClick(item: RepairTaskData, view: View) {
        buttonClickListener.onTaskRemoved(item)
    }

    private fun onSpeedPayClick(item: RepairTaskData, view: View) {
        buttonClickListener.onTaskRetry(item)
    }

    /**
     * Reads accelerate_Xmin from the switch service on each call and falls back to 5 when the
     * service or the value is null. The result is also stored in accelerateMinutes.
     */
    private fun getAccelerateMinutes(): Int{
        accelerateMinutes = accelerateInfo?.accelerate_Xmin?.let{
            it
        }?:5
        return accelerateMinutes
    }

    private fun getButton(holder: BaseViewHolder, viewId: Int) = holder.getView<AppCompatButton>(viewId)

    private fun loadPhoto(holder: BaseViewHolder, photoUrl: String) {
        var imageView = holder.getView<ShapeableImageView>(R.id.ivAlbumRowItem)

        ImageLoader.showRoundedImage(
            CommonApplication.getInstance(),
            photoUrl,
            imageView,
            10)
    }

    /**
     * The bottom button row shows only for QUEUING. Because && binds tighter than ||, the contact
     * text shows for an urgent EXAMINE_VIOLATION task, or for ARTIFICIAL_EXAMINE or
     * REPAIR_RESULT_ERROR whatever isUrgent is.
     */
    private fun updateButtonVisibility(holder: BaseViewHolder, data: RepairTaskData) {
        var contactButtonBottom = holder.getView<LinearLayout>(R.id.button_bottom_ly)
        var contactButtonText = holder.getView<TextView>(R.id.contact_customer_bottom)
        val isUrgent = data.isUrgent
        contactButtonBottom.visibility =
            if (RepairTaskStatusCodeEnum.QUEUING == RepairTaskStatusCodeEnum.getEnumForCode(data.taskStatus)) View.VISIBLE else View.GONE
        var shouldBeVisible =
            isUrgent == 1 && RepairTaskStatusCodeEnum.EXAMINE_VIOLATION == RepairTaskStatusCodeEnum.getEnumForCode(
                data.taskStatus
            ) || RepairTaskStatusCodeEnum.ARTIFICIAL_EXAMINE == RepairTaskStatusCodeEnum.getEnumForCode(
                data.taskStatus
            ) || RepairTaskStatusCodeEnum.REPAIR_RESULT_ERROR == RepairTaskStatusCodeEnum.getEnumForCode(
                data.taskStatus
            )
        contactButtonText.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only the statuses listed below set the text. For any other status, and when parsing throws,
     * the view keeps whatever text it already had, including text from a recycled row.
     */
    private fun updateCountdownText(holder: BaseViewHolder, data: RepairTaskData) {
        val status = RepairTaskStatusCodeEnum.getEnumForCode(data.taskStatus)
        when (status) {
            RepairTaskStatusCodeEnum.PROCESSING, RepairTaskStatusCodeEnum.QUEUING -> {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val nowTime = dateFormat.parse(data.nowTime)
                    val future = dateFormat.parse(data.estimateResultTime)
                    LogUtils.i("Estimated waiting nowTime--${data.nowTime}--estimateResultTime--${data.estimateResultTime}----status--${status}")

                    // A time that parses to null counts as 0 ms.
                    val futureTime = (future?.time) ?: 0L
                    val nowTime1 = (nowTime?.time) ?: 0L
                    var diff = futureTime - nowTime1

                    // 如果 diff 小于 1 分钟，则设为 1 分钟
                    if (diff < TimeUnit.MINUTES.toMillis(1)) {
                        diff = TimeUnit.MINUTES.toMillis(1)
                    }

                    // Example: now 10:00:00 and estimate 11:25:30 give 5130000 ms, so 1 hour and
                    // 85 - 60 = 25 minutes. An estimate already past is raised to 1 minute and
                    // shows 0 hours 1 minute.
                    val hours = TimeUnit.MILLISECONDS.toHours(diff)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(hours)
                    holder.setText(R.id.countdown_tv, "预计等候 $hours 时 $minutes 分")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            RepairTaskStatusCodeEnum.EXAMINE_VIOLATION -> {
                holder.setText(R.id.countdown_tv, R.string.pic_examine_violation_msg)
            }
            RepairTaskStatusCodeEnum.ARTIFICIAL_EXAMINE, RepairTaskStatusCodeEnum.REPAIR_RESULT_ERROR, RepairTaskStatusCodeEnum.EXAMINE_ERROR -> {
                holder.setText(R.id.countdown_tv, R.string.pic_examine_error_msg)
            }
            else -> {}
        }
    }

    private fun updateProcessMessage(holder: BaseViewHolder, data: RepairTaskData) {
        val status = RepairTaskStatusCodeEnum.getEnumForCode(data.taskStatus)
        // A status that is not listed, including an unknown code, falls back to the processing
        // message.
        val message = when (status) {
            RepairTaskStatusCodeEnum.PROCESSING -> R.string.processing_msg
            RepairTaskStatusCodeEnum.QUEUING -> R.string.queening_msg
            RepairTaskStatusCodeEnum.EXAMINE_VIOLATION -> R.string.examine_violation_msg
            RepairTaskStatusCodeEnum.ARTIFICIAL_EXAMINE, RepairTaskStatusCodeEnum.REPAIR_RESULT_ERROR, RepairTaskStatusCodeEnum.EXAMINE_ERROR -> R.string.photos_complicated_msg
            else -> R.string.processing_msg
        }
        holder.setText(R.id.process_tv_msg, message)
    }

    /**
     * Listeners are set again on every bind, so each click uses the item of the latest bind and
     * not one from an earlier, recycled row.
     */
    override fun convert(holder: BaseViewHolder, item: RepairTaskData) {
        // 加载照片
        loadPhoto(holder, item.photoStorageUrl)

        // 设置倒计时和状态信息
        updateCountdownText(holder, item)
        updateProcessMessage(holder, item)

        // 更新按钮状态
        updateButtonVisibility(holder, item)

        var speedAd = getButton(holder, R.id.speed_ad_bottom)
        if (showSpeedAd){
            speedAd.visibility = View.VISIBLE
            speedAd.setOnClickListener{
                onSpeedAdClick(item, it)
            }
            speedAd.text= "看广告加速${getAccelerateMinutes()}分钟"
        }else
            speedAd.visibility = View.GONE

        val contactCustomer = getButton(holder, R.id.contact_customer_bottom)
        contactCustomer.setOnClickListener {
            onContactClick(item, it)
        }

        val payView = getButton(holder, R.id.speed_pay_bottom)
        payView.setOnClickListener {
            onSpeedPayClick(item, it)
        }
        // The pay button price comes from a VipTypeList cached in prefs under this key, using the
        // first entry's presentPrice. If there is none, the button keeps its earlier text.
        PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList",
            VipTypeList::class.java)?.let {
            var price = it.data?.firstOrNull()?.presentPrice
            price?.let{
                payView.text = "${price}元加急-跳过排队"
            }
        }
    }

    // BRVAH 的 data setter 为 internal
    @Suppress("INVISIBLE_SETTER")
    fun updateItems(newItems: List<RepairTaskData>) {
        // Items with a matching id are replaced in place and new ones are appended, so existing
        // rows are never removed. Example: data [A1, B1] and newItems [B2, C1] give [A1, B2, C1],
        // and the diff reports B changed and C inserted.
        val dataCopy = data.toMutableList()
        newItems.forEach { newEntry ->
            val index = dataCopy.indexOfFirst { it.id == newEntry.id }
            if (index != -1) {
                dataCopy[index] = newEntry
            } else {
                dataCopy.add(newEntry)
            }
        }
        // Calculate the difference between the old and new lists
        val diffResult = DiffUtil.calculateDiff(DiffProcessCallback(data, dataCopy))
        // The diff runs against the old list first. data is then switched before dispatch, because
        // dispatchUpdatesTo sends notify calls that expect the adapter to already hold the new
        // list.
        data = dataCopy
        // Dispatch the differences to update only the changed items
        diffResult.dispatchUpdatesTo(this)
    }
}
