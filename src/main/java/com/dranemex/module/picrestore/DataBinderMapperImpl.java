/*
 * Maps this module's three data-bound layouts to their binding classes and translates between
 * layout ids, tag strings and binding variable names. getDataBinder turns an Android layout id
 * into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * against the expected tag string before constructing the matching binding. getLayoutId runs the
 * other way, from tag back to layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads names from InnerBrLookup. collectDependencies supplies the mappers of the libraries this
 * module builds on.
 */
package com.dranemex.module.picrestore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranemex.module.picrestore.databinding.RestoreFragmentPicMainBindingImpl;
import com.dranemex.module.picrestore.databinding.RestoreFragmentPicMainUseBannerBindingImpl;
import com.dranemex.module.picrestore.databinding.RestorePicMainRcvItemviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean the layout is not one of this module's.
     */
    private static final int LAYOUT_RESTOREFRAGMENTPICMAIN = 1;

    private static final int LAYOUT_RESTOREFRAGMENTPICMAINUSEBANNER = 2;

    private static final int LAYOUT_RESTOREPICMAINRCVITEMVIEW = 3;

    /**
     * Keyed by R.layout id and valued by the local index used in the switch; an id from any other
     * layout misses.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranemex.module.picrestore.R.layout.restore_fragment_pic_main, LAYOUT_RESTOREFRAGMENTPICMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranemex.module.picrestore.R.layout.restore_fragment_pic_main_use_banner, LAYOUT_RESTOREFRAGMENTPICMAINUSEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranemex.module.picrestore.R.layout.restore_pic_main_rcv_itemview, LAYOUT_RESTOREPICMAINRCVITEMVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A foreign layout id yields 0, skips the whole block and ends in the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the inflated layout variant, so a view without one cannot be matched
            // and this fails hard instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_RESTOREFRAGMENTPICMAIN: {
                    // Only the exact tag with suffix _0 is accepted; any other tag, even for the
                    // same layout, reaches the exception below.
                    if ("layout/restore_fragment_pic_main_0".equals(tag)) {
                        return new RestoreFragmentPicMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for restore_fragment_pic_main is invalid. Received: " + tag);
                }
                case  LAYOUT_RESTOREFRAGMENTPICMAINUSEBANNER: {
                    if ("layout/restore_fragment_pic_main_use_banner_0".equals(tag)) {
                        return new RestoreFragmentPicMainUseBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for restore_fragment_pic_main_use_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_RESTOREPICMAINRCVITEMVIEW: {
                    if ("layout/restore_pic_main_rcv_itemview_0".equals(tag)) {
                        return new RestorePicMainRcvItemviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for restore_pic_main_rcv_itemview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * In the multi-root form only the first view's tag is checked, and no layout of this module
     * builds a binding here, so every path ends in null or the missing-tag exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which no layout resource id uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 3, so unknown ids come back as null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six library mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dranemex.basemvvmlibrary.DataBinderMapperImpl());
        result.add(new com.dranemex.imagepicker.DataBinderMapperImpl());
        result.add(new com.dranemex.permissionsdk.DataBinderMapperImpl());
        result.add(new com.zhpan.bannerview.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Binding variable ids 0 to 3 mapped to their names, read only by convertBrIdToString.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "bannerViewConfig");
            sKeys.put(2, "permissionDeniedViewModel");
            sKeys.put(3, "picMainViewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Tag string to R.layout id, read by getLayoutId; a tag absent here gets 0.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/restore_fragment_pic_main_0", com.dranemex.module.picrestore.R.layout.restore_fragment_pic_main);
            sKeys.put("layout/restore_fragment_pic_main_use_banner_0", com.dranemex.module.picrestore.R.layout.restore_fragment_pic_main_use_banner);
            sKeys.put("layout/restore_pic_main_rcv_itemview_0", com.dranemex.module.picrestore.R.layout.restore_pic_main_rcv_itemview);
        }
    }
}
