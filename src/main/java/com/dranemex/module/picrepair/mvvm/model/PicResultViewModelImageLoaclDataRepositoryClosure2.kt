/*
 * Each call gets the ImageDatabase instance for the application context and passes it to
 * ImageDataRepository.getOrCreate, so whether a repository is reused depends on that factory.
 */
package com.dranemex.module.picrepair.mvvm.model

import com.dranemex.module.picrepair.database.ImageDataRepository
import com.dranemex.module.picrepair.database.ImageDatabase
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication

/**
 * ImageDataRepository 提供者
 */
internal object PicResultViewModelImageLoaclDataRepositoryClosure2 : () -> ImageDataRepository {
    override fun invoke(): ImageDataRepository {
        val database = ImageDatabase.getInstance(CommonApplication.getAppContext())
        return ImageDataRepository.getOrCreate(database)
    }
}
