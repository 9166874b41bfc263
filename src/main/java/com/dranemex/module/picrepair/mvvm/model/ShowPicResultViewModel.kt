/*
 * Holds one MGComfyUIClient, created with the view model, which
 * ShowPicResultViewModelEnqueuedownloadAndFinalizeClosure uses to download and finalize results.
 */
package com.dranemex.module.picrepair.mvvm.model

import android.app.Application
import com.dranemex.basemvvmlibrary.BaseViewModel
import com.dranemex.basemvvmlibrary.BaseModel
import com.dranemex.module.picrepair.api.MGComfyUIClient

class ShowPicResultViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    // 使用项目中的MGComfyUIClient
    internal val comfyUIClient = MGComfyUIClient.create()
}
