/*
 * Declares the Dagger bindings for the ChangeIconView screen: a three-column grid layout manager
 * tied to the view's activity, an empty ChangeIconBean list, and a ChangeIconAdapter built over
 * that list. All three are @ActivityScope, so a component with that scope keeps one instance of
 * each. The adapter therefore holds the same list instance that other injections of the list
 * receive.
 */
package com.garmedex.frame.app.changeicon;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ChangeIconModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ChangeIconView view) {
        // The activity from the view serves as the Context, and 3 sets the number of columns per
        // row.
        return new GridLayoutManager(view.getActivity(), 3);
    }

    @ActivityScope
    @Provides
    static ChangeIconAdapter provideChangeIconAdapter( List<ChangeIconBean> list){
        return new ChangeIconAdapter(list);
    }

    @ActivityScope
    @Provides
    static List<ChangeIconBean> provideChangeIconList(){
        return new ArrayList<>();
    }
}
