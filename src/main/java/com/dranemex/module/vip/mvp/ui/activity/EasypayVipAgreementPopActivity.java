/*
 * Shows a membership-terms popup whose body text carries tappable agreement links, and decides
 * what confirm does. initView registers with EventBusManager, runs ARouter injection and returns
 * the layout. initData then binds the views and builds the body through showDoubleLinkContent with
 * createProtocolLinks, or showSingleLinkContent with createSingleLink. Each pair finds the link
 * titles by indexOf and attaches ClickableSpans that open a web page. Confirm either routes to the
 * login page or posts BackHomeEvent(1), while cancel and close only finish. onDestroy removes the
 * event bus registration.
 */
package com.dranemex.module.vip.mvp.ui.activity;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.dranemex.module.vip.R;
import com.garmedex.armscomponent.commonsdk.core.BackHomeEvent;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LogUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.LoginInfoUtil;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.garmedex.armscomponent.commonservice.switches.service.GeneralSwitchService;
import timber.log.Timber;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Popup shown before opening membership; the "viptype" extra picks between a two-link text (1, the
 * default) and a one-link text (any other value).
 */
@Route(path = "/vip/EasypayVipAgreementPopActivity")
public class EasypayVipAgreementPopActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Bound in initData: titleView and contentView receive the text built there, and the other
     * three views get this activity as their click listener.
     */
    private TextView titleView,contentView;
    private TextView cancelButton,confirmButton;
    private ImageView closeImage;
    /**
     * Set by ARouter injection in initView from the service route. It may be null, which onClick
     * checks before calling it.
     */
    @Autowired(name = "/vip/service/GeneralSwitchService")
    GeneralSwitchService generalSwitchService;

    /**
     * Runs after initView has returned the layout, so findViewById can reach the popup's views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleView = findViewById(R.id.easypay_vip_tv_title);
        contentView = findViewById(R.id.easypay_vip_tv_content);
        closeImage = findViewById(R.id.easy_vip_close_img);
        cancelButton = findViewById(R.id.easypay_vip_tv_cancel);
        confirmButton = findViewById(R.id.easypay_vip_tv_confirm);
        closeImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // With a null intent, the title and content keep whatever the layout sets.
        if(getIntent() != null) {
            // A missing "viptype" extra counts as 1 and shows both agreement links.
            int viptype = getIntent().getIntExtra("viptype",1);
            // The title is the same for both viptype values; only the body differs.
            titleView.setText("会员开通说明");
            if(viptype == 1) {
                // Both link titles sit on the first line and are located by indexOf. The wording
                // can change as long as each title still appears, and a title that appears twice
                // gets its link on the first occurrence only.
                showDoubleLinkContent("1.在开通会员之前,请先阅读并同意《会员协议》及《自动续费协议》\n" +
                        "2.会员服务是网络商品，采用先收费后服务的方式，会员服务一经开通后不可转让或退款。若您不接受会员服务，您可停止使用会员服务或停止延续会员服务。\n" +
                        "3.本服务订阅到期前将自动续费,可随时取消订阅。终止服务前扣除的费用不予退还，由您自行承担相关责任");
            }else {
                showSingleLinkContent("1.在开通会员之前,请先阅读并同意《会员协议》\n" +
                        "2.会员服务是网络商品，采用先收费后服务的方式，会员服务一经开通后不可转让或退款。若您不接受会员服务，您可停止使用会员服务或停止延续会员服务。");
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registers this activity with i.b() here and unregisters it in onDestroy; the two calls
        // must stay paired.
        EventBusManager.getInstance().register(this);
        // Injection runs in initView, before initData, so generalSwitchService is set before any
        // click can read it.
        ARouter.getInstance().inject(this);
        // The returned id is the popup layout that initData later reads its views from.
        return R.layout.easypay_vipagreement_dialog;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the close icon finish without posting any event, so listeners see
        // BackHomeEvent only after confirm.
        if (id == R.id.easypay_vip_tv_cancel || id == R.id.easy_vip_close_img) {
            finish();
        }else if (id == R.id.easypay_vip_tv_confirm) {
            // Logs only whether the token is empty, never the token itself.
            LogUtils.d("welogin EasypayVipAgreementPopActivity  LoginInfoUtil.getAccessToken() empty : " + TextUtils.isEmpty(LoginInfoUtil.getAccessToken()));
            // Only a user without an access token can be sent to the login page, and only when
            // generalSwitchService.Open_Pay_Login_Page() returns true; every other path posts
            // BackHomeEvent(1) with tag "vip_vipagreementpop_ok" and closes.
            if(TextUtils.isEmpty(LoginInfoUtil.getAccessToken())) {
                if(generalSwitchService != null) {
                    // Read on every confirm tap, so the switch's current value decides each time.
                    boolean login = generalSwitchService.Open_Pay_Login_Page();
                    if(login) {
                        // The login page is started with this activity as context before
                        // finishing, and no confirm event is posted on this path.
                        ARouter.getInstance().build("/frame/FrameLoginActivity").navigation(this);
                        finish();
                    }else {
                        // Same event and tag as the other confirm branches, so listeners get one
                        // signal however confirm was reached.
                        EventBusManager.getInstance().post(new BackHomeEvent(1),"vip_vipagreementpop_ok");
                        finish();
                    }
                }else {
                    // With no switch service injected, confirm acts as if the login page were
                    // turned off.
                    EventBusManager.getInstance().post(new BackHomeEvent(1),"vip_vipagreementpop_ok");
                    finish();
                }
            }else {
                // A user who already has a token skips the switch service entirely.
                EventBusManager.getInstance().post(new BackHomeEvent(1),"vip_vipagreementpop_ok");
                finish();
            }
        }
    }

    /**
     * 会员协议
     * 单文字内容及链接
     */
    @NotNull
    private SpannableString createSingleLink(String contentString, int firstLinkStart, String title) {
        // Wraps the whole text and adds one span from firstLinkStart to firstLinkStart plus the
        // title's length. In the one-link text, 《会员协议》 is found at 17, so the span covers 17 to
        // 23.
        SpannableString spannableString = new SpannableString(contentString);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of the link.
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Timber.tag(Logger.hbq).d("EasypayVipMessageActivity  onClick1111   : " );

                        // 防止重复点击
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        Application context = getApplication();
                        String url = context.getString(R.string.mobile_vip_agreement_url);
                        // This local title only names the opened page; the span's length comes
                        // from the method's title parameter.
                        String title = "会员协议";

                        // The agreement URL is read from string resources at tap time and passed
                        // with the title and the web page route.
                        Utils.navigation(CommonApplication.getInstance(),title,url,"/frame/SimpleWebActivity");

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The default link styling is applied first, then the colour and underline
                        // override it.
                        super.updateDrawState(ds);
                        // Link colour for the single-link text; the two-link text uses
                        // public_color_protovol_url.
                        ds.setColor(getApplication().getResources().getColor(R.color.public_color_myframe_top));
                        ds.setUnderlineText(true);
                    }
                },
                firstLinkStart,
                firstLinkStart+title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannableString;
    }

    /**
     * 设置单富文本
     *
     * @param str  原字符串
     */
    private void showSingleLinkContent(String str) {

        // String.format with no arguments; a '%' in the text would be read as a format specifier.
        str = String.format(Locale.getDefault(),str);
        String title1 = "《会员协议》";

        // indexOf returns -1 when the title is absent, and setSpan would then throw because the
        // start is negative.
        int firstLinkStart = str.indexOf(title1);

        SpannableString spannableString = createSingleLink(str, firstLinkStart,title1);

        // createSingleLink never returns null, so this branch always runs.
        if (spannableString != null) {
            // LinkMovementMethod makes the spans respond to taps. Without it, the links would
            // display but ClickableSpan.onClick would not be called.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
            // A transparent highlight hides the colour a link would otherwise show while it is
            // pressed.
            contentView.setHighlightColor(Color.TRANSPARENT);

        }
    }

    /**
     * 会员协议&续费协议链接
     */
   @NotNull
    private SpannableString createProtocolLinks(String contentString, int firstLinkStart, int secondLinkStart) {

       // If a setSpan call throws, for example with a -1 start when a title is missing, the stack
       // trace is printed. The string is then returned with only the spans set before the failure.
       SpannableString spannableString  = null;
       try{
           spannableString = new SpannableString(contentString);
           spannableString.setSpan(
                   new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View widget) {
                           // 防止重复点击
                           if (AppUtils.isFastClick()) {
                               return;
                           }
                           Application context = getApplication();
                           String url = context.getString(R.string.mobile_vip_agreement_url);
                           String title = "《会员协议》";

                           Utils.navigation(CommonApplication.getInstance(),title,url,"/frame/SimpleWebActivity");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           // Both links in the two-link text share this colour.
                           ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                           ds.setUnderlineText(true);
                       }
                   },
                   firstLinkStart,
                   firstLinkStart+6,
                   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
           );
           spannableString.setSpan(
                   new ClickableSpan() {
                       @Override
                       public void onClick(@NonNull View widget) {
                           // 防止重复点击
                           if (AppUtils.isFastClick()) {
                               return;
                           }

                           Application context = CommonApplication.getInstance();
                           // The renewal agreement has its own URL string resource, separate from
                           // the membership agreement's.
                           String url = context.getString(R.string.mobile_automatic_vip_agreement_url);
                           String title = "会员续费协议";

                           Utils.navigation(CommonApplication.getInstance(),title,url,"/frame/SimpleWebActivity");
                       }

                       @Override
                       public void updateDrawState(@NonNull TextPaint ds) {
                           super.updateDrawState(ds);
                           ds.setColor(getApplication().getResources().getColor(R.color.public_color_protovol_url));
                           ds.setUnderlineText(true);
                       }
                   },
                   secondLinkStart,
                   secondLinkStart+8,
                   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
           );
       }catch (Exception e) {
           e.printStackTrace();
       }


        return spannableString;
    }
    /**
     * 设置富文本
     *
     * @param str  原字符串
     */
    private void showDoubleLinkContent(String str) {

            str = String.format(Locale.getDefault(),str);

            String title1 = "《会员协议》";
            String title2 = "《自动续费协议》";

            int firstLinkStart = str.indexOf(title1);
            // Both positions are taken from the formatted string, so they match the text handed to
            // createProtocolLinks.
            int secondLinkStart = str.indexOf(title2);

            SpannableString spannableString = createProtocolLinks(str, firstLinkStart, secondLinkStart);

            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
            contentView.setHighlightColor(Color.TRANSPARENT);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }
}
