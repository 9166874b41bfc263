/*
 * Builds the list of launcher icons the user can pick from on the change-icon screen, and keeps
 * one entry marked selected as the user taps. setupAdapterClickListener first fills the injected
 * iconList through buildIconList, which reads the saved alias from PrefsUtil to choose the
 * starting selection. It then registers a click listener on the injected adapter. On each tap the
 * listener rewrites the selected flags of the beans in iconList, tells the view the tapped
 * position through selectIcon, and asks the adapter to redraw. The model is only handed to
 * BasePresenter and is not called here.
 */
package com.garmedex.frame.app.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.frame.app.R;
import com.garmedex.frame.app.contract.ChangeIconModelContract;
import com.garmedex.frame.app.contract.ChangeIconView;
import com.garmedex.frame.app.mvp.model.bean.ChangeIconBean;
import com.garmedex.frame.app.mvp.ui.adapter.ChangeIconAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 更换图标Presenter
 */

@ActivityScope
public class ChangeIconPresenter extends BasePresenter<ChangeIconModelContract, ChangeIconView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    AppManager appManager;
    @Inject
    Application application;

    /**
     * Injected list that buildIconList appends to and the click handler edits in place; an adapter
     * position is used directly as an index into it.
     */
    @Inject
    List<ChangeIconBean> iconList;
    /**
     * Injected adapter that gets its click listener in setupAdapterClickListener and is redrawn
     * with notifyDataSetChanged after every tap.
     */
    @Inject
    ChangeIconAdapter adapter;
    /**
     * The model and view are handed to BasePresenter, which keeps them as mModel and mRootView;
     * the code below reads titles and sends selections through mRootView.
     */
    @Inject
    public ChangeIconPresenter(ChangeIconModelContract model, ChangeIconView rootView) {
        super(model, rootView);
    }

    /**
     * Fills the injected list with 12 entries whose position matches the index, so adapter
     * positions and list indexes line up.
     */
    private void buildIconList() {
        // The saved alias decides which entry starts selected.
        String currentAlias = PrefsUtil.getInstance().getString("current_alias_key");
        // The count 12 must stay equal to the number of branches below; a larger count would leave
        // entries without an alias and make getAlias() fail.
        for (int i = 0; i < 12; i++) {
            // A fresh bean for each index. Its position is set to i, so getPosition() == 0 later
            // identifies the app-logo entry that is chosen when no alias is saved.
            ChangeIconBean changeIconBean = new ChangeIconBean();
            changeIconBean.setPosition(i);
            if (i == 0) {
                changeIconBean.setDrawable(R.drawable.app_logo);
                // Every title is read through the view's activity resources, so the view must be
                // attached when buildIconList runs.
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_app_name));
                // Each alias string must match the alias saved for the selected icon, or that icon
                // will not show as selected.
                changeIconBean.setAlias(".defaultAlias");
            } else if (i == 1) {
                changeIconBean.setDrawable(R.drawable.frame_calculator_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_calculator));
                changeIconBean.setAlias(".calculatorAlias");
            } else if (i == 2) {
                changeIconBean.setDrawable(R.drawable.frame_notepad_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_notepad));
                changeIconBean.setAlias(".notepadAlias");
            } else if (i == 3) {
                changeIconBean.setDrawable(R.drawable.frame_compass_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_compass));
                changeIconBean.setAlias(".compassAlias");
            } else if (i == 4) {
                changeIconBean.setDrawable(R.drawable.frame_weather_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_weather));
                changeIconBean.setAlias(".weatherAlias");
            } else if (i == 5) {
                changeIconBean.setDrawable(R.drawable.frame_calendar_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_calendar));
                changeIconBean.setAlias(".calendarAlias");
            } else if (i == 6) {
                changeIconBean.setDrawable(R.drawable.frame_pdfreading_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_PDFreading));
                changeIconBean.setAlias(".PDFreadingAlias");
            } else if (i == 7) {
                changeIconBean.setDrawable(R.drawable.frame_headlines_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_headlines));
                changeIconBean.setAlias(".headlinesAlias");
            } else if (i == 8) {
                changeIconBean.setDrawable(R.drawable.frame_map_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_map));
                changeIconBean.setAlias(".mapAlias");
            } else if (i == 9) {
                changeIconBean.setDrawable(R.drawable.frame_video_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_video));
                changeIconBean.setAlias(".videoAlias");
            } else if (i == 10) {
                changeIconBean.setDrawable(R.drawable.frame_robot_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_robot));
                changeIconBean.setAlias(".robotAlias");
            } else if (i == 11) {
                changeIconBean.setDrawable(R.drawable.frame_music_icon);
                changeIconBean.setTitle(mRootView.getActivity().getResources().getString(R.string.public_name_music));
                changeIconBean.setAlias(".musicAlias");
            }
            //这些代码是用来判断是否设置了别名图标
            if (!TextUtils.isEmpty(currentAlias)) {
                // When an alias is saved, only the entry with an equal alias starts selected. For
                // example, a saved ".mapAlias" selects index 8. A saved value that matches none of
                // the twelve aliases leaves every entry unselected.
                if (changeIconBean.getAlias().equals(currentAlias)) {
                    changeIconBean.setSelected(true);
                }
            } else {
                // With no saved alias (null or empty, as TextUtils.isEmpty treats both), index 0,
                // the app-logo entry, starts selected.
                if (changeIconBean.getPosition() == 0) {
                    changeIconBean.setSelected(true);
                }
            }

            // The list is appended to, not cleared first, so calling this twice gives 24 entries.
            iconList.add(changeIconBean);
        }
    }

    /**
     * Builds the list before attaching the listener, so a click always finds entries to index.
     */
    public void setupAdapterClickListener() {
        buildIconList();
        // Only the position argument is used; the view, viewType and data passed to the listener
        // are ignored.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                //先把其他项的选中状态置为false，然后把自己的刷新为true
                if (iconList != null && iconList.size() > position) {
                    // Tapping position 3 in a 12-entry list sets entry 3 to true and the other 11
                    // to false, so one entry ends up selected. If the guard above fails because
                    // the position is at or past the list size, no flag changes.
                    for (int i = 0; i < iconList.size(); i++) {
                        if (i == position) {
                            iconList.get(i).setSelected(true);
                        } else {
                            iconList.get(i).setSelected(false);
                        }
                    }
                }
                // Runs whether or not the guard let the flags change, so the view hears of every
                // tap, including one at a position the list does not hold.
                mRootView.selectIcon(position);
                //adapter刷新
                adapter.notifyDataSetChanged();
            }
        });
    }
}
