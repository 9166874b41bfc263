/*
 * Wraps ad data in a builder that collects tracking events and callbacks, builds the ad view
 * through ViewFactory, then adds that view to a host layout. Calls run in order: addEvent and
 * addCallback fill the shared AdData, createView stores the view and listener, and attachTo uses
 * both. Attaching takes one of four paths: explicit RelativeLayout params, an AdContainer host, a
 * new wrapper container below Android 7, or an AttachTask posted onto the host.
 */
package com.component.ad;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.container.util.SafeRunnable;
import com.baidu.mobads.container.util.ScreenUtils;
import com.baidu.mobads.container.util.DeviceUtils;
import com.component.ad.callback.AdCallback;
import com.component.ad.container.AdContainer;
import com.component.ad.data.AdData;
import com.component.ad.data.TrackEvent;
import com.component.ad.data.ViewEvent;
import com.component.graphics.AdConfig;
import com.component.ad.util.ViewHelper;

import org.json.JSONObject;

/**
 * 构建广告视图
 * 先传入事件信息，再创建视图，最后添加到布局
 */
public class AdViewBuilder {

    final AdData data;
    View view;
    private AdViewListener listener;

    public AdViewBuilder(JSONObject json){
        data = new AdData(json);
    }
    public AdViewBuilder(AdData data){
        this.data = data;
    }

    /**
     * Returns this so calls chain; the event goes into the shared AdData that createView later
     * hands to the factory.
     */
    public AdViewBuilder addEvent(String event,JSONObject params){
        data.addTrackEvent(new TrackEvent(event,params));
        return this;
    }
    public AdViewBuilder addCallback(AdCallback call){
        data.addCallback(call);
        return this;
    }

    public AdViewBuilder createView(Context context, AdViewListener listener){
        return createViewWithConfig(context,null,listener);
    }

    public AdViewBuilder createViewWithConfig(Context context, AdConfig config, AdViewListener listener){
        // A null context leaves view and listener unset, so a later attachTo adds nothing.
        if(context!=null){
            ViewFactory factory = new ViewFactory(config);
            this.view = factory.setListener(listener).createView(context, data);
            this.listener = listener;
        }
        return this;
    }

    public void attachTo(ViewGroup container, RelativeLayout.LayoutParams rlParams){
        // The listener hears about the attach before any guard runs, so it is told even when the
        // container is null or the view already has a parent.
        if(listener!=null && view!=null){
            listener.onAttached(new ViewEvent(view,"root_attach",data), container);
        }
        if(container==null || view==null || view.getParent()!=null){ // 只绑定一次
            return;
        }
        if(rlParams!=null){
            container.addView(view, rlParams);
        }
        else{
            // Orientation is read once here and passed to whichever path adds the view.
            int orientation = ScreenUtils.getOrientation();
            if(container instanceof AdContainer){
                ((AdContainer)container).attachView(view, data, orientation);
            }
            else{
                int api = DeviceUtils.getInstance(container.getContext()).getSdkInt();
                if(api<Build.VERSION_CODES.N){  // Android 7以下，用额外的容器包装后添加
                    addWrapped(container, view, data, orientation);
                }
                else{
                    // From Android 7 on, the add is deferred to a posted AttachTask, which reads
                    // this builder's view only when it runs.
                    ViewHelper.postOnView(container, new AttachTask(this, container, orientation));
                }
            }
        }
    }

    /**
     * 用一个额外的容器包装视图后添加到布局
     */
    public static void addWrapped(ViewGroup container, View view, AdData data, int orientation){
        // The wrapper is built on the application context and fills the host with MATCH_PARENT in
        // both directions.
        Context ctx = container.getContext().getApplicationContext();
        AdContainer wrapper = new AdContainer(ctx, null);
        wrapper.attachView(view, data, orientation);
        container.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public AdData getData() {
        return data;
    }

    public View getView() {
        return view;
    }

    /**
     * 视图操作事件监听器
     *
     */
    public static abstract class AdViewListener {
        public abstract void onViewReady(ViewEvent e);
        // 根视图添加到布局时回调
        public void onAttached(ViewEvent e, ViewGroup container){}
        /**
         * By default this returns the event's own view, or null for a null event, and canAttach
         * allows attachment.
         */
        public View getRootView(ViewEvent e){
            return e!=null ? e.getView() : null;
        }
        public boolean canAttach(ViewEvent e){
            return true;
        }
    }
}
