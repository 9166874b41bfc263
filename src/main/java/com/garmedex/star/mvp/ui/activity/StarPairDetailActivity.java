/*
 * Shows the details of one pair entry chosen by name. The name arrives in the "starName" intent
 * extra, is shown in a tappable field and is sent to StarPairPresenter through loadPairs. The
 * presenter answers through showPairList, which looks for the entry whose name equals the current
 * pairName and fills the text views and icon from it. Tapping the field opens StarPairSelectDialog
 * to change the name, and the search button loads again with the new choice.
 */
package com.garmedex.star.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.star.R;
import com.garmedex.star.di.component.DaggerStarPairDetailComponent;
import com.garmedex.star.contract.StarPairDetailView;
import com.garmedex.star.pairselect.StarPairSelectDialog;
import com.garmedex.star.mvp.model.bean.StarPairList;
import com.garmedex.star.mvp.presenter.StarPairPresenter;

import java.util.List;

public class StarPairDetailActivity extends BaseActivity<StarPairPresenter> implements View.OnClickListener, StarPairDetailView {

    /**
     * The current selection. It is set from the intent, changed by the dialog, and used both as
     * the load argument and as the key showPairList matches on. It is null when the intent has no
     * "starName" extra.
     */
    private String pairName;

    private ImageView starIcon;
    private TextView nameText;
    private TextView pointsText;
    private TextView infoText;
    private ExpandableTextView manInfoText;
    private ExpandableTextView girlInfoText;
    private TextView girlText;
    private TextView manText;
    private TextView selectText;

    private Button searchButton;
    private TextView toolbarTitle;
    private TextView editText;
    private View toolbarView;

    private StarPairSelectDialog dialog;


    // Link clicks in the expandable texts need no handling here
    private ExpandableTextView.OnLinkClickListener linkClickListener = new ExpandableTextView.OnLinkClickListener() {
        @Override
        public void onLinkClickListener(LinkType type, String content, String selfContent) {
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This activity is passed as the view binding, so whatever the component builds can call
        // back into showPairList and getActivity.
        DaggerStarPairDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.star_activity_pair_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        starIcon = findViewById(R.id.star_pair_dym_st_img);
        nameText = findViewById(R.id.star_pair_dym_st_tx);
        pointsText = findViewById(R.id.star_pair_dym_points_tx);
        infoText = findViewById(R.id.star_pair_dym_info_tx);
        manInfoText= findViewById(R.id.star_pair_man_info_tx);
        girlInfoText= findViewById(R.id.star_pair_girl_info_tx);

        girlText = findViewById(R.id.star_pair_girl_tx);
        manText = findViewById(R.id.star_pair_man_tx);
        selectText = findViewById(R.id.star_pair_xzpp);

        toolbarTitle = findViewById(R.id.public_toolbar_title);
        toolbarView = findViewById(R.id.public_toolbar_view);

        toolbarTitle.setText(getResources().getString(R.string.star_pair_title));
        toolbarView.setVisibility(View.GONE);

        editText = findViewById(R.id.star_pair_edittext);
        editText.setOnClickListener(this);
        searchButton = findViewById(R.id.star_pair_search);
        searchButton.setOnClickListener(this);

        // Without the extra, pairName stays null, so the field shows nothing and loadPairs
        // receives null.
        if (getIntent() != null) {
            pairName = getIntent().getStringExtra("starName");
            editText.setText(pairName);
        }

        manInfoText.setLinkClickListener(linkClickListener);
        girlInfoText.setLinkClickListener(linkClickListener);

        mPresenter.loadPairs(pairName);
    }

    @Override
    public void showPairList(List<StarPairList.StarPairListBean> starPairs) {


        // Matching uses pairName as it is when the results arrive. If a new name is picked in the
        // dialog after the request but before the reply, that new name is the one looked up. If no
        // entry matches, every view keeps its previous contents; if several match, the last one
        // wins.
        for (int i = 0; i < starPairs.size(); i++) {

            // getName() is called on each entry, so a null name in the list would throw; a null
            // pairName simply matches nothing.
            if (starPairs.get(i).getName().equals(pairName)) {

                nameText.setText(starPairs.get(i).getName());
                manInfoText.setContent(starPairs.get(i).getPairManInfo());
                girlInfoText.setContent(starPairs.get(i).getPairGirlInfo());
                pointsText.setText(starPairs.get(i).getPoints());
                infoText.setText(starPairs.get(i).getPairInfo());
                girlText.setText(starPairs.get(i).getPairGirl());
                manText.setText(starPairs.get(i).getPairMan());
                selectText.setText(pairName + "最匹配的星座");

                // The icon is chosen by comparing pairName with twelve string resources in turn,
                // mapping the first to star_icon_0 and the last to star_icon_11. For example, a
                // name equal to the text of star_jinniuzuo sets star_icon_1. A name that matches
                // none of them leaves the icon as it was.
                if (pairName.equals(getResources().getString(R.string.star_baiyangzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_0);
                } else if (pairName.equals(getResources().getString(R.string.star_jinniuzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_1);
                } else if (pairName.equals(getResources().getString(R.string.star_shuangzizuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_2);
                } else if (pairName.equals(getResources().getString(R.string.star_jujxiezuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_3);
                } else if (pairName.equals(getResources().getString(R.string.star_shizizuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_4);
                } else if (pairName.equals(getResources().getString(R.string.star_chunvzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_5);
                } else if (pairName.equals(getResources().getString(R.string.star_tianchengzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_6);
                } else if (pairName.equals(getResources().getString(R.string.star_tianxiezuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_7);
                } else if (pairName.equals(getResources().getString(R.string.star_sheshouzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_8);
                } else if (pairName.equals(getResources().getString(R.string.star_moxiezuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_9);
                } else if (pairName.equals(getResources().getString(R.string.star_shuipingzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_10);
                } else if (pairName.equals(getResources().getString(R.string.star_shuanyuzuo))) {
                    starIcon.setBackgroundResource(R.drawable.star_icon_11);
                }

            }

        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.star_pair_edittext) {

            // A new dialog is built on each tap and seeded with the current name; the earlier
            // dialog reference is simply replaced.
            dialog = new StarPairSelectDialog(this, pairName);
            dialog.setTitleAndListener("", new StarPairSelectDialog.OnStarSelectedListener() {
                @Override
                public void onStarSelected(int checkId, String pairName) {
                    StarPairDetailActivity.this.pairName = pairName;
                    editText.setText(StarPairDetailActivity.this.pairName);
                }
            });
            dialog.show();

        }else if (v.getId() == R.id.star_pair_search){
            // Sends whatever name is current, including one just picked in the dialog.
            mPresenter.loadPairs(pairName);
        }

    }

    @Override
    public Context getActivity() {
        // Gives the view contract this activity as its Context.
        return this;
    }


    @Override
    public void onResume() {
        // The status bar colour and dark-font setting are applied again before super.onResume() on
        // every resume.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.public_color_E5DFFF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        super.onResume();
    }

}
