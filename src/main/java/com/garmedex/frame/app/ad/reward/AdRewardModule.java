/*
 * Wires the reward screen: AdRewardModel serves wherever AdRewardModelContract is requested, and
 * each component gets one new empty ad controller list, activity-scoped and held by DoubleCheck.
 */
package com.garmedex.frame.app.ad.reward;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class AdRewardModule {

    @Binds
    abstract AdRewardModelContract bingNetString(AdRewardModel model);

    @ActivityScope
    @Provides
    static List<AdControllerInfo> provideAdControllerList() {
        return new ArrayList<>();
    }
}
