/*
 * Shows a tab of finished picture-repair results as a two-column grid of image entries. initData
 * injects the switch service, reads the tab type from the arguments, turns it into a status code
 * for the view model's filter, builds the sub-views and then asks the view model for entries.
 * initViewObservable collects the view model's entry flow and observes its load status. List
 * updates swap the child of rootLayout between the loading, result and empty views, and tapping an
 * entry opens the result screen with that entry's image paths.
 */
package com.dranemex.module.picrepair.mvvm.ui;

import timber.log.Timber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.basemvvmlibrary.BaseFragment;
import com.dranemex.module.picrepair.BR;
import com.dranemex.module.picrepair.R;
import com.dranemex.module.picrepair.bean.FeatureType;
import com.dranemex.module.picrepair.database.ImageEntry;
import com.dranemex.module.picrepair.databinding.AlbumDetailFragmentBinding;
import com.dranemex.module.picrepair.databinding.AlbumEmptyFragmentBinding;
import com.dranemex.module.picrepair.databinding.AlbumResultDataFragmentBinding;
import com.dranemex.module.picrepair.databinding.LoadingDataViewBinding;
import com.dranemex.module.picrepair.item_decoration.AlbumItemDecoration;
import com.dranemex.module.picrepair.mvvm.adapter.PicProcessDetailAdapter;
import com.dranemex.module.picrepair.mvvm.adapter.PicResultDetailAdapter;
import com.dranemex.module.picrepair.mvvm.adapter.ItemClickListener;
import com.dranemex.module.picrepair.mvvm.model.PicResultViewModel;
import com.dranemex.module.picrepair.util.CoroutineHelperKt;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.bean.VipTypeList;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;

import java.util.List;

import kotlin.Unit;

/**
 * @description: 图片修复已完成详情Fragment
 */
public class PicResultDetailFragment extends BaseFragment<AlbumDetailFragmentBinding, PicResultViewModel> implements ItemClickListener {
    /**
     * Left package-private so the generated injector in the same package can assign it directly;
     * the name is the route path the provider is looked up by.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;
    private LoadingDataViewBinding loadingBinding;
    /**
     * Holds the grid recycler and is the view put into rootLayout whenever entries are shown.
     */
    private AlbumResultDataFragmentBinding resultBinding;
    private AlbumEmptyFragmentBinding emptyBinding;
    /**
     * Set true on the first non-empty update and never set back to false in this class.
     */
    private boolean dataShown = false;
    /**
     * Read from the arguments in initData; it decides which adapter setupRecycler attaches and
     * whether updates fill the result adapter.
     */
    private FeatureType featureType;
    private PicProcessDetailAdapter processAdapter;
    private PicResultDetailAdapter resultAdapter;
    private VipTypeList vipTypeList;
    /**
     * Status code derived from featureType and passed to the view model's status filter; for
     * example, COMPLETED gives 2.
     */
    private int featureCode;

    /**
     * Same tab-to-code mapping as the processing fragment; the two must stay in step.
     */
    private int featureTypeToCode(FeatureType featureType) {
        // A null featureType, as when the argument is missing from the bundle, makes this switch
        // throw NullPointerException.
        return switch (featureType) {
            case PROCESSING -> 1;
            case COMPLETED -> 2;
            case EXCEPTION -> 3;
            // Reached only by an enum constant other than the three listed; the -1 then goes to
            // the filter unchanged.
            default -> {
                LogUtils.e("Unsupported FeatureType: " + featureType);
                yield -1;
            }
        };
    }

    /**
     * Same empty rule: the empty view only replaces nothing, never a list already shown.
     */
    private void showImageEntries(List<ImageEntry> imageEntities) {
        if (imageEntities == null || imageEntities.isEmpty()) {
            if (!dataShown) {
                showEmptyView();
            }
            return;
        }
        // Set before the view swap so that any later empty update leaves this view in place.
        dataShown = true;
        // Replaces the loading or empty view with the result view; while the result view is
        // already shown, it removes and re-adds the same root.
        showDataView();
        // Only COMPLETED fills the result adapter; other types show the data view with no items.
        if (featureType == FeatureType.COMPLETED) {
            resultAdapter.updateItems(imageEntities);
        }
    }

    /**
     * Logs the size and hands the list on; it returns Unit as null, the shape a Kotlin callback
     * expects.
     */
    private Unit handleImageEntryListChange(List<ImageEntry> imageEntities) {
        LogUtils.i("handleRepairTaskDataList--change---" + imageEntities.size());
        showImageEntries(imageEntities);
        return null;
    }

    /**
     * No load status changes the UI here; the cases are placeholders.
     */
    private void updateLoadStatus(PicResultViewModel.LoadStatus status) {
        // The guard on resultBinding skips status updates that arrive after onDestroyView.
        if (resultBinding != null) {
            switch (status) {
                case SUCCESS:
                case ERROR:
                case NO_MORE_DATA://没数据了
                    break;
            }
        }
    }

    /**
     * Stores the tab type in the arguments under the key initData reads; a fragment made with the
     * bare constructor has null arguments and fails in initData.
     */
    public static PicResultDetailFragment newInstance(FeatureType featureType) {
        PicResultDetailFragment fragment = new PicResultDetailFragment();
        Bundle args = new Bundle();
        // The enum is serializable by the language, so initData can read it back with
        // getSerializable and a cast.
        args.putSerializable("arg_feature_type", featureType); // 根据数据类型进行区别
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the three sub-views once per view lifetime, shows the loading view and wires the
     * grid; it must run after featureType is set, because setupRecycler branches on it.
     */
    private void initViews() {
        // Each sub-view is inflated with attachToRoot false, so it only joins rootLayout when a
        // show method adds it.
        if (loadingBinding == null) {
            loadingBinding = LoadingDataViewBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }
        if (resultBinding == null) {
            resultBinding = AlbumResultDataFragmentBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }
        if (emptyBinding == null) {
            emptyBinding = AlbumEmptyFragmentBinding.inflate(LayoutInflater.from(getContext()), binding.rootLayout, false);
        }

        // The loading view stays on screen until the first entry update arrives.
        showLoadingView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Grid of two columns; the linear manager is built but not passed on.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        // The result adapter is always built, but setupRecycler attaches it only for COMPLETED;
        // processAdapter is never assigned, so other types get a null adapter.
        resultAdapter = new PicResultDetailAdapter(this);
        resultBinding.albumRecyclerView.addItemDecoration(new AlbumItemDecoration());
        // The two-column grid manager is passed here; for example, six entries fill three rows of
        // two.
        setupRecycler(resultBinding.albumRecyclerView, manager);
    }

    private void setupRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        if (featureType == FeatureType.PROCESSING || featureType == FeatureType.EXCEPTION) {
            recyclerView.setAdapter(processAdapter);
        } else if (featureType == FeatureType.COMPLETED) {
            recyclerView.setAdapter(resultAdapter);
        }
    }

    /**
     * Each show method empties rootLayout first, so exactly one of the three sub-views is its
     * child.
     */
    private void showDataView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(resultBinding.getRoot());
    }

    private void showEmptyView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(emptyBinding.getRoot());
    }

    private void showLoadingView() {
        binding.rootLayout.removeAllViews();
        binding.rootLayout.addView(loadingBinding.getRoot());
    }

    /**
     * Returns the container layout whose rootLayout hosts the loading, result and empty views.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timber.log.Timber.tag(Logger.zhp).d("initContentView()------");
        return R.layout.album_detail_fragment;
    }

    /**
     * Inject first, then read arguments; the filter must be set before fetchImageEntries so the
     * query uses it.
     */
    @Override
    public void initData() {
        timber.log.Timber.tag(Logger.zhp).d("initData()------");
        EventBusManager.getInstance().register(this);
        // Fills generalSwitchService through the generated injector for this class.
        ARouter.getInstance().inject(this);
        // 获取 Fragment 参数
        Bundle args = getArguments();
        // The cast relies on newInstance having stored a FeatureType under this key.
        featureType = (FeatureType) args.getSerializable("arg_feature_type");
        // 将 FeatureType 转换为 int code
        featureCode = featureTypeToCode(featureType);

        viewModel.updateStatusFilter(featureCode);
        this.vipTypeList = PrefsUtil.getInstance().getObject("pic_repair_speed_min_vipTypeList", VipTypeList.class);
        initViews();  // 视图初始化
        // Called after initViews, so the views and resultAdapter that an entry update touches are
        // already built.
        viewModel.fetchImageEntries();
        super.initData();
    }

    @Override
    public int initVariableId() {
        // The data-binding variable id under which the view model is bound to the layout.
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        timber.log.Timber.tag(Logger.zhp).d("initViewObservable()------");
        // Entry lists from the view model's flow are delivered through a callback object built
        // around this fragment; the public onImageEntryListUpdated below is the entry point that
        // such a callback can call.
        CoroutineHelperKt.collectFlow(this, viewModel.getImageEntries(), new PicResultDetailListCallback(this));

        // UI状态观察
        viewModel.getLoadStatus().observe(this, this::updateLoadStatus);
    }

    @Override
    public void lazyLoad() {
        // This lazy-load hook only logs, because data is already requested in initData.
        timber.log.Timber.tag(Logger.zhp).d("lazyLoad()------");
    }

    @Override
    public void stopLoad() {
        // Only logs; nothing is stopped or cancelled here.
        timber.log.Timber.tag(Logger.zhp).d("stopLoad()------");
    }

    /**
     * The result, loading and empty bindings are cleared so they are inflated again for the next
     * view; updates after this would reach the show methods with null bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理数据绑定
        resultBinding = null;
        loadingBinding = null;
        emptyBinding = null;
    }

    /**
     * The original path is sent both as the original and as the file name.
     */
    @Override
    public void onItemClick(@NonNull ImageEntry imageEntity) {
        timber.log.Timber.tag(Logger.zhp).d("onCompletedItemClickListenerClick  click   : ");
        // Opens the result screen by route path, and the extras carry the entry's original and
        // enhanced image paths.
        ARouter.getInstance().build("/pricepair/ShowPicResultActivity")
                .withString("KEY_IMAGE_ENTRY_ORIG", imageEntity.getOrigPath())
                .withString("KEY_IMAGE_ENTRY_FILENAME", imageEntity.getOrigPath())
                .withString("KEY_IMAGE_ENTRY_ENHANCED", imageEntity.getEnhancedPath())
                .navigation(getActivity());
    }

    // 处理数据更新的方法
    public Unit onImageEntryListUpdated(List<ImageEntry> it) {
        // The public entry for list updates, which returns Unit as null for Kotlin callers.
        handleImageEntryListChange(it);
        return null;
    }
}
