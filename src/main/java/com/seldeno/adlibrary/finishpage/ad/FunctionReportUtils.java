/*
 * Sends reports to a server through Retrofit services obtained from the app's AppComponent. Each
 * public method builds a bean (FunctionReportInfo, InfusionInfo, LoginInfo or UserEventInfo),
 * passes most of them through HttpCommonDataUtil.getHttpCommentBean, turns the bean into a request
 * body with FunctionRequestBodyFactory and calls one ReportApi endpoint. Requests run on the
 * RxJava io scheduler and results come back on the Android main thread, where outcomes are only
 * logged with Timber; the function-report path also counts a UMeng event when a VipPaySuccess
 * report fails. None of the methods returns a result or retries.
 */
package com.seldeno.adlibrary.finishpage.ad;

import timber.log.Timber;
import android.content.Context;

import com.seldeno.adlibrary.finishpage.ad.bean.BaseResponseInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.FunctionReportInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.InfusionInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.LoginInfo;
import com.seldeno.adlibrary.finishpage.ad.bean.UserEventInfo;
import com.seldeno.adlibrary.request.FunctionRequestBodyFactory;
import com.seldeno.adlibrary.request.ReportApi;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.HttpCommonDataUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.open.umeng.push.UMengAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The single shared instance has no fields of its own, so calls share nothing except the app
 * component each one looks up.
 */
public class FunctionReportUtils {
  /**
   * Created when the class initializes, so getInstance hands back this object; the private
   * constructor stops other classes from making more.
   */
  private static FunctionReportUtils ourInstance = new FunctionReportUtils();

  public static FunctionReportUtils getInstance() {
    if (ourInstance == null) {
      synchronized (FunctionReportUtils.class) {
        if (ourInstance == null) {
          ourInstance = new FunctionReportUtils();
        }
      }
    }
    return ourInstance;
  }

  private FunctionReportUtils() { }

  /**
   * Sends a FunctionReportInfo to the reportBehavior endpoint and returns at once, with the
   * response handled later on the main thread. functionInfo must not be null, because both
   * callbacks read its behavior. Errors signalled by the request reach handleResponseError, and
   * replies with a code other than 200 reach onNext's else branch; for a VipPaySuccess report both
   * are counted under the same UMeng event, with errType 2 and 1 respectively, so the two kinds of
   * failure stay apart.
   */
  public void reportFunctionInfo(Context context, FunctionReportInfo functionInfo) {

    AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

    Timber.tag("function_req").d("FunctionReportUtils  FunctionInfo appComponent  : " + appComponent + " context " + context);

    // Without an app component there is no repository manager to build the service, so the report
    // is dropped with only the log above and no UMeng failure event is counted.
    if (appComponent == null) {
      return;
    }

    // subscribeOn moves the network call off the caller's thread and observeOn brings the
    // callbacks back to the main thread, so the UMeng call and logs run there.
    appComponent.repositoryManager()
        .obtainRetrofitService(ReportApi.class).reportBehavior(
            FunctionRequestBodyFactory.getInstance().createRequestBody(functionInfo))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponseInfo>(
            RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
              @Override
              public void handleResponseError(Context context, Throwable t) {

                // The null check comes first, so reports without a behavior are never counted as
                // failures.
                if (functionInfo.getBehavior() != null && functionInfo.getBehavior().equals("VipPaySuccess")) {
                  Map<String, String> map = new HashMap<>();
                  // errType 2 marks a request that ended in an error, as opposed to 1 for a reply
                  // that came back with a non-200 code.
                  map.put("errType", "2");
                  UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success_server_err", map);
                }

                Timber.tag("FunctionReportUtils1").d("FunctionReportUtils handleResponseError getMessage: " + t.getMessage());

              }
            }).build()
        ) {

          @Override
          public void onNext(BaseResponseInfo baseResponseInfo) {

            // Only code 200 counts as success; any other code, for example 201 or 500, takes the
            // else branch and may be counted as a failure.
            if (baseResponseInfo.getCode() == 200) {

              Timber.tag("FunctionReportUtils1").d("FunctionReportUtils functionResponseInfo.getCode: " + baseResponseInfo.getCode());

            } else {
              Timber.tag("FunctionReportUtils1").d("FunctionReportUtils functionResponseInfo.getCode: " + baseResponseInfo.getCode());
              if (functionInfo.getBehavior() != null && functionInfo.getBehavior().equals("VipPaySuccess")) {
                Map<String, String> map = new HashMap<>();
                map.put("errType", "1");
                UMengAgent.onEventCount(CommonApplication.getAppContext(), "vip_pay_success_server_err", map);
              }
            }
          }
        });

  }

  /**
   * 功能使用上报入口
   *
   * @param info
   */
  public void reportFunctionRequest(FunctionReportInfo info) {

    // A null info is ignored: nothing is logged and nothing is sent.
    if (info != null) {
      // Every field is logged before sending, so the log shows the request's content even when the
      // request later fails.
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u6240\u5c5e\u529f\u80fd: " + info.getPageFunction());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u9875\u9762\u4f4d\u7f6e: " + info.getPageScene());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u9875\u9762\u6837\u5f0f: " + info.getPageStyle());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u7528\u6237\u662f\u5426\u4f1a\u5458: " + info.getUserVip());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u70b9\u51fb\u7c7b\u578b: " + info.getClickState());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u5957\u9910id: " + info.getProductId());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u5957\u9910\u540d\u79f0: " + info.getProductName());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u5957\u9910\u65f6\u957f: " + info.getDuration());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u652f\u4ed8\u65b9\u5f0f: " + info.getPayType());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u652f\u4ed8\u72b6\u6001: " + info.getPayStatus());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u4e0a\u62a5\u7c7b\u578b: " + info.getBehavior());
      Timber.tag("function_req").d("FunctionReportUtils reportFunctionResponse \u652f\u4ed8\u9519\u8bef\u7c7b\u578b: " + info.getFailReason());

      // Unlike the builder methods further down, this path does not call
      // HttpCommonDataUtil.getHttpCommentBean, so info goes out with only the fields the caller
      // set on it.
      reportFunctionInfo(CommonApplication.getAppContext(), info);
    }
  }

  /**
   * 上报渗透信息
   *
   * @param infusionPage  渗透页面
   * @param infusionStyle 渗透样式
   * @param infusionPkg   渗透包名
   * @param expensePackageStatus true 上报 open，false 上报 down
   */
  public void reportInfusionInfo(String infusionPage, String infusionStyle, String infusionPkg, boolean expensePackageStatus) {

    // Builds an InfusionInfo from the arguments, stamps it with the current time and sends it to
    // reportInfusionRecord; the outcome is only logged.
    InfusionInfo infusionInfo = new InfusionInfo();

    infusionInfo.setInfusionPkg(infusionPkg);
    infusionInfo.setInfusionPage(infusionPage);
    infusionInfo.setInfusionStyle(infusionStyle);
    // true gives the action "open" and false gives "down"; no other action value is produced here.
    infusionInfo.setInfusionAction(expensePackageStatus ? "open" : "down");

    // The report time is wall-clock epoch milliseconds, so it shifts if the device clock is
    // changed.
    Long reportTime = System.currentTimeMillis();
    infusionInfo.setReportTime(reportTime);

    // Called after the specific fields are set and before the body is built, so whatever it writes
    // onto the bean is part of the request.
    HttpCommonDataUtil.getHttpCommentBean(infusionInfo);

    // The component comes from the application context, so this method needs no Activity or other
    // caller context.
    ArmsUtils.obtainAppComponentFromContext(CommonApplication.getAppContext()).repositoryManager()
        .obtainRetrofitService(ReportApi.class).reportInfusionRecord(
            FunctionRequestBodyFactory.getInstance().createRequestBody(infusionInfo))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponseInfo>(
            RxErrorHandler.builder().with(CommonApplication.getAppContext()).responseErrorListener(new ResponseErrorListener() {
              @Override
              public void handleResponseError(Context context, Throwable t) {
                // A failed request is only logged; nothing is retried or counted.
                Timber.tag(Logger.acan).d("reportInstallInfo  handleResponseError   : ");
              }
            }).build()
        ) {

          @Override
          public void onNext(BaseResponseInfo baseResponseInfo) {
            Timber.tag(Logger.acan).d("FunctionReportUtils  onNext  getCode : " + baseResponseInfo.getCode());
            // Code 200 adds a success log that includes the bean; any other code leaves only the
            // code log above.
            if (baseResponseInfo.getCode() == 200) {
              Timber.tag(Logger.acan).d("reportInstallInfo  onNext  Success infusionInfo : " + infusionInfo);
            }
          }
        });
  }

  /**
   * 数据上报--登录事件 LoginInfo
   */
  public void reportLoginInfo(String openId) {

    // Sends a LoginInfo with the given openId and the fixed account type "weChat" to the
    // findThirdAccount endpoint; the reply is only logged, so the caller gets nothing back.
    LoginInfo loginInfo = new LoginInfo();

    loginInfo.setOpenId(openId);
    loginInfo.setAccountType("weChat");

    // Fills the bean after openId and account type are set, so both are in place when the body is
    // built.
    HttpCommonDataUtil.getHttpCommentBean(loginInfo);

    ArmsUtils.obtainAppComponentFromContext(CommonApplication.getAppContext()).repositoryManager()
        .obtainRetrofitService(ReportApi.class).findThirdAccount(
            FunctionRequestBodyFactory.getInstance().createRequestBody(loginInfo))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponseInfo>(
            RxErrorHandler.builder().with(CommonApplication.getAppContext()).responseErrorListener(new ResponseErrorListener() {
              @Override
              public void handleResponseError(Context context, Throwable t) {

                Timber.tag(Logger.acan).d("reportLoginInfo  handleResponseError   : ");

              }
            }).build()
        ) {

          @Override
          public void onNext(BaseResponseInfo baseResponseInfo) {
            Timber.tag(Logger.acan).d("FunctionReportUtils  onNext  getCode : " + baseResponseInfo.getCode());
            // Only code 200 produces the success log; other codes leave just the code log.
            if (baseResponseInfo.getCode() == 200) {
              Timber.tag(Logger.acan).d("reportLoginInfo  onNext  Success loginInfo : " + loginInfo);
            }
          }
        });
  }


  /**
   * 数据上报--用户行为 UserEventInfo
   */
  public void reportUserEventInfo(String eventId) {

    Timber.tag(Logger.acan).d("FunctionReportUtils  reportUserEventInfo eventId: " + eventId);

    // Each call builds a new UserEventInfo stamped with the current epoch milliseconds, so two
    // calls with the same eventId are sent as two separate reports.
    UserEventInfo userEventInfo = new UserEventInfo();
    userEventInfo.setEventId(eventId);
    userEventInfo.setReportTime(System.currentTimeMillis());

    HttpCommonDataUtil.getHttpCommentBean(userEventInfo);

    ArmsUtils.obtainAppComponentFromContext(CommonApplication.getAppContext()).repositoryManager()
        .obtainRetrofitService(ReportApi.class).reportUserEvent(
            FunctionRequestBodyFactory.getInstance().createRequestBody(userEventInfo))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<BaseResponseInfo>(
            RxErrorHandler.builder().with(CommonApplication.getAppContext()).responseErrorListener(new ResponseErrorListener() {
              @Override
              public void handleResponseError(Context context, Throwable t) {

                Timber.tag(Logger.acan).d("FunctionReportUtils  handleResponseError   : ");

              }
            }).build()
        ) {

          @Override
          public void onNext(BaseResponseInfo baseResponseInfo) {
            // Any reply that arrives, whatever its code, is logged as success with the event id;
            // only errors reach the error listener.
            Timber.tag(Logger.acan).d("FunctionReportUtils  onNext  Success eventId: " + eventId);
          }
        });

  }

  /**
   * 会员权益找回
   */
  public void reportRecoveryVipFuncBehavior(String behavior, String pageFunction, String pageScene, String behaviorMsg) {

    // Builds a FunctionReportInfo from the four arguments, fills the common data and hands it to
    // reportFunctionInfo, so a behavior of "VipPaySuccess" passed here gets the same failure
    // counting.
    FunctionReportInfo finishPageReportInfo = new FunctionReportInfo();
    finishPageReportInfo.setPageFunction(pageFunction);
    finishPageReportInfo.setPageScene(pageScene);
    finishPageReportInfo.setBehavior(behavior);
    finishPageReportInfo.setBehaviorMsg(behaviorMsg);

    HttpCommonDataUtil.getHttpCommentBean(finishPageReportInfo);

    // The request is asynchronous, so the logs that follow run before any response and record what
    // was queued, not whether it arrived.
    reportFunctionInfo(CommonApplication.getAppContext(), finishPageReportInfo);

    Timber.tag("vip_req").d("FunctionReportUtils reportRecoveryVipFuncBehavior \u6240\u5c5e\u529f\u80fd: " + finishPageReportInfo.getPageFunction());
    Timber.tag("vip_req").d("FunctionReportUtils reportRecoveryVipFuncBehavior \u9875\u9762\u4f4d\u7f6e: " + finishPageReportInfo.getPageScene());
    Timber.tag("vip_req").d("FunctionReportUtils reportRecoveryVipFuncBehavior \u4e0a\u62a5\u7c7b\u578b: " + finishPageReportInfo.getBehavior());
    Timber.tag("vip_req").d("FunctionReportUtils reportFunctionResponse \u884c\u4e3a\u4fe1\u606f: " + finishPageReportInfo.getBehaviorMsg());

  }

  /**
   * PDF扫描功能上报情况
   */
  public void reportScanPDFuncBehavior(String pageFunction, String pageScene) {

    // Same flow as the recovery report, but behavior is fixed to "scanPDF" and page style to
    // "default"; only function and scene come from the caller.
    FunctionReportInfo finishPageReportInfo = new FunctionReportInfo();
    finishPageReportInfo.setPageFunction(pageFunction);
    finishPageReportInfo.setPageScene(pageScene);
    finishPageReportInfo.setBehavior("scanPDF");
    finishPageReportInfo.setPageStyle("default");

    HttpCommonDataUtil.getHttpCommentBean(finishPageReportInfo);

    reportFunctionInfo(CommonApplication.getAppContext(), finishPageReportInfo);

    // As in the recovery report, these logs run before the response arrives.
    Timber.tag("pdf_req").d("FunctionReportUtils reportScanPDFuncBehavior \u6240\u5c5e\u529f\u80fd: " + finishPageReportInfo.getPageFunction());
    Timber.tag("pdf_req").d("FunctionReportUtils reportScanPDFuncBehavior \u9875\u9762\u4f4d\u7f6e: " + finishPageReportInfo.getPageScene());
    Timber.tag("pdf_req").d("FunctionReportUtils reportScanPDFuncBehavior \u4e0a\u62a5\u7c7b\u578b: " + finishPageReportInfo.getBehavior());

  }
}
