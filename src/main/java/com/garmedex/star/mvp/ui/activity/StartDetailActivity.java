/*
 * Shows a star's detail as tabs, one page per child item that the presenter supplies. The activity
 * is reachable through the ARouter path "/star/DetailActivity" and reads "star_name" and "star_id"
 * from the launching intent's extras. initData only asks the presenter for titles. The tabs are
 * built later, when the presenter calls showDetailTreeItem, which hands the data to populateTabs.
 * That method builds the tab names and a page adapter whose factory makes one StarDetailFragment
 * per position, then links the tabs to the pager.
 */
package com.garmedex.star.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.star.R;
import com.garmedex.star.contract.StarDetailView;
import com.garmedex.star.di.component.StarDetailComponent;
import com.garmedex.star.mvp.model.bean.StarDetailTreeItemData;
import com.garmedex.star.mvp.presenter.StarDetailActivityPresenter;
import com.garmedex.star.mvp.ui.adapter.StarDetailPageAdapter;
import com.garmedex.star.mvp.ui.fragment.StarDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 星座详情
 */

@Route(path = "/star/DetailActivity")
public class StartDetailActivity  extends BaseActivity<StarDetailActivityPresenter> implements StarDetailView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View toolbarView;
    private TextView toolbarTitle;

    //通过Intent传递过来的数据
    private int starId;
    private String starName;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills mPresenter here, and initData needs it to be set before it calls
        // showTitles.
        StarDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.star_detail_tablaout_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The intent must carry extras, or getExtras returns null and this line throws. A missing
        // "star_id" reads as 0 and a missing "star_name" as null.
        starName = getIntent().getExtras().getString("star_name");
        starId = getIntent().getExtras().getInt("star_id");
        toolbarTitle = (TextView)findViewById(R.id.public_toolbar_title);
        toolbarView = (View) findViewById(R.id.public_toolbar_view);
        toolbarView.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.star_xzys);

        // The tabs are built later, when the presenter calls showDetailTreeItem.
        mPresenter.showTitles();

    }

    /**
     * 根据数据生成标题TAB
     */
    private void populateTabs(StarDetailTreeItemData data) {
        // With null data nothing is built, so the pager and tabs stay empty.
        if (data == null) {
            return;
        }
        final List<String> tabs = new ArrayList<>();
        // Tab order follows the children's list order. The factory indexes the same list by
        // position, so tab 1 always gets the fragment for the second child's course id and name.
        for (StarDetailTreeItemData.TitleItemBean title : data.getChildren()) {
            tabs.add(title.getName());
        }
        //实例化adapter对象

        StarDetailPageAdapter adapter=new StarDetailPageAdapter(getSupportFragmentManager(),tabs);
        //将Fragment关联到adapter
        adapter.setPageFactory(new StarDetailPageAdapter.PageFactory(){
            @Override
            public Fragment createFragment(int position) {
                // starId and starName are read each time a page is created, not when the factory
                // is made. The final argument is always true.
                return StarDetailFragment.newInstance(data.getChildren().get(position).getCourseId(),starId,data.getChildren().get(position).getName(),starName,true);
            }

        });
        viewPager.setAdapter(adapter);

        // Starts on the first tab before setupWithViewPager links the tabs to the pager.
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        //添加tab选择监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Moves the pager to the page with the same index as the tapped tab.
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showDetailTreeItem(StarDetailTreeItemData data) {
        populateTabs(data);
    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void onResume() {
        // The status bar style is applied again on every resume, before the superclass resume
        // runs.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_E5DFFF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }
}
