/*
 * Builds a retention-offer panel: it inflates a layout, wires its buttons and countdown to an
 * OnRetainViewListener, and fills the texts from a RetainEntity. updateRetainContent() is the
 * entry point. It computes the price after a fixed-amount or percentage voucher, picks the
 * matching background, and sets the open-VIP button text through refreshOpenButton(). It then
 * starts the countdown through startTimer() when the server time lies inside the voucher window.
 * The listener can be set at any time because each handler reads the field when it fires, and
 * release() stops the countdown for the host.
 */
package com.cyranor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyranor.design.R;
import com.cyranor.entity.RetainEntity;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class RetainView extends FrameLayout {

    /**
     * Package lengths in days, indexed by refreshOpenButton(): 30 for type 1, 90 for type 2, 365
     * for type 3 and 7 for type 4.
     */
    private final int[] dayArray = {7, 30, 90, 365};
    private final Random voucherNumberRandom = new Random();
    private TextView guideTitleText;
    private TextView pricePrefixText;
    private TextView priceText;
    private ConstraintLayout priceLayout;
    private TextView titleText;
    private TextView openVipText;
    private TextView voucherNumberText;
    private TradeCountDownView tradeCountDownView;
    private OnRetainViewListener onRetainViewListener;
    private static final String OLD_VOUCHER_ID_KEY = "OLD_VOUCHER_ID_KEY";
    private static final String VOUCHER_NUMBER_KEY = "VOUCHER_NUMBER_KEY";

    public interface OnRetainViewListener {

        void onPayVip();

        void onRetainClose();

        /**
         * Default no-op, so listeners that ignore the countdown's expiry need only implement the
         * two click callbacks.
         */
        default void overTime() {
        }
    }

    public RetainView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public RetainView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetainView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null context nothing is inflated and every view field stays null.
        if (context == null) {
            return;
        }
        inflate(context, R.layout.retain_view_layout, this);
        priceLayout = (ConstraintLayout) findViewById(R.id.price_layout);
        guideTitleText = (TextView) findViewById(R.id.guide_text);
        pricePrefixText = (TextView) findViewById(R.id.price_suffix_text);
        priceText = (TextView) findViewById(R.id.price_text);
        titleText = (TextView) findViewById(R.id.tv_retain_title);
        openVipText = (TextView) findViewById(R.id.tv_open_vip);
        voucherNumberText = (TextView) findViewById(R.id.voucher_surplus_number);
        tradeCountDownView = (TradeCountDownView) findViewById(R.id.trade_countdown_view);
        openVipText.setOnClickListener(v -> {

            if (onRetainViewListener != null) {
                onRetainViewListener.onPayVip();
            }
        });
        // The close icon and the give-up text both report onRetainClose(), so the listener cannot
        // tell them apart.
        findViewById(R.id.iv_retain_close).setOnClickListener(v -> {
            if (onRetainViewListener != null) {
                onRetainViewListener.onRetainClose();
            }
        });
        findViewById(R.id.tv_give_up).setOnClickListener(v -> {
            if (onRetainViewListener != null) {
                onRetainViewListener.onRetainClose();
            }
        });
        tradeCountDownView.setOnOverTimerListener(() -> {
            if (onRetainViewListener != null){
                onRetainViewListener.overTime();
            }
        });
    }

    /**
     * Maps the package type to a day count and a period word, and an unknown type falls back to a
     * generic open-membership prompt. With isSetDayPrice the price is spread per day: type 1 with
     * a price of 30 gives 30 / 30 = "1.00" per day. Otherwise the whole price and the day count go
     * into price_format.
     */
    private void refreshOpenButton(BigDecimal afterMoney, int packageType, boolean isSetDayPrice) {
        String openText;
        int day = 0;
        String unit = null;
        if (packageType == 1) {
            day = dayArray[1];
            unit = "月";
        } else if (packageType == 2) {
            day = dayArray[2];
            unit = "季";
        } else if (packageType == 3) {
            day = dayArray[3];
            unit = "年";
        } else if (packageType == 4) {
            day = dayArray[0];
            unit = "周";
        }
        if (day != 0 && !TextUtils.isEmpty(unit)) {
            if (isSetDayPrice) {

                // Locale.CHINA fixes the decimal separator to a dot whatever the device locale.
                String dayPrice = String.format(Locale.CHINA,"%.2f", (afterMoney.intValue() / 1.f) / day);
                openText = StringUtils.getString(R.string.price_day_format, unit, dayPrice);
            } else {
                String ret = afterMoney.toString();
                openText = StringUtils.getString(R.string.price_format, unit, ret, (day));
            }
        } else {
            openText = "开通会员,立即体验";
        }

        openVipText.setText(openText);
    }

    private void startTimer(RetainEntity.ConfigInfo configInfo) {
        String str = configInfo.getVoucherStartTime();
        String str2 = configInfo.getVoucherEndTime();
        String str3 = configInfo.getServerTime();

        long startTime = TimeUtils.string2Millis(str);
        long endTime = TimeUtils.string2Millis(str2);
        long serverTime = TimeUtils.string2Millis(str3);
        // The countdown starts only when the server time lies within the voucher window, inclusive
        // at both ends. It gets the milliseconds left until the voucher ends, measured from the
        // server clock rather than the device clock.
        if (startTime <= serverTime && serverTime <= endTime) {
            tradeCountDownView.startTimer((int)(endTime - serverTime));
        }

    }

    public void release() {
        tradeCountDownView.stopTimer();
    }

    public void setOnRetainViewListener(OnRetainViewListener onRetainViewListener) {
        this.onRetainViewListener = onRetainViewListener;
    }

    /**
     * Returns early when the entity or its retain info is null, or when the voucher type is
     * neither 1 nor 2; in all three cases no view is changed.
     */
    public void updateRetainContent(RetainEntity retainEntity, boolean isSetDayPrice) {
        if (retainEntity == null || retainEntity.getRetain() == null) {
            return;
        }
        RetainEntity.ConfigInfo retainInfo = retainEntity.getRetain();
        int voucherType = retainInfo.getVoucherType();
        int discount = retainInfo.getVoucherDiscount();
        BigDecimal feeType = retainEntity.getRetain().getCurrentPrice();
        String prePrice = "";
        String afterMoney = "";
        switch (voucherType) {
            case 1:
                // Type 1 subtracts a fixed amount, with the discount divided by 100 first: a
                // discount of 500 on a price of 30 gives 25.00, rounded half-up to two decimals.
                feeType = feeType.subtract(new BigDecimal(String.valueOf(discount / 100))).setScale(2, BigDecimal.ROUND_HALF_UP);
                afterMoney = feeType.toString();
                prePrice = "减后仅";
                priceLayout.setBackgroundResource(R.drawable.icon_coupon_bg);
                titleText.setText(retainInfo.getGuideCopywriting());
                break;
            case 2:
                // Type 2 applies a percentage: a discount of 80 becomes 0.8, and a price of 30
                // becomes 24, with trailing zeros stripped so no extra zero decimals show.
                feeType = feeType.multiply(new BigDecimal(discount).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()).stripTrailingZeros();
                afterMoney = feeType.toString();
                prePrice = "折后仅";
                priceLayout.setBackgroundResource(R.drawable.icon_discount_bg);
                titleText.setText(retainInfo.getGuideCopywriting());
                break;
            default:
                return;
        }
        // The discounted price, not the original one, drives the button text.
        refreshOpenButton(feeType, retainInfo.getVipPackageType(), isSetDayPrice);
        guideTitleText.setText(retainInfo.getGuideCopywriting());
        pricePrefixText.setText(prePrice);
        priceText.setText(afterMoney);
        generateVoucherNumber(retainInfo.getVoucherId());
        startTimer(retainInfo);

    }

    private void generateVoucherNumber(int newVoucherId) {
    }
}
