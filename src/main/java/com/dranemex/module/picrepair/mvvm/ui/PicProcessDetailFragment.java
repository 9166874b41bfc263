/*
 * Shows one category of repair tasks: processing or queuing, completed, or exception. The category
 * comes from the serialized FeatureType argument, and the fragment swaps a loading, data or empty
 * sub-view into rootLayout. initData reads the argument, gives the view model the category code
 * and builds the sub-views; initViewObservable then wires the task flow and live data to the
 * handlers that filter tasks by status and feed the adapter. Accelerating a task is a two-step
 * flow: picking a task stores it in repairTask, and a later event bus message (reward video or VIP
 * purchase) asks the view model to accelerate that stored task.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import timber.log.Timber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseFragment;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.bean.RepairTaskData;
import com.dranemex.module.picrepair.bean.RepairTaskStatusCodeEnum;
import com.dranemex.module.picrepair.databinding.AlbumDataFragmentBinding;
import com.dranemex.module.picrepair.databinding.AlbumDetailFragmentBinding;
import com.dranemex.module.picrepair.databinding.AlbumEmptyFragmentBinding;
import com.dranemex.module.picrepair.databinding.LoadingDataViewBinding;
import com.dranemex.module.picrepair.item_decoration.LinearItemDecoration;
import com.dranemex.module.picrepair.mvvm.adapter.PicProcessDetailAdapter;
import com.dranemex.module.picrepair.mvvm.adapter.RepairTaskActionListener;
import com.dranemex.module.picrepair.mvvm.model.PicProcessViewModel;
import com.dranemex.module.picrepair.util.CoroutineHelperKt;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.core.RepairVipEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonservice.common.constants.CommonConstants;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @description: 图片修复中详情Fragment
 */
public class PicProcessDetailFragment extends BaseFragment<AlbumDetailFragmentBinding, PicProcessViewModel> implements RepairTaskActionListener {
    /**
     * Injected by ARouter.inject in initData; every reader here checks it for null first.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    private LoadingDataViewBinding loadingBinding;
    private AlbumDataFragmentBinding dataBinding;
    private AlbumEmptyFragmentBinding emptyBinding;
    /**
     * Becomes true the first time a filtered list is non-empty and is never reset, so later empty
     * updates leave the current list on screen instead of switching to the empty view.
     */
    private boolean dataShown = false;
    private FeatureType featureType;
    private PicProcessDetailAdapter adapter;
    /**
     * The task last picked through onTaskSelected or onTaskRetry; the reward and VIP success
     * events act on it.
     */
    private RepairTaskData repairTask;
    private VipTypeList vipTypeList;
    /**
     * Fallback of 5 minutes, overwritten by the service value on each loadAccelerateMinutes call
     * when the service exists.
     */
    private int accelerateMinutes = 5;
    /**
     * Code from featureTypeToCode, handed to viewModel.setRepairTaskStatus.
     */
    private int featureCode;


    /**
     * Clearing rootLayout before adding keeps exactly one of the three sub-views attached;
     * showDataView and showEmptyView follow the same pattern.
     */
    private void showLoadingView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(loadingBinding.getRoot());
    }

    /**
     * Does nothing until a task has been picked; sends the configured minutes and the task id to
     * the view model, and the outcome comes back through getAccelerateResult to
     * showAccelerateResult.
     */
    private void accelerateCurrentTask() {
        if (repairTask != null) {
            long repairTaskId = repairTask.getId();
            LogUtils.i("repairTaskId---" + repairTaskId);
            viewModel.accelerateRepair(loadAccelerateMinutes(), repairTaskId);
        }
    }

    /**
     * Spends one stored reward count only when the count is positive and a task is picked: a
     * stored 2 becomes 1 and the task is accelerated, while a stored 0 changes nothing.
     */
    private void consumeRewardTime() {
        int rewardTime = PrefsUtil.getInstance().getInt(CommonConstants.REWARD_ACCELERATE_COUNT, 0);
        if (rewardTime > 0 && repairTask != null) {
            timber.log.Timber.tag(Logger.acan).d("SubmitStatusActivity  decrementRewardTimePref 加速成功   : ");
            rewardTime -= 1;
            PrefsUtil.getInstance().putInt(CommonConstants.REWARD_ACCELERATE_COUNT, rewardTime);
            accelerateCurrentTask();
        }

    }

    /**
     * Maps the category to the view model code: PROCESSING 1, COMPLETED 2, EXCEPTION 3; any other
     * value is logged and gives -1.
     */
    private int featureTypeToCode(FeatureType featureType) {
        return switch (featureType) {
            case PROCESSING -> 1;
            case COMPLETED -> 2;
            case EXCEPTION -> 3;
            default -> {
                LogUtils.e("Unsupported FeatureType: " + featureType);
                yield -1;
            }
        };
    }

    /**
     * Reads the service on every call so the current switch value is used; without the service the
     * last stored value, initially 5, is returned.
     */
    private int loadAccelerateMinutes() {
        if (generalSwitchService != null) {
            accelerateMinutes = generalSwitchService.getAccelerate_Xmin();
        }
        return accelerateMinutes;
    }

    private void showAccelerateResult(Boolean result) {
        if (result) {
            ToastUtils.showShort("加速成功");
        } else {
            ToastUtils.showShort("加速失败");
        }

    }

    private void logError(Exception error) {
        LogUtils.i("An error occurred: " + error.getMessage());
    }


    /**
     * Null input, empty input and input with no task matching the category all show the empty view
     * only while nothing has been shown yet. Example: for EXCEPTION with tasks in PROCESSING and
     * REPAIR_RESULT_ERROR, only the second is kept and passed to the adapter.
     */
    private void handleRepairTaskList(List<RepairTaskData> repairTaskDataList) {
        if (repairTaskDataList == null || repairTaskDataList.isEmpty()) {
            if (!dataShown) {
                showEmptyView();
            }
            return;
        }

        List<RepairTaskData> lists = new ArrayList<>();

        for (RepairTaskData taskData : repairTaskDataList) {
            if (matchesFeatureType(RepairTaskStatusCodeEnum.Companion.getEnumForCode(taskData.getTaskStatus()), featureType)) {
                lists.add(taskData);
            }
        }
        if (lists.isEmpty()) {
            if (!dataShown) {
                showEmptyView();
            }
            return;
        }
        // Set before switching views so a later empty update keeps this list.
        dataShown = true;
        showDataView();

        // Only these categories create an adapter in initViews; for COMPLETED the adapter is null,
        // so it is not touched.
        if (featureType == FeatureType.PROCESSING || featureType == FeatureType.EXCEPTION) {
            adapter.updateItems(lists);
        }
    }

    /**
     * Passed to the adapter constructor; false whenever the service is missing.
     */
    private boolean isAccelerateOpen() {
        return generalSwitchService != null && generalSwitchService.isOpen_Accelerate_Xmin();
    }

    /**
     * Calls size() on the list before delegating, so unlike handleRepairTaskList it needs non-null
     * input; returns null as the Unit result.
     */
    private Unit handleRepairTaskListChange(List<RepairTaskData> repairTaskDataList) {
        LogUtils.i("handleRepairTaskDataList--change---" + repairTaskDataList.size());

        handleRepairTaskList(repairTaskDataList);
        return null;
    }

    /**
     * Ends the footer's load-more state to match the view model: SUCCESS finishes normally, ERROR
     * finishes as failed, NO_MORE_DATA locks the footer. LOADING is ignored, as is any status
     * arriving while dataBinding is null after onDestroyView.
     */
    private void updateLoadStatus(PicProcessViewModel.LoadStatus status) {
        if (dataBinding != null) {
            switch (status) {
                case SUCCESS:
                    dataBinding.smartRefreshLayout.finishLoadMore();
                    break;
                case ERROR:
                    dataBinding.smartRefreshLayout.finishLoadMore(false);
                    break;
                case NO_MORE_DATA:
                    dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        }
    }

    /**
     * Called from the footer listener; when the view model reports no further pages the footer is
     * put into its no-more-data state at once.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        LogUtils.i("setOnLoadMoreListener------");
        if (viewModel.getHasMore()) {
            loadMoreIfIdle();
        } else {
            dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    // 判断当前是否可以加载更多
    private void loadMoreIfIdle() {
        // Skipping while the status is LOADING keeps a second page request from starting before
        // the first finishes.
        if (viewModel.getLoadStatusLiveData().getValue() != PicProcessViewModel.LoadStatus.LOADING && viewModel.getHasMore()) {
            viewModel.loadNextPage();
        }
    }

    /**
     * PROCESSING covers processing and queuing; EXCEPTION covers violation examine, manual examine
     * and repair result errors. A null status matches no category.
     */
    private boolean matchesFeatureType(RepairTaskStatusCodeEnum status, FeatureType featureType) {
        return switch (featureType) {
            case PROCESSING -> status == RepairTaskStatusCodeEnum.PROCESSING || status == RepairTaskStatusCodeEnum.QUEUING;
            case COMPLETED -> status == RepairTaskStatusCodeEnum.COMPLETED;
            case EXCEPTION -> status == RepairTaskStatusCodeEnum.EXAMINE_VIOLATION || status == RepairTaskStatusCodeEnum.ARTIFICIAL_EXAMINE || status == RepairTaskStatusCodeEnum.REPAIR_RESULT_ERROR;
            default -> false;
        };
    }

    /**
     * Only opens the reward video screen; acceleration happens later in consumeRewardTime when the
     * reward event arrives.
     */
    private void navigateToRewardAd() {
        LogUtils.i("navigateToVideoAdActivity----");
        ARouter.getInstance()
                .build("/frame/RewardOrFullVideoAdActivity")
                .withString("key_for_full_code", "hd_repair_accelerate_min_unlock_video_ad")
                .withString(CommonConstants.AD_FUNCTION_KEY, "accelerate_hd_repair_min")
                .withString("pageFromFunc", "accelerate_hd_repair_min")
                .navigation(getContext());
    }

    /**
     * The category travels as a serializable argument; initData reads it back and needs these
     * arguments present.
     */
    public static PicProcessDetailFragment newInstance(FeatureType  featureType) {
        PicProcessDetailFragment fragment = new PicProcessDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_feature_type", featureType); // 根据数据类型进行区别
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each sub-view is inflated once per view and reused; the loading view shows until the first list
     * update.
     */
    private void initViews() {
        if (loadingBinding == null) {
            loadingBinding = LoadingDataViewBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }
        if (dataBinding == null) {
            dataBinding = AlbumDataFragmentBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }
        if (emptyBinding == null) {
            emptyBinding = AlbumEmptyFragmentBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }

        showLoadingView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The adapter and item decoration are created only for the processing and exception
        // categories.
        if (featureType == FeatureType.PROCESSING || featureType == FeatureType.EXCEPTION) {
            adapter = new PicProcessDetailAdapter(isAccelerateOpen(), this, generalSwitchService);
            dataBinding.albumRecyclerView.addItemDecoration(new LinearItemDecoration());
        }
        setupRecycler(dataBinding.albumRecyclerView, layoutManager);
    }

    private void setupRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);

        if (featureType == FeatureType.PROCESSING || featureType == FeatureType.EXCEPTION) {
            recyclerView.setAdapter(adapter);
        }
        // setupRecycler runs from initViews, so the footer and load-more listener are set again
        // each time the views are initialised.
        dataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        dataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 手动实现加载更多
            onLoadMore(refreshLayout);
        });
    }

    private void showDataView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(dataBinding.getRoot());
    }

    private void showEmptyView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(emptyBinding.getRoot());
    }

    @Override
    public void onTaskSelected(@NonNull RepairTaskData repairTaskData) {
        LogUtils.i("onAccelerateButtonClick----" + generalSwitchService);
        this.repairTask = repairTaskData;
        if (AppUtils.isFastClick()) return;
        navigateToRewardAd();
    }

    @Override
    public void onTaskRetry(@NonNull RepairTaskData repairTaskData) {
        if (repairTaskData != null) {
            this.repairTask = repairTaskData;
            int repairTaskId = repairTaskData.getId();
            LogUtils.i("repairTaskId-------" + repairTaskId);
            ARouter.getInstance().build("/vip/EasypayVipForRepairSpeedActivity")
                    .withInt("get_repairTaskId", repairTaskId)
                    .navigation(getContext());
        }
    }

    @Override
    public void onTaskRemoved(@NonNull RepairTaskData repairTaskData) {
        if (AppUtils.isFastClick()) return;
        ARouter.getInstance().build("/vip/EasypayWxCustomServiceActivity")
                .withInt("type", 2)
                .navigation(getActivity());
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timber.log.Timber.tag(Logger.zhp).d("initContentView()------");
        return R.layout.album_detail_fragment;
    }

    @Override
    public void initData() {
        timber.log.Timber.tag(Logger.zhp).d("initData()------");
        EventBusManager.getInstance().register(this);
        ARouter.getInstance().inject(this);
        // 获取 Fragment 参数
        Bundle args = getArguments();
        // Throws if the fragment was created without arguments, since args is not checked.
        featureType = (FeatureType) args.getSerializable("arg_feature_type");
        // 将 FeatureType 转换为 int code
        featureCode = featureTypeToCode(featureType);

        viewModel.setRepairTaskStatus(featureCode);
        this.vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
        initViews();  // 视图初始化
        super.initData();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        timber.log.Timber.tag(Logger.zhp).d("initViewObservable()------");
        CoroutineHelperKt.collectFlow(this, viewModel.getRepairTasksStateFlow(), new PicProcessDetailListCallback(this));

        // UI状态观察
        viewModel.getAccelerateResult().observe(this, this::showAccelerateResult);
        viewModel.getErrorLiveData().observe(this, this::logError);
        viewModel.getLoadStatusLiveData().observe(this, this::updateLoadStatus);
    }

    @Override
    public void lazyLoad() {
        timber.log.Timber.tag(Logger.zhp).d("lazyLoad()------");
    }

    @Override
    public void stopLoad() {
        timber.log.Timber.tag(Logger.zhp).d("stopLoad()------");
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The data, loading and empty bindings are cleared so they are inflated again for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理数据绑定
        dataBinding = null;
        loadingBinding = null;
        emptyBinding = null;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "safebox_video_success_message")
    public void onVideoSuccessEvent(BackHomeEvent event) {
        if (event != null) {
            if (event.type == 12) {
                consumeRewardTime();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "repair_vip_success_message")
    public void onVipSuccessEvent(RepairVipEvent event) {
        LogUtils.i("onVipSuccessEvent-------" + event);
        if (repairTask != null) {
            long repairTaskId = repairTask.getId();
            LogUtils.i("repairTaskId---" + repairTaskId);
            viewModel.accelerateByVip(repairTaskId);
        }
    }

    // 处理数据更新的方法
    public Unit onRepairTaskListUpdated(List<RepairTaskData> it) {
        handleRepairTaskListChange(it);
        return null;
    }
}
