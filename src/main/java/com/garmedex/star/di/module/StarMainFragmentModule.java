/*
 * Declares the fragment-scoped bindings for the star main screen: an empty constellation list, and
 * an adapter over that list. Each adapter click records an analytics event and then opens the
 * detail route through ARouter. The route receives the click's id and the clicked item's name.
 */
package com.garmedex.star.di.module;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.star.contract.StarMainView;
import com.garmedex.star.mvp.model.bean.StarMainDataList;
import com.garmedex.star.mvp.ui.adapter.StarMainAdapter;
import com.open.umeng.push.UMengAgent;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class StarMainFragmentModule {
    @FragmentScope
    @Provides
    static List<StarMainDataList.ConstellationBean> provideConstellationList() {
        // Starts empty, and @FragmentScope keeps one instance per fragment component.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideAdapter(StarMainView view, List<StarMainDataList.ConstellationBean> list) {
        // The adapter holds the injected list itself, so changes to that list change what is
        // shown.
        DefaultAdapter<StarMainDataList.ConstellationBean> adapter = new StarMainAdapter(list);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<StarMainDataList.ConstellationBean>() {
            @Override
            public void onItemClick(@NonNull View v, int viewType, @NonNull StarMainDataList.ConstellationBean data, int id) {
                // The event uses the application context, so recording it does not depend on the
                // clicked view.
                UMengAgent.onEvent(CommonApplication.getContext(), "home_detail_activity_click");
                // Opens the detail route with star_id set to the id that DefaultAdapter passes to
                // onItemClick, and star_name set to the clicked item's name. Navigation uses the
                // clicked view's context, so no Activity has to be kept.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/star/DetailActivity")
                        .withInt("star_id", id)
                        .withString("star_name", data.getName())
                        .navigation(v.getContext());
            }
        });
        return adapter;
    }
}
