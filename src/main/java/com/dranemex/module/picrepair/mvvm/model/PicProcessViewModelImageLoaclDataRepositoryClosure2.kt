/*
 * Builds an ImageDataRepository on each call by getting the ImageDatabase instance for the app
 * context and passing it to the repository's getOrCreate factory.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.database.ImageDataRepository
import com.dranemex.module.picrepair.database.ImageDatabase
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication

/**
 * Creates the ImageDataRepository backed by the app's ImageDatabase.
 */
internal object PicProcessViewModelImageLoaclDataRepositoryClosure2 : () -> ImageDataRepository {

    /**
     * Implementing the function type lets this object be passed wherever a () ->
     * ImageDataRepository provider is expected.
     */
    override fun invoke(): ImageDataRepository {
        val database = ImageDatabase.getInstance(CommonApplication.getAppContext())
        return ImageDataRepository.getOrCreate(database)
    }
}
