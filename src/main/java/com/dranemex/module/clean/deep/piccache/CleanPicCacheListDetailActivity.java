/*
 * Shows two tabs over a ViewPager holding two CleanPhotoDiskScanFragment pages, created with
 * arguments 1 and 2. Callers launch it through start with a source type and a title; the source
 * type picks the first page to show. Tapping a tab header switches pages without animation, and
 * the page listener recolours the headers. The tab counters come from CleanPicCacheEngineProvider.
 * Pressing back returns result 1 to the fragment that started it with request code 1001.
 */
package com.dranemex.module.clean.deep.piccache;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseFragmentActivity;
import com.dranemex.module.clean.picgallery.CleanPhotoDiskScanFragment;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CleanPicCacheListDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    private TextView tab1Text;
    private TextView tab2Text;
    ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private int currentPage = 0;
    private TextView tab1Count;
    private TextView tab2Count;
    int sourceType;
    View backButton;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceType = getIntent().getIntExtra("KEY_PARAM1", 0);
        title = getIntent().getStringExtra("title");
    }

    public static void start(Fragment fragment, int sourceType, String msg) {

        Intent intent = new Intent(fragment.getContext(), CleanPicCacheListDetailActivity.class);
        intent.putExtra("KEY_PARAM1", sourceType);
        intent.putExtra("title", msg);
        fragment.startActivityForResult(intent, 1001);
    }

    @Override
    public void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_cache_list_detail;
    }

    @Override
    public void initData() {
        // Posted to the decor view's queue so it runs after onCreate has returned, by which time
        // sourceType has been read from the intent.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Reusing and clearing the list keeps a repeated initData from stacking extra
                // pages.
                if (fragments == null) {
                    fragments = new ArrayList<>();
                } else {
                    fragments.clear();
                }
                CleanPhotoDiskScanFragment fragment_1 = CleanPhotoDiskScanFragment.newInstance(1);
                CleanPhotoDiskScanFragment fragment_2 = CleanPhotoDiskScanFragment.newInstance(2);

                fragments.add(fragment_1);
                fragments.add(fragment_2);

                // The adapter reads the fragments list directly, so it reports exactly the two
                // pages added above.
                pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }
                };

                // With only two pages, a limit of 2 keeps both fragments attached while switching.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(pagerAdapter);

                MyOnPageChangeListener myOnPageChangeListener = new MyOnPageChangeListener();
                viewPager.addOnPageChangeListener(myOnPageChangeListener);

                // Source type 1 maps to page 0 and 2 maps to page 1; any other value keeps the
                // initial 0.
                if (sourceType == 1) {
                    currentPage = 0;
                } else if (sourceType == 2) {
                    currentPage = 1;
                }

                viewPager.setCurrentItem(currentPage, false);
                // For the default page the first tab's styling is applied directly through the
                // listener instead of relying on a callback from setCurrentItem.
                if (currentPage == 0) {
                    myOnPageChangeListener.onPageSelected(0);
                }

                refreshCounts();

                List<String> dfe = new ArrayList<>();
                if (CleanPicCacheEngineProvider.getInstance().getNonSelectableGroup().getTotalSize() > 0) {
                    dfe.add("缓存图片");
                }
                if (CleanPicCacheEngineProvider.getInstance().getSelectableGroup().getTotalSize() > 0) {
                    dfe.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
                }

            }
        });
    }

    @Override
    public void initViews() {
        // The status bar spacer view is wired only when the base class has created an immersion
        // bar.
        if (immersionBar != null) {
            ImmersionBar.setStatusBarView(this, findViewById(R.id.v_status_bar));
        }
        viewPager = findViewById(R.id.view_pager);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        tab1Text = findViewById(R.id.tv_tab_1);
        tab2Text = findViewById(R.id.tv_tab_2);
        tab1Count = findViewById(R.id.tv_tab_1_num);
        tab2Count = findViewById(R.id.tv_tab_2_num);
        LinearLayout view_1 = findViewById(R.id.tab_1);
        LinearLayout view_2 = findViewById(R.id.tab_2);
        view_1.setOnClickListener(this);
        view_2.setOnClickListener(this);

    }

    /**
     * The counts are concatenated with "" so that setText receives text; the int overload of
     * setText would treat the number as a resource id.
     */
    public void refreshCounts() {
        tab1Count.setText("" + CleanPicCacheEngineProvider.getInstance().getSelectablePics().size());
        tab2Count.setText("" + CleanPicCacheEngineProvider.getInstance().getNonSelectablePics().size());
    }

    @Override
    public void onBackPressed() {
        // A press that AppUtils.isFastClick reports as too quick is ignored entirely and does not
        // close the screen.
        if (AppUtils.isFastClick()) return;
        setResult(1);
        finish();
    }

    @Override
    public void onClick(View v) {
        List<String> dfe = new ArrayList<>();
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.tab_1) {
            dfe.clear();
            dfe.add(AppUtils.getString(R.string.clean_pic_cache_no_extension));
            viewPager.setCurrentItem(0, false);
        } else if (v.getId() == R.id.tab_2) {
            dfe.clear();
            dfe.add("缓存图片");
            viewPager.setCurrentItem(1, false);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Position 0 gives tab 1 the theme colour in bold and position 1 does the same for tab 2.
     * Position 2 resets both to the plain colour, and any other value leaves the styles unchanged.
     */
    private void updateTabStyle(int position) {

        switch (position) {
            case 0:
                tab1Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(true);
                tab2Text.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.clean_theme_color));
                tab1Text.getPaint().setFakeBoldText(false);
                tab2Text.getPaint().setFakeBoldText(true);
                break;
            case 2:
                tab1Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab2Text.setTextColor(getResources().getColor(R.color.public_color_333333));
                tab1Text.getPaint().setFakeBoldText(false);
                tab2Text.getPaint().setFakeBoldText(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
