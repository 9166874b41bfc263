/*
 * Runs a calculator screen whose keypad edits a shared expression buffer, shows it in mainText and
 * shows a live result preview worked out by AutoCalc. The digit, operator and dot handlers all go
 * through appendInput. AC goes through clearAll and delete through backspace, and each ends in
 * refreshDisplay. The equals key runs evaluate, which replaces the buffer with the result and adds
 * a history row. The flags justEvaluated and hasError decide whether the next key extends the
 * buffer or starts it again. Every change to mainText is compared with
 * CalVerifyUtil.getVerifyCode(), and a match opens another route and closes this screen.
 */
package com.dranemex.module.calculator.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dranemex.module.calculator.R;
import com.dranemex.module.calculator.contract.CalMainViewContract;
import com.dranemex.module.calculator.di.component.DaggerCalMainComponent;
import com.dranemex.module.calculator.mvp.presenter.CalMainPresenter;
import com.dranemex.module.calculator.mvp.ui.widgets.AutofitTextView;
import com.dranemex.module.calculator.mvp.ui.widgets.core.AutoCalc;
import com.dranemex.module.calculator.mvp.ui.widgets.utils.CalVerifyUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PixelTool;
import com.gyf.immersionbar.ImmersionBar;
import com.garmedex.armscomponent.commonsdk.utils.Utils;
import com.open.umeng.push.UMengAgent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算器首页 主Activity
 */
@Route(path = "/calculator/CalMainActivity")
public class CalMainActivity extends BaseActivity<CalMainPresenter> implements CalMainViewContract {

    // 虚拟按键控件
    private Button acButton;
    private Button percentButton;
    private Button deleteButton;
    private Button divideButton;
    private Button number7Button;
    private Button number8Button;
    private Button number9Button;
    private Button multiplyButton;
    private Button number4Button;
    private Button number5Button;
    private Button number6Button;
    private Button minusButton;
    private Button number1Button;
    private Button number2Button;
    private Button number3Button;
    private Button plusButton;
    private Button expandCollapseButton;
    private Button number0Button;
    private Button dotButton;
    private Button equalButton;

    // Activity根框架布局，顶部滑动布局，历史记录底部布局
    private LinearLayout rootLayout;
    private ScrollView topScroll;
    private LinearLayout historyLayout;

    // 显示区域布局控件
    // 区域容器
    private LinearLayout topLinearLayout;
    // 当前表达式
    private AutofitTextView mainText;
    // 即时预览结果
    private AutofitTextView preResultText;

    // 底部虚拟按键布局
    private LinearLayout[] rowLayouts;

    // 工具类
    private AutoCalc autoCalc;
    /**
     * Obtained in setupViews and used by vibrate on every key press, so no key handler may run
     * before setupViews.
     */
    private Vibrator vibrator;
    private Resources resources;

    // 最大字符长度规定
    private final int maxLength = 50;
    // 预览结果过长时保存的原内容
    private CharSequence pendingText = "";
    // 用户的表达式输入
    private StringBuilder expression = new StringBuilder();
    // 显示输入框中的计算结果是否最新 即刚使用等于按键
    private boolean justEvaluated = false;
    // 是否计算出错 在表达式变化时恢复，否则用户修改内容还是一直提示为错误
    private boolean hasError = false;
    // 历史记录列表
    private List<String> historyList = new ArrayList<>();

    /**
     * Loaded in initResources; shown after "=" in the preview and in history rows when AutoCalc
     * reports a failed calculation.
     */
    private String errorText;
    private String autoBcErrorText;

    // 从激活设置页面进来
    private int fromMode;

    // 密码保护页面是否初次被安装激活！
    private boolean isFirstLaunch = false;

    /**
     * Sets up the status bar with ImmersionBar and returns the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.public_color_F8F8FF)
                .statusBarDarkFont(true, 0.2f)
                .init();
        return R.layout.cal_main_activity;
    }

    /**
     * The order matters: initIntent sets fromMode before bindViews and initLayout read it.
     * bindViews must run before initListener and setupViews, because both use the bound views.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        initIntent();
        bindViews();
        initResources();
        initListener();
        setupViews();

        // Sends an analytics event each time the screen's data is set up.
        UMengAgent.onEvent(CommonApplication.getInstance(), "open_cipher_show");
    }

    /**
     * Reads the launch extras. A missing key gives Bundle's defaults of 0 and false, so a bundle
     * without "cal_main_from" acts like any mode other than 2.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromMode = getIntent().getExtras().getInt("cal_main_from");
            isFirstLaunch = getIntent().getExtras().getBoolean("cal_is_first");

            Timber.tag(Logger.acan).d("CalMainActivity  initIntent  mFrom : " + fromMode);

            // The success toast appears for every mode except 2, and only when the intent carries
            // extras; without extras fromMode stays 0 but nothing is shown.
            if (fromMode != 2) {
                ToastUtils.showShort(getActivity().getResources().getString(R.string.cal_setting_password_success_message));
            }
        }
    }

    private void bindViews() {
        // Five keypad rows; initLayout resizes each of them and their buttons.
        rowLayouts = new LinearLayout[5];
        rowLayouts[0] = findViewById(R.id.layout_row_3);
        rowLayouts[1] = findViewById(R.id.layout_row_4);
        rowLayouts[2] = findViewById(R.id.layout_row_5);
        rowLayouts[3] = findViewById(R.id.layout_row_6);
        rowLayouts[4] = findViewById(R.id.layout_row_7);
        rootLayout = findViewById(R.id.layout_root);
        topScroll = findViewById(R.id.layout_top);

        topLinearLayout = findViewById(R.id.layout_top_linearLayout);

        // The top area is hidden only when fromMode is 2; initLayout then leaves its height out of
        // the scroll area's height.
        if (fromMode != 2) {
            topLinearLayout.setVisibility(View.VISIBLE);
        } else {
            topLinearLayout.setVisibility(View.GONE);
        }

        historyLayout = findViewById(R.id.layout_history);
        mainText = findViewById(R.id.text_main);
        preResultText = findViewById(R.id.text_main_pre_result);
        acButton = findViewById(R.id.btn_pad_ac);
        percentButton = findViewById(R.id.btn_pad_percent);
        deleteButton = findViewById(R.id.btn_pad_del);
        divideButton = findViewById(R.id.btn_pad_div);
        number7Button = findViewById(R.id.btn_pad_number_7);
        number8Button = findViewById(R.id.btn_pad_number_8);
        number9Button = findViewById(R.id.btn_pad_number_9);
        multiplyButton = findViewById(R.id.btn_pad_mul);
        number4Button = findViewById(R.id.btn_pad_number_4);
        number5Button = findViewById(R.id.btn_pad_number_5);
        number6Button = findViewById(R.id.btn_pad_number_6);
        minusButton = findViewById(R.id.btn_pad_minus);
        number1Button = findViewById(R.id.btn_pad_number_1);
        number2Button = findViewById(R.id.btn_pad_number_2);
        number3Button = findViewById(R.id.btn_pad_number_3);
        plusButton = findViewById(R.id.btn_pad_plus);
        expandCollapseButton = findViewById(R.id.btn_pad_expand_collapse);
        number0Button = findViewById(R.id.btn_pad_number_0);
        dotButton = findViewById(R.id.btn_pad_dot);
        equalButton = findViewById(R.id.btn_pad_equal);
    }


    /**
     * setContentView 之后调用的方法
     */
    private void setupViews() {
        // 计算类
        autoCalc = new AutoCalc();
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        topScroll.setVerticalFadingEdgeEnabled(true);
        topScroll.setFadingEdgeLength(50);

        // Posting defers sizing until the root view has been laid out; before the first layout
        // pass getWidth and getHeight return 0 and every row would get a negative height.
        rootLayout.post(() -> {
            postInitLayout();
        });
    }

    /**
     * 根视图准备好之后调用
     */
    private void postInitLayout() {
        initLayout();
    }

    /**
     * 初始化布局及其大小
     */


    private void initLayout() {
        // Reads the laid-out width and height rather than measured ones, which is why this runs
        // from the posted callback.
        rootLayout.measure(0, 0);
        int rootWidth = rootLayout.getWidth();
        int rootHeight = rootLayout.getHeight();
        // Each button is rowHeight wide with 26 px margins on both sides, so it fills a quarter of
        // the width. For example, a width of 1080 gives 270 - 52 = 218, and 218 + 26 + 26 = 270.
        int rowHeight = rootWidth / 4 - 52;

        for (int i = 0; i < rowLayouts.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rowLayouts[i].getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = rowHeight;
            rowLayouts[i].setLayoutParams(params);
            for (int j = 0; j < rowLayouts[i].getChildCount(); j++) {
                View childView = rowLayouts[i].getChildAt(j);
                LinearLayout.LayoutParams btnParam = (LinearLayout.LayoutParams) childView.getLayoutParams();
                // Buttons are made square-ish: as wide as the row is tall, filling the row's
                // height.
                btnParam.width = rowHeight;
                btnParam.height = LinearLayout.LayoutParams.MATCH_PARENT;
                btnParam.setMargins(26, 0, 26, 0);
                childView.setLayoutParams(btnParam);
            }
        }

        ViewGroup.LayoutParams params = topScroll.getLayoutParams();

        if (fromMode != 2) {
            // The scroll area gets what is left after five keypad rows, the visible top area and
            // 16 dp. For example, 2000 - 5 × 218 = 910 before those last two amounts are taken
            // away.
            params.height = rootHeight - (5 * rowHeight) - topLinearLayout.getHeight() - dpToPx(this, 16);
        } else {
            params.height = rootHeight - (5 * rowHeight);
        }


        topScroll.setLayoutParams(params);

        // Keeps the history list at least 80 dp shorter than its scroll area, so new entries start
        // low in the visible area.
        historyLayout.setMinimumHeight((params.height - PixelTool.dpToPx(getActivity(), 80)));
        rootLayout.requestLayout();
    }

    /**
     * 初始化访问资源文件的对象
     */
    private void initResources() {
        // Must run before the text watchers fire, because they read resources for the too-long
        // message.
        resources = getActivity().getResources();
        errorText = resources.getString(R.string.cal_text_error);
        autoBcErrorText = (String) resources.getText(R.string.cal_text_auto_bc_error);
    }

    public void initListener() {

        // Long-pressing plus shows a toast that joins a fixed prefix to the current verify code.
        // Returning false lets the normal click also happen, so "+" is appended too.
        plusButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtils.showShort("\u60a8\u7684\u5bc6\u7801\u662f\uff1a" + CalVerifyUtil.getVerifyCode());
                return false;
            }
        });
        // Guards the preview: text over 100 characters is saved in pendingText and replaced by the
        // too-long message.
        preResultText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 100) {
                    pendingText = s;
                    preResultText.setText(resources.getString(R.string.cal_text_too_long));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Watches every change to the main display, whether it comes from refreshDisplay, evaluate
        // or its own too-long replacement.
        mainText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Timber.tag(Logger.acan).d(" CalMainActivity verifyCode ");

                Timber.tag("dev").d("s.toString():== " + s.toString());

                // Over 100 characters, the display is replaced by the too-long message. That
                // replacement triggers this watcher once more, this time with the shorter text.
                if (s.length() > 100) {
                    mainText.setText(resources.getString(R.string.cal_text_too_long));
                } else if (s.toString().equals(CalVerifyUtil.getVerifyCode())) {

                    // When the displayed text equals the verify code, this navigates to the frame
                    // home route and finishes this activity. The match is exact, so any extra
                    // character prevents it.
                    Utils.navigation("/frame/FrameHomeActivity");
                    finish();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This button clears the history rows; it does not expand or collapse anything.
        expandCollapseButton.setOnClickListener(view -> onClearHistoryClick(view));
        number0Button.setOnClickListener(view -> onZeroClick(view));
        number1Button.setOnClickListener(view -> onOneClick(view));
        number2Button.setOnClickListener(view -> onTwoClick(view));
        number3Button.setOnClickListener(view -> onThreeClick(view));
        number4Button.setOnClickListener(view -> onFourClick(view));
        number5Button.setOnClickListener(view -> onFiveClick(view));
        number6Button.setOnClickListener(view -> onSixClick(view));
        number7Button.setOnClickListener(view -> onSevenClick(view));
        number8Button.setOnClickListener(view -> onEightClick(view));
        number9Button.setOnClickListener(view -> onNineClick(view));
        deleteButton.setOnClickListener(view -> onDeleteClick(view));
        minusButton.setOnClickListener(view -> onMinusClick(view));
        divideButton.setOnClickListener(view -> onDivideClick(view));
        multiplyButton.setOnClickListener(view -> onMultiplyClick(view));
        plusButton.setOnClickListener(view -> onPlusClick(view));
        percentButton.setOnClickListener(view -> onPercentClick(view));
        acButton.setOnClickListener(view -> onAcClick(view));
        dotButton.setOnClickListener(view -> onDotClick(view));
        equalButton.setOnClickListener(view -> onEqualClick(view));
    }

    /**
     * 清空历史记录框。
     */
    private void onClearHistoryClick(View view) {
        clearHistory();
    }

    /**
     * 点击数字0按键
     */
    private void onZeroClick(View view) {
        // Digits never override, so pressing one right after "=" starts a new expression.
        appendInput("0", false, false);
    }

    /**
     * 点击数字1按键
     */
    private void onOneClick(View view) {
        appendInput("1", false, false);
    }

    /**
     * 点击数字2按键
     */
    private void onTwoClick(View view) {
        appendInput("2", false, false);
    }

    /**
     * 点击数字3按键
     */
    private void onThreeClick(View view) {
        appendInput("3", false, false);
    }

    /**
     * 点击数字4按键
     */
    private void onFourClick(View view) {
        appendInput("4", false, false);
    }

    /**
     * 点击数字5按键
     */
    private void onFiveClick(View view) {
        appendInput("5", false, false);
    }

    /**
     * 点击数字6按键
     */
    private void onSixClick(View view) {
        appendInput("6", false, false);
    }

    /**
     * 点击数字7按键
     */
    private void onSevenClick(View view) {
        appendInput("7", false, false);
    }

    /**
     * 点击数字8按键
     */
    private void onEightClick(View view) {
        appendInput("8", false, false);
    }

    /**
     * 点击数字9按键
     */
    private void onNineClick(View view) {
        appendInput("9", false, false);
    }

    /**
     * 点击删除键
     */
    private void onDeleteClick(View view) {
        backspace();
    }

    /**
     * 点击减法操作
     */
    private void onMinusClick(View view) {
        // Operators pass override = true, so after "=" they extend the result, for example "5"
        // then "+" gives "5+".
        appendInput("-", true, false);
    }

    /**
     * 点击除法操作
     */
    private void onDivideClick(View view) {
        appendInput("÷", true, false);
    }

    /**
     * 点击乘法操作
     */
    private void onMultiplyClick(View view) {
        appendInput("×", true, false);
    }

    /**
     * 点击加法操作
     */
    private void onPlusClick(View view) {
        appendInput("+", true, false);
    }

    /**
     * 点击百分号
     */
    private void onPercentClick(View view) {
        // Percent is appended as an operator in the same way as + - × ÷.
        appendInput("%", true, false);
    }

    /**
     * 点击清除所有输入
     */
    private void onAcClick(View view) {
        clearAll();
    }

    /**
     * 点击小数点
     */
    private void onDotClick(View view) {
        // The dot is treated like a digit: after "=" it starts a new expression with ".".
        appendInput(".", false, false);
    }

    /**
     * 点击等号
     */
    private void onEqualClick(View view) {
        // Equals vibrates here itself because evaluate does not.
        vibrate();
        evaluate();
    }

    /**
     * 向表达式追加输入，并防止表达式中的字符长度过长。
     */
    private void appendInput(String v, boolean override, boolean autoParentheses_left) {
        // The buffer restarts with v when the last key was "=" and v is not an operator, or when
        // the last calculation failed. Otherwise v is appended only while the buffer is under
        // maxLength (50); presses past that still vibrate and refresh but add nothing. Every
        // caller here passes autoParentheses_left = false, so the insert-at-front branch is never
        // taken.
        vibrate();
        if (justEvaluated && !override || hasError) {
            expression = new StringBuilder(v);
        } else if (expression.length() < maxLength) {
            // This would put v in front of a plain number and close a trailing "(" with ")", for
            // example "(" plus "12" giving "(12)".
            if (autoParentheses_left && autoCalc.testIsNumber(expression.toString())) {
                expression.insert(0, v);
                if (v.endsWith("(")) {
                    expression.append(")");
                }
            } else {
                expression.append(v);
            }
        }
        // Any key clears the error and "just evaluated" states, so the next calculation is judged
        // afresh.
        hasError = false;
        justEvaluated = false;
        refreshDisplay();
    }

    /**
     * 更新即时预览结果text。
     */
    private void updatePreResult() {
        // Passing true works on a copy, so an auto-closed bracket shows up only in the preview and
        // never in the buffer.
        String instantExpression = getExpression(true);
        // An empty buffer or a lone "0" hides the preview altogether.
        if (instantExpression.equals("") || instantExpression.equals("0")) {
            preResultText.setVisibility(View.GONE);
        } else if (!autoCalc.isOperator(instantExpression.charAt(instantExpression.length() - 1), 2)
                && !autoCalc.isOperator(instantExpression.charAt(instantExpression.length() - 1), 0)
                && instantExpression.charAt(instantExpression.length() - 1) != '(') {
            //以数字结尾或者是右括号结尾
            preResultText.setVisibility(View.VISIBLE);
            // The preview is calculated only when the last character is not an operator of the
            // kinds AutoCalc tags 2 or 0 and not "(". Otherwise the preview text is cleared but
            // stays visible.
            String temp = autoCalc.calc(instantExpression);
            StringBuilder builder = new StringBuilder();

            builder.append('=');
            // On success the preview reads "=" plus the result. On failure, the error text is
            // shown only when the expression is at least 3 characters and does not end in an
            // operator or bracket; otherwise the "=" is removed and the preview is left empty.
            if (autoCalc.isLastSuccess()) {
                builder.append(temp);
            } else if (!autoCalc.isOperatorOrParentheses(instantExpression.charAt(instantExpression.length() - 1)) && instantExpression.length() >= 3) {
                builder.append(errorText);
            } else {
                builder.deleteCharAt(0);
            }
            preResultText.setText(builder.toString());
            // Resets AutoCalc's success flag so a stale result from this preview cannot affect the
            // next check.
            autoCalc.resetLastSuccess();
        } else {
            preResultText.setText("");
        }
    }

    /**
     * 清空主框内容。
     */
    private void clearAll() {
        // Empties the buffer first; appendInput("") then leaves it empty whatever the flags are,
        // and refreshes the display so the preview is hidden.
        hasError = false;
        expression = new StringBuilder();
        appendInput("", false, false);
    }

    /**
     * 计算已输入内容，并在计算上方生成历史记录。
     */
    private void evaluate() {
        // Passing false makes getExpression work on the live buffer, so any auto-closing bracket
        // is written into expression itself.
        String instantExpression = getExpression(false);
        if (instantExpression.equals("0")) {
            return;
        }
        if (hasError) {
            return;
        }
        // Nothing is calculated for "0" or while an error is showing; the user must type or clear
        // first.
        String temp = autoCalc.calc(instantExpression);
        // History is written only when the result differs from the input: "12" gives no row, while
        // "2+3" gives "2+3=5" (or the error text on failure).
        if (!instantExpression.equals(temp)) {
            appendHistory(instantExpression + "=" + (autoCalc.isLastSuccess() ? temp : errorText));
        }
        // The result string becomes the new buffer, so operators continue from it and digits
        // replace it.
        expression = new StringBuilder(temp);
        preResultText.setVisibility(View.GONE);
        mainText.setText(temp);

        // hasError now blocks further evaluate calls and makes the next appendInput restart the
        // buffer.
        hasError = !autoCalc.isLastSuccess();
        justEvaluated = true;
        if (hasError) {
            autoCalc.getLastException();
        }
    }

    /**
     * 震动反馈实现，这里是以轻轻动一下的形式来作为一次虚拟键盘的反馈。
     */
    private void vibrate() {
        // A 30 ms pulse for each key press.
        vibrator.vibrate(30);
    }

    /**
     * 更新主屏幕text以及预结果。
     */
    private void refreshDisplay() {
        // The preview is updated before the main text. The main text is set even when unchanged,
        // so its watcher and verify-code check run on every key.
        updatePreResult();
        mainText.setText(expression.toString());
        // The 300 ms delay lets the scroll view lay out new content before it scrolls to the
        // bottom.
        topScroll.postDelayed(() -> scrollToBottom(), 300);
    }

    /**
     * 删除一个字符。
     */
    private void backspace() {
        vibrate();
        // Removes the last character if there is one. An empty buffer is then set to "0", for
        // example "7" becomes "0", which hides the preview. The error and just-evaluated flags are
        // left as they were.
        if (expression.length() > 0) {
            expression.deleteCharAt(expression.length() - 1);
        }
        if (expression.length() == 0) {
            expression.append("0");
        }
        refreshDisplay();
    }

    /**
     * 如果检测到括号未闭合，返回的表达式会把未闭合的括号闭合。
     */
    private String getExpression(boolean override) {
        StringBuilder sb;
        // With override true a copy is used; with false the field itself is changed.
        if (override) {
            sb = new StringBuilder(expression);
        } else {
            sb = expression;
        }
        String expression = sb.toString();
        int leftparenthesesIndex = expression.indexOf('(');
        // Auto-closing happens only when there is a "(" that is not the last character, there is
        // no ")" anywhere, and the text after the first "(" is a plain number. For example "5×(12"
        // becomes "5×(12)", while "5×(" and "(1+2" are left as they are.
        if (leftparenthesesIndex >= 0 && leftparenthesesIndex < expression.length() - 1 && !expression.contains(")")) {
            String math = expression.substring(leftparenthesesIndex + 1);
            if (autoCalc.testIsNumber(math)) {
                sb.append(')');
                expression = sb.toString();
            }
        }
        // The local expression hides the field of the same name, so this returns the possibly
        // closed text.
        return expression;
    }

    /**
     * 清空历史记录。
     */
    private void clearHistory() {
        // Removes only the visible rows; historyList keeps its entries, so the duplicate check
        // still sees them.
        historyLayout.removeAllViews();
        historyLayout.invalidate();
        vibrate();
    }

    /**
     * 滑动组件滑动到最底下。
     */
    private void scrollToBottom() {
        // Scrolls the history area so the newest rows and the input stay in view.
        topScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * 向历史记录界面添加一条历史记录，并向历史记录列表中添加。
     */
    private void appendHistory(String rawHistoryEntry) {
        // Every history row is added through addHistoryItem.
        addHistoryItem(rawHistoryEntry, true);
    }

    /**
     * Adds an entry unless it is the same as the last entry in historyList. If the list is empty,
     * indexOf gives -1, which equals size - 1, so the size check is needed to add the first entry.
     * For example, with ["1+1=2"], adding "1+1=2" finds index 0 = size - 1 and is skipped, while
     * "2+2=4" finds -1 and is added. An entry whose first occurrence is earlier in the list is
     * still added.
     */
    private void addHistoryItem(String rawHistoryEntry, boolean toList) {
        // 避免历史记录重复
        if (historyList.indexOf(rawHistoryEntry) != historyList.size() - 1 || historyList.size() == 0) {
            historyList.add(rawHistoryEntry);
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = PixelTool.dpToPx(getActivity(), 10);
            textView.setLayoutParams(params);
            textView.setPadding(8, 3, 8, 3);
            textView.setText(rawHistoryEntry);
            // The two-argument getColor exists only from API 23, so on older devices the row keeps
            // its default text colour.
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setTextColor(resources.getColor(R.color.show_screen_history_color, null));
            }
            textView.setTextSize(18);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
            textView.setTextIsSelectable(true);
            historyLayout.addView(textView);
        }
    }

    /**
     * Converts dp to pixels using the display density and truncates the result, for example 16 dp
     * at density 2.75 gives 44 px.
     */
    public static int dpToPx(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view and injects the
        // presenter.
        DaggerCalMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back simply uses the default Activity behaviour.
        super.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity so it can serve as the view contract's Activity and as the Context
        // for toasts, resources and pixel conversions.
        return this;
    }
}
