package com.dranemex.module.picrepair.mvvm.model

import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Stores in the preferences whether the local database holds any result data.
 */
internal class PicResultViewModelCheckDatabaseHasDataAndSaveToSPClosure(
    private val viewModel: PicResultViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on whatever dispatcher the caller launched it with; the flag is overwritten on every
     * run, false when the database is empty.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val hasData = viewModel.imageLocalDataRepository.hasData()
        PrefsUtil.getInstance().putBoolean("KEY_HAS_PICPAIR_RESULT_DATA", hasData)
    }
}
