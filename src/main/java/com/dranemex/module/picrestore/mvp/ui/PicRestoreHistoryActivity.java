/*
 * Shows a four-column grid of previously restored images and opens a full-screen viewer when one
 * is tapped. initView sets the status bar and returns the layout, and initData then binds the
 * views, builds the adapter over an empty list, configures the grid and asks the presenter for
 * history. setupActivityComponent fills mPresenter through Dagger. The presenter answers through
 * the HistoryViewContract callbacks: showHistory swaps in the list and reveals the grid, while
 * hideLoading switches to the empty-state layout. The adapter field is read by initData, the click
 * listener and showHistory, so showHistory can only work after initData has created it.
 */
package com.dranemex.module.picrestore.mvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.picrestore.GridSpaceItemDecoration;
import com.dranemex.module.picrestore.R;
import com.dranemex.module.picrestore.RestoreCallback;
import com.dranemex.module.picrestore.mvp.contract.HistoryViewContract;
import com.dranemex.module.picrestore.di.component.DaggerPicRestoreHistoryComponent;
import com.dranemex.module.picrestore.mvp.presenter.PicRestoreHistoryPresenter;
import com.dranemex.module.picrestore.mvp.ui.adapter.PicRestoreHistoryAdapter;
import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;
import com.dranemex.module.picrestore.mvp.ui.imgviewer.ImageViewerDialog;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import timber.log.Timber;

import java.util.ArrayList;

@Route(path = "/restore/PicRestoreHistoryActivity")
public class PicRestoreHistoryActivity extends BaseActivity<PicRestoreHistoryPresenter> implements HistoryViewContract {

    private RecyclerView recyclerView;
    PicRestoreHistoryAdapter adapter;
    ImageViewerDialog imageViewer;
    private RelativeLayout emptyLayout;
    private LinearLayout noticeLayout;
    private TextView titleView;
    /**
     * Starts out empty and is the adapter's initial backing list; showHistory later replaces the
     * adapter's data with the presenter's list.
     */
    private ArrayList imgList = new ArrayList();

    private void initViews(){
        recyclerView = findViewById(R.id.rv_list);
        ((SimpleItemAnimator) (recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        emptyLayout = findViewById(R.id.rl_empty_detial);
        noticeLayout = findViewById(R.id.ll_notice);
        titleView = findViewById(R.id.public_toolbar_title) ;
        titleView.setText(getResources().getString(R.string.restore_pic_history));
    }

    @Override
    public void showHistory(ArrayList<ImgInfo> list) {
        // The list must be non-null, because its size is read here before anything else.
        Timber.tag(Logger.acan).d("PicRestoreHistoryActivity showList == " + list.size());
        // These three visibility changes are the exact reverse of the ones in hideLoading, so the
        // screen always shows either the grid with its notice or the empty layout.
        emptyLayout.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter.setList(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        adapter = new PicRestoreHistoryAdapter(R.layout.restore_item_pic_history, this, imgList);
        // The 8dp gap is converted to pixels for the grid decoration.
        int space = DisplayUtil.dp2px(this, 8);
        GridSpaceItemDecoration spaceItemDecoration = new GridSpaceItemDecoration(space);
        recyclerView.addItemDecoration(spaceItemDecoration);
        // Four columns per row; canScrollVertically is overridden to return true in every case.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each tap builds a new viewer dialog and overwrites the field; the callback
                // methods have no bodies, so the viewer's outcome changes nothing on this screen.
                imageViewer = new ImageViewerDialog(getContext(), new RestoreCallback() {

                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onFailure(Object object) {

                    }

                    @Override
                    public void onCancel(Object object) {

                    }
                });
                // The listener parameter named adapter hides the field, hence the qualified
                // this.adapter; the viewer gets the adapter's current data and opens at the tapped
                // position.
                imageViewer.showImages(PicRestoreHistoryActivity.this.adapter.getData(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        // All four durations are zero, so inserts, changes, moves and removals appear at once
        // without animating.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        // Runs last, after the adapter is attached, so the presenter's result always has a
        // configured grid to fill.
        mPresenter.loadHistory();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Keeps content below the status bar, colours the bar and uses dark status icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_F8F8FF)     //设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .init();

        return R.layout.restore_activity_pic_restore_history;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the component from the app component and this view, and inject fills mPresenter,
        // which initData uses when it calls loadHistory.
        DaggerPicRestoreHistoryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void hideLoading() {
        // Despite its name, this is how the presenter reports that there is nothing to show: the
        // empty layout appears and the grid and notice are hidden.
        emptyLayout.setVisibility(View.VISIBLE);
        noticeLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the contract and the viewer dialog need.
        return this;
    }

}
