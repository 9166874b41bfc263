/*
 * Shows the apps that have leftover residue files and lets the user select them and clean them.
 * The adapter is bound directly to the static ResidueScanner.results list, so every selection or
 * removal here changes that shared data. After each change the code notifies the adapter and calls
 * updateSummary, which recomputes the totals from the children's isChecked flags. Opening a row
 * starts the detail screen with request code 1001. On return, items whose total has dropped to 0
 * are removed. Cleaning takes the checked children out of the list on the UI thread, then deletes
 * their files on a background task.
 */
package com.dranemex.module.clean.deep.residue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DisplayUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 检出残留的应用列表
 */
public class CleanResidueAppListActivity extends BaseActivity implements View.OnClickListener{

    RecyclerView recyclerView;
    CleanResidueAdapter adapter;
    Button fastCleanButton;
    TextView buttonText;
    CheckBox checkAll;
    TextView numText;
    View bottomRoot;
    View checkAllLayout;
    int bottomHeight;
    View spacerView;
    MainCommonLoadingView loadingView;
    private String pageTitle;
    private RelativeLayout titleLayout;
    private RelativeLayout bottomLayout;
    /**
     * Every exit path finishes with result code 1, so the caller can tell this screen was shown.
     */
    private void finishWithResult(){
        setResult(1);
        finish();
    }

    /**
     * 是否需要刷新界面
     */
    boolean needRefresh=false;

    @Override
    public int getLayoutId() {
        // The title extra is read here because the base class asks for the layout id before
        // initViews, which uses pageTitle.
        pageTitle=getIntent().getStringExtra("title");
        return R.layout.activity_residue_applist;
    }

    @Override
    public void initViews() {
        if (immersionBar != null){
            immersionBar.statusBarView(R.id.v_statusbar)
                    .statusBarColor(R.color.common_white)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        // The loading view is inflated on its own, outside the activity layout. It is used as the
        // adapter's empty view, so it shows only while results is empty.
        loadingView = (MainCommonLoadingView) LayoutInflater.from(this).inflate(R.layout.public_layout_include_common_loading, null, false).findViewById(R.id.loading_mainLoading);
        numText=(TextView) findViewById(R.id.tv_num);
        titleLayout=findView(R.id.common_title_layout);
        bottomLayout=findView(R.id.rl_buttom_button);

        View bottomView=getLayoutInflater().inflate(R.layout.layout_include_btn_clean_super_charge,bottomLayout);
        View topView=getLayoutInflater().inflate(R.layout.clean_common_rubbish_title_layout,titleLayout);
        initTitleBar(pageTitle,topView);
        topView.findViewById(R.id.iv_back).setOnClickListener(this);

        spacerView = new View(this);
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(this,60)));
        bottomHeight = DisplayUtil.dip2px(this,70);
        bottomRoot= findViewById(R.id.rl_buttom_button);
        checkAll= findViewById(R.id.cb_all);
        checkAllLayout= findViewById(R.id.ll_check_all_item);
        fastCleanButton= bottomView.findViewById(R.id.btn_fastclean);
        buttonText= bottomView.findViewById(R.id.tv_btn_text);
        fastCleanButton.setOnClickListener(this);
        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter holds the scanner's list itself, not a copy. Removing entries from
        // ResidueScanner.results changes what the adapter shows once it is notified.
        adapter=new CleanResidueAdapter(R.layout.item_residue, ResidueScanner.results);
        loadingView.showLoading();
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Tapping an item's checkbox toggles all of its children together.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (AppUtils.isFastClick()){
                    return;
                }
                CleanResidueInfo item=ResidueScanner.results.get(position);

                if(item.checkedSize>0){
                    ResidueScanner.checkedSize-=0;
                    item.checkedSize=0;
                    item.checkedCount=0;
                    for(CleanResidueChildInfo item_:item.children){
                        item_.isChecked=false;
                    }
                }else{
                    // This branch selects everything: the item's checked size becomes its total
                    // and every child is marked. For example, three children adding up to 300 give
                    // checkedSize 300 and checkedCount 3.
                    ResidueScanner.checkedSize-=item.checkedSize;
                    ResidueScanner.checkedSize+=item.totalSize;
                    item.checkedSize=item.totalSize;
                    item.checkedCount=item.children.size();
                    for(CleanResidueChildInfo item_:item.children){
                        item_.isChecked=true;
                    }
                }
                adapter.notifyDataSetChanged();
                updateSummary();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (AppUtils.isFastClick()){
                    return;
                }
                // The detail screen can change the item's children, so the list is redrawn in
                // onResume when control comes back.
                needRefresh=true;
                CleanResidueInfo item2=ResidueScanner.results.get(position);

                // Request code 1001 is the one onActivityResult checks before pruning emptied
                // items.
                CleanResidueDetailActivity.startFromActivity(
                        CleanResidueAppListActivity.this,
                        ResidueScanner.results.get(position).packageName,
                        ResidueScanner.results.get(position).title,
                        item2,
                        1001);
            }
        });

        // This fl_checkbox is the select-all toggle in the activity layout. It is a different view
        // from the per-row fl_checkbox handled by the adapter.
        findViewById(R.id.fl_checkbox).setOnClickListener(this);
        updateSummary();
        List<String> pageTitleList=new ArrayList<>();
        pageTitleList.add(pageTitle);
    }

    /**
     * Totals come from each child's isChecked and fileSize, not from the items' stored sums. For
     * example, one child of 100 checked and one of 200 unchecked give cselected 100 and ctotal
     * 300. Select-all then shows unchecked and the button is enabled with 100. If the list is
     * empty, 0 equals 0, so select-all shows checked.
     */
    public void updateSummary(){
        long cselected=0,ctotal=0;
        for(CleanResidueInfo item: ResidueScanner.results){
            for(CleanResidueChildInfo item2:item.children){
                cselected+=item2.isChecked?item2.fileSize:0;
                ctotal+=item2.fileSize;
            }
        }
        checkAll.setChecked(cselected==ctotal);
        if(cselected>0){
            fastCleanButton.setEnabled(true);
            buttonText.setText(AppUtils.getString(R.string.clean_title)+AppUtils.formetSizeThreeNumber(cselected));
        }else{
            fastCleanButton.setEnabled(false);
            buttonText.setText(AppUtils.getString(R.string.clean_title)+AppUtils.formetSizeThreeNumber(ctotal));
        }

        // When nothing is left, the select-all row and the clean button are hidden. This method
        // never makes them visible again.
        if(ctotal==0){
            checkAllLayout.setVisibility(View.GONE);
            fastCleanButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the detail screen means its item may have changed. Items whose
        // totalSize is now 0 are dropped, and the i-- keeps the index on the next element after
        // each removal.
        if(requestCode==1001&&resultCode==1){
            if(ResidueScanner.results!=null){
                for(int i = 0; i < ResidueScanner.results.size(); i++){
                    if(ResidueScanner.results.get(i).totalSize==0){
                        ResidueScanner.results.remove(i);
                        i--;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateSummary();
        }
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishWithResult();
        } else if (id == R.id.btn_fastclean) {
            // The list is changed on the UI thread; only the file deletion runs on a worker thread.
            final List<CleanResidueChildInfo> removeList=new ArrayList<>();
            for(int i = 0; i < ResidueScanner.results.size(); i++){
                CleanResidueInfo item=ResidueScanner.results.get(i);
                ResidueScanner.checkedSize-=item.checkedSize;
                ResidueScanner.totalSize-=item.checkedSize;
                for(int ii=0;ii<item.children.size();ii++){
                    CleanResidueChildInfo item2=item.children.get(ii);
                    if(item2.isChecked){
                        item.totalSize-=item2.fileSize;
                        removeList.add(item2);
                        item.children.remove(ii);
                        ii--;
                    }
                    item.checkedSize=0;
                    item.checkedCount=0;
                }
                // An item left with no children is removed from the results so no empty row
                // remains.
                if(item.children==null||item.children.size()==0){
                    ResidueScanner.results.remove(i);
                    i--;
                }
            }
            // The UI refreshes before the files are deleted, so the list updates without waiting
            // on disk work.
            updateSummary();
            adapter.notifyDataSetChanged();
            // Only the removeList captured here is used off the UI thread. The list data was
            // already updated above.
            ThreadTaskUtil.executeNormalTask("--deleteResidueInAppList--", new Runnable() {
                @Override
                public void run() {
                    deleteFiles(removeList);
                }
            });
        } else if (id == R.id.fl_checkbox) {
            // The select-all checkbox's current state decides the direction: checked clears every
            // item and child, unchecked selects every item and child.
            if(checkAll.isChecked()){
                checkAll.setChecked(false);
                for(CleanResidueInfo item: ResidueScanner.results){
                    item.checkedCount=0;
                    item.checkedSize=0;
                    for(CleanResidueChildInfo item2:item.children){
                        if(item2.isChecked){
                            ResidueScanner.checkedSize-=item.checkedSize;
                        }
                        item2.isChecked=false;
                    }
                }
            }else{
                checkAll.setChecked(true);
                for(CleanResidueInfo item: ResidueScanner.results){
                    item.checkedCount=item.children.size();
                    item.checkedSize=item.totalSize;
                    for(CleanResidueChildInfo item2:item.children){
                        if(!item2.isChecked){
                            ResidueScanner.checkedSize-=item.checkedSize;
                        }
                        item2.isChecked=true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateSummary();
        }
    }

    /**
     * Deletes each child's filePath in turn, then clears the list, which nothing else holds by
     * then.
     */
    @WorkerThread
    private void deleteFiles(List<CleanResidueChildInfo> removeList){
        if(removeList==null||removeList.size()==0)return;
        for(CleanResidueChildInfo file: removeList){
            FileUtils.deleteQuietly(new File(file.filePath));
        }
        removeList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading view is not in the activity layout, so it is hidden here explicitly on
        // destroy.
        if (null != loadingView) {
            loadingView.hide();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same path as the title bar's back button, so result code
        // 1 is always set.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs only after a row was opened, so ordinary resumes do not redraw the list.
        if(needRefresh){
            adapter.notifyDataSetChanged();
            updateSummary();
            needRefresh=false;
        }
    }
}
