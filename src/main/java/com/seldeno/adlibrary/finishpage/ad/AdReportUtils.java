/*
 * Turns ad objects into AdReportInfo records and uploads each one through a Retrofit service. Each
 * of the four public report methods checks the runtime type of its Object argument. It copies
 * fields from an AdSlotInfo, or from an AdControllerInfo's data, and picks an SDK version string
 * from the advert source code. It then hands the record to reportAdInfo with the context from
 * CommonApplication. reportAdInfo resolves the app component from that context, builds the request
 * body and subscribes to the upload, logging either the response or the error. Apart from the
 * single shared instance the class keeps no state, so the report methods may be called in any
 * order.
 */
package com.seldeno.adlibrary.finishpage.ad;

import android.content.Context;

import com.seldeno.adlibrary.bean.AdControllerInfo;
import com.seldeno.adlibrary.bean.AdSlotInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.AdReportInfo;
import com.seldeno.adlibrary.request.AdReportApi;
import com.seldeno.adlibrary.request.AdRequestBodyFactory;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds one AdReportInfo per ad lifecycle event (request, response, exposure, click) and uploads
 * it; inputs other than AdSlotInfo or AdControllerInfo are silently ignored.
 */
public class AdReportUtils {

    /**
     * Private so that callers reach the report methods through getInstance; the class has no
     * fields to set up.
     */
    private AdReportUtils() {

    }

    /**
     * Eagerly created at class load, so the null check in getInstance never fires in practice.
     */
    private static AdReportUtils ourInstance = new AdReportUtils();

    /**
     * Returns the shared instance. Every report method is an instance method, so this is the entry
     * point for all reporting.
     */
    public static AdReportUtils getInstance() {
        if (ourInstance == null) {
            synchronized (AdReportUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new AdReportUtils();
                }
            }
        }
        return ourInstance;
    }

    /**
     * 广告请求上报
     */

    public void reportAdRequest(Object object) {
        // info stays null unless one of the two instanceof branches builds it, and instanceof is
        // false for null, so a null argument falls through both branches just like an unrelated
        // type.
        AdReportInfo info = null;
        // AdSlotInfo reuses its own fields for report fields: name as place id, priority as ad
        // source, weight as advert type, url as advert id and retryCount as advert count.
        if (object instanceof AdSlotInfo) {
            AdSlotInfo slotInfo = (AdSlotInfo) object;
            info = new AdReportInfo();
            // Each report method sets its own AdReportType before anything else. The field mapping
            // after it is the same in all four methods, so a change to the mapping has to be
            // repeated in each of them.
            info.setAdReportType(AdReportType.adRequest);
            info.setPlaceId(slotInfo.getName());
            info.setSeatExpCode(slotInfo.getCode());
            info.setAdvertSource(slotInfo.getPriority());
            // Source 15 reports the GDT SDK version and sources 10 and 5 report the TT version;
            // any other source leaves the SDK version unset.
            if (slotInfo.getPriority() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (slotInfo.getPriority() == 10 || slotInfo.getPriority() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }
            info.setAdvertType(slotInfo.getWeight() + "");
            info.setAdvertId(slotInfo.getUrl());
            info.setAdvertNum(slotInfo.getRetryCount());
        } else if (object instanceof AdControllerInfo) {
            AdControllerInfo controllerInfo = (AdControllerInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adRequest);
            // Every controller branch reads all its fields from getData(), so the data object must
            // be non-null here. getAppId fills the place id where the slot branch uses getName.
            info.setPlaceId(controllerInfo.getData().getAppId());
            info.setSeatExpCode(controllerInfo.getData().getAdvertSeatCode());
            info.setAdvertSource(controllerInfo.getData().getAdvertSource());
            // Uses the same source codes as the slot branch, applied to getAdvertSource. For
            // example, sources 10 and 5 get the same version string, while a source of 20 sets
            // none.
            if (controllerInfo.getData().getAdvertSource() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (controllerInfo.getData().getAdvertSource() == 10 || controllerInfo.getData().getAdvertSource() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }

            int getAdvertType = controllerInfo.getData().getAdvertType();

            // Advert type is sent as a string, e.g. type 2 becomes "2".
            info.setAdvertType(getAdvertType + "");
            info.setAdvertId(controllerInfo.getData().getAdvertId());
            info.setAdvertNum(controllerInfo.getData().getAdvertNumber());
        }

        // Only null when the input matched neither type, which makes the report a no-op.
        if (info != null) {
            Timber.tag("MainAd").d("AdReportUtils reportAdResponse " + "广告请求上报" + " : " + info);
            // Every report passes the context from CommonApplication.getInstance() to the upload,
            // so callers never supply a context themselves.
            reportAdInfo(CommonApplication.getInstance(), info);
        }
    }

    /**
     * 请求返回状态上报
     *
     * @param object 对象
     * @param state  调用结果 0:失败
     */
    public void reportAdResponse(Object object, int state, String adErroCode) {

        // Uses the same field mapping as reportAdRequest, plus the call result and, when the call
        // failed, an error code.
        AdReportInfo info = null;
        if (object instanceof AdSlotInfo) {
            AdSlotInfo slotInfo = (AdSlotInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adResponse);
            info.setSeatExpCode(slotInfo.getCode());
            info.setPlaceId(slotInfo.getName());

            info.setAdvertSource(slotInfo.getPriority());
            if (slotInfo.getPriority() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (slotInfo.getPriority() == 10 || slotInfo.getPriority() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }
            // String.valueOf gives the same text as the + "" form used in the other methods. For
            // example, a weight of 3 becomes "3" either way.
            info.setAdvertType(String.valueOf(slotInfo.getWeight()));
            info.setAdvertId(slotInfo.getUrl());
            info.setAdvertNum(slotInfo.getRetryCount());
            // state is stored whatever its value. According to the method doc, 0 means the call
            // failed.
            info.setState(state);
            // Only state 0 records adErroCode. Any other state leaves the error code unset, even
            // when a non-null code was passed in; for example, state 1 with a code still sends no
            // error code.
            if (state == 0) {
                info.setErrorCode(adErroCode);
            }
        } else if (object instanceof AdControllerInfo) {
            AdControllerInfo controllerInfo = (AdControllerInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adResponse);
            info.setPlaceId(controllerInfo.getData().getAppId());
            info.setSeatExpCode(controllerInfo.getData().getAdvertSeatCode());

            info.setAdvertSource(controllerInfo.getData().getAdvertSource());
            if (controllerInfo.getData().getAdvertSource() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (controllerInfo.getData().getAdvertSource() == 10 || controllerInfo.getData().getAdvertSource() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }

            int getAdvertType = controllerInfo.getData().getAdvertType();

            info.setAdvertType(getAdvertType + "");
            info.setAdvertId(controllerInfo.getData().getAdvertId());
            info.setAdvertNum(controllerInfo.getData().getAdvertNumber());
            info.setState(state);
            // Mirrors the slot branch: the error code is attached only when state is 0.
            if (state == 0) {
                info.setErrorCode(adErroCode);
            }
        }

        if (info != null) {
            Timber.tag("MainAd").d("AdReportUtils reportAdResponse " + "广告返回上报" + " : " + info);
            reportAdInfo(CommonApplication.getInstance(), info);
        }
    }


    /**
     * 曝光上报
     *
     * @param object
     * @param bdAdTitle  标题
     * @param bdAdDesc   描述
     * @param bdAdImgUrl 图片地址
     */
    public void reportAdExposure(Object object, String bdAdTitle, String bdAdDesc, String bdAdImgUrl) {
        // Delegates with a null eCPM, which is only used on the AdControllerInfo branch anyway.
        reportAdExposure(
                object,
                bdAdTitle,
                bdAdDesc,
                bdAdImgUrl,
                null);
    }

    /**
     * 曝光上报
     *
     * @param object
     * @param bdAdTitle  标题
     * @param bdAdDesc   描述
     * @param bdAdImgUrl 图片地址
     */
    public void reportAdExposure(Object object,
                                 String bdAdTitle,
                                 String bdAdDesc,
                                 String bdAdImgUrl, String adEcpm) {

        // Builds the same base fields as a request report, then adds the creative's title,
        // description and image URL for either input type.
        AdReportInfo info = null;
        if (object instanceof AdSlotInfo) {
            AdSlotInfo slotInfo = (AdSlotInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adExposure);
            info.setPlaceId(slotInfo.getName());
            info.setSeatExpCode(slotInfo.getCode());

            info.setAdvertSource(slotInfo.getPriority());
            if (slotInfo.getPriority() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (slotInfo.getPriority() == 10 || slotInfo.getPriority() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }
            info.setAdvertType(slotInfo.getWeight() + "");
            info.setAdvertId(slotInfo.getUrl());
            info.setAdvertNum(slotInfo.getRetryCount());

            //广告标题，广告描述，广告图片
            info.setTitle(bdAdTitle);
            info.setDesc(bdAdDesc);
            info.setAdImgUrl(bdAdImgUrl);
        } else if (object instanceof AdControllerInfo) {
            // Unlike the slot branch, this branch also carries the bid value passed as adEcpm. The
            // four-argument overload leaves it null.
            AdControllerInfo controllerInfo = (AdControllerInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adExposure);

            //广告出价上报
            info.setAdEcpm(adEcpm);

            info.setPlaceId(controllerInfo.getData().getAppId());
            info.setSeatExpCode(controllerInfo.getData().getAdvertSeatCode());

            info.setAdvertSource(controllerInfo.getData().getAdvertSource());
            if (controllerInfo.getData().getAdvertSource() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (controllerInfo.getData().getAdvertSource() == 10 || controllerInfo.getData().getAdvertSource() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }

            int getAdvertType = controllerInfo.getData().getAdvertType();

            info.setAdvertType(getAdvertType + "");
            info.setAdvertId(controllerInfo.getData().getAdvertId());
            info.setAdvertNum(controllerInfo.getData().getAdvertNumber());

            //广告标题，广告描述，广告图片
            info.setTitle(bdAdTitle);
            info.setDesc(bdAdDesc);
            info.setAdImgUrl(bdAdImgUrl);
        }

        if (info != null) {
            Timber.tag("MainAd").d("AdReportUtils reportAdResponse " + "广告曝光上报" + " : " + info);
            reportAdInfo(CommonApplication.getInstance(), info);
        }
    }

    /**
     * 点击上报
     *
     * @param object
     * @param bdAdTitle  标题
     * @param bdAdDesc   描述
     * @param bdAdImgUrl 图片地址
     */
    public void reportAdClick(Object object,
                              String bdAdTitle,
                              String bdAdDesc,
                              String bdAdImgUrl) {

        // Has the same layout as the exposure report minus the eCPM, and the branches differ only
        // in the report type they set.
        AdReportInfo info = null;
        if (object instanceof AdSlotInfo) {
            AdSlotInfo slotInfo = (AdSlotInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adClick);
            info.setPlaceId(slotInfo.getName());
            info.setSeatExpCode(slotInfo.getCode());

            info.setAdvertSource(slotInfo.getPriority());
            if (slotInfo.getPriority() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (slotInfo.getPriority() == 10 || slotInfo.getPriority() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }
            info.setAdvertType(slotInfo.getWeight() + "");
            info.setAdvertId(slotInfo.getUrl());
            info.setAdvertNum(slotInfo.getRetryCount());

            //广告标题，广告描述，广告图片
            info.setTitle(bdAdTitle);
            info.setDesc(bdAdDesc);
            info.setAdImgUrl(bdAdImgUrl);
        } else if (object instanceof AdControllerInfo) {
            AdControllerInfo controllerInfo = (AdControllerInfo) object;
            info = new AdReportInfo();
            info.setAdReportType(AdReportType.adClick);
            info.setPlaceId(controllerInfo.getData().getAppId());
            info.setSeatExpCode(controllerInfo.getData().getAdvertSeatCode());

            info.setAdvertSource(controllerInfo.getData().getAdvertSource());
            if (controllerInfo.getData().getAdvertSource() == 15) {
                info.setAdSdkVer(AdSdkVersionUtil.getGdtSdkVersion());
            } else if (controllerInfo.getData().getAdvertSource() == 10 || controllerInfo.getData().getAdvertSource() == 5) {
                info.setAdSdkVer(AdSdkVersionUtil.getTTSdkVersion());
            }

            int getAdvertType = controllerInfo.getData().getAdvertType();

            info.setAdvertType(getAdvertType + "");
            info.setAdvertId(controllerInfo.getData().getAdvertId());
            info.setAdvertNum(controllerInfo.getData().getAdvertNumber());

            //广告标题，广告描述，广告图片
            info.setTitle(bdAdTitle);
            info.setDesc(bdAdDesc);
            info.setAdImgUrl(bdAdImgUrl);
        }

        if (info != null) {
            Timber.tag("MainAd").d("AdReportUtils reportAdResponse " + "广告点击上报" + " : " + info);
            reportAdInfo(CommonApplication.getInstance(), info);
        }
    }

    /**
     * Fire-and-forget upload: runs on the io scheduler, delivers to the main thread, and failures
     * are only logged and never retried.
     */
    public void reportAdInfo(Context context, AdReportInfo info) {
        // The app component supplies the repository manager that creates the Retrofit service. It
        // is looked up from the context passed in, not stored.
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // Without an app component there is no network client, so the report is dropped with no
        // error.
        if (null == appComponent) {
            return;
        }
        // The seat code is logged before the upload starts, so each attempt shows up in the MainAd
        // log even when the request itself fails.
        Timber.tag("MainAd").d("AdReportUtils current reportAdInfo code " + info.getSeatExpCode());
        // AdRequestBodyFactory turns the AdReportInfo into a request body. The request is sent
        // only when subscribe runs at the end of this chain.
        appComponent.repositoryManager()
                .obtainRetrofitService(AdReportApi.class)
                .reportAdvertInfo(AdRequestBodyFactory.getInstance().createRequestBody(info))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ErrorHandleSubscriber<Object>(RxErrorHandler.builder().with(context)
                                .responseErrorListener(new ResponseErrorListener() {
                                    // A new RxErrorHandler is built for every report with the
                                    // given context. This listener is the only place an upload
                                    // error surfaces, and it logs just the throwable's message.
                                    @Override
                                    public void handleResponseError(Context context, Throwable t) {
                                        Timber.tag("MainAd").d("AdReportUtils reportAdInfo " + "handleResponseError" + "   : " + t.getMessage());
                                    }
                                })
                                .build()) {
                            @Override
                            public void onNext(Object o) {
                                // The response is typed as Object and only logged, so nothing in
                                // the reply affects what this class does afterwards.
                                Timber.tag("MainAd").d("AdReportUtils reportAdInfo " + "success " + " adCode : " + o);
                            }
                        }
                );
    }
}
