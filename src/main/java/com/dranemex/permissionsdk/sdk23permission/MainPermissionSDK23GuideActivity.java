/*
 * A small, centered guide window that tells the user how to switch on permissions. launch passes
 * the requested permission names, and initData reads them back. Unless both custom text lines
 * arrive in the extras, initData builds step two by naming each matching group in a fixed order.
 * Tapping the root view or touching outside the window closes it without animation.
 */
package com.dranemex.permissionsdk.sdk23permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.dranemex.permissionsdk.R;

public class MainPermissionSDK23GuideActivity extends BaseActivity {

    String textLine1 = "";
    String textLine2 = "";
    String[] permissionTypes;
    /**
     * 打开权限引导页
     */
    public static void launch(Context context,String[] permissionTypes) {
        Intent intent = new Intent(context, MainPermissionSDK23GuideActivity.class);
        intent.putExtra("KEY_PARAM1", permissionTypes);
        // NEW_TASK lets a non-activity Context, such as the Application, start this screen;
        // NO_ANIMATION pairs with the no-op transition in finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    @Override
    public void finish() {
        super.finish();
        // The same resource is used for enter and exit, so closing shows no transition.
        overridePendingTransition(R.anim.public_no_anim, R.anim.public_no_anim);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.permission_activity_permission_sdk23_guide;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams localLayoutParams = getWindow()
                        .getAttributes();
                // ORs the translucent-status flag into the existing flags instead of replacing
                // them.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                getWindow().setAttributes(localLayoutParams);
            }
            //窗口居中显示
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the centered window
            // spans the screen width.
            getWindow().setLayout(-1, -2);
            findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            if (getIntent() !=null&& getIntent().getExtras() != null){
                permissionTypes = getIntent().getStringArrayExtra("KEY_PARAM1");
                // launch never puts textLine1 or textLine2, so these stay empty unless another
                // caller adds them; a missing key gives an empty string.
                textLine1 = getIntent().getExtras().getString("textLine1","");
                textLine2 = getIntent().getExtras().getString("textLine2","");
            }
            TextView tvStep01 = findViewById(R.id.tv_step_01);
            TextView tvStep02 = findViewById(R.id.tv_step_02);
            // Custom text is used only when both lines are non-empty; otherwise both steps fall
            // back to the built-in wording.
            if (!TextUtils.isEmpty(textLine1) && !TextUtils.isEmpty(textLine2)){
                tvStep01.setText(Html.fromHtml(textLine1));
                tvStep02.setText(Html.fromHtml(textLine2));
            }else {
                tvStep01.setText(Html.fromHtml("<font color='#333333'>点击</font>  <font color='#ffab38'>[权限]</font>  "));
                StringBuffer permissionBuffer = new StringBuffer("<font color='#333333'>点击</font>  <font color='#ffab38'>[");
                // count decides whether a separator is needed before the next group name.
                int count = 0;
                // Each group is detected by its first permission name. For example, storage and
                // camera give [存储、相机]; with none of the four groups, the brackets are empty.
                if (PermissionChecker2.contains(permissionTypes,PermissionChecker2.STORAGE[0])){
                   permissionBuffer.append("存储");
                   count++;
                }
                if (PermissionChecker2.contains(permissionTypes,PermissionChecker2.PHONE[0])){
                    if (count > 0){
                        permissionBuffer.append("、");
                    }
                    permissionBuffer.append("电话");
                    count++;
                }
                if (PermissionChecker2.contains(permissionTypes,PermissionChecker2.CAMERA[0])){
                    if (count > 0){
                        permissionBuffer.append("、");
                    }
                    permissionBuffer.append("相机");
                    count++;
                }
                if (PermissionChecker2.contains(permissionTypes,PermissionChecker2.LOCATION[0])){
                    if (count > 0){
                        permissionBuffer.append("、");
                    }
                    // Location is the last group, so count is not raised here.
                    permissionBuffer.append("定位");
                }
                permissionBuffer.append("]</font>  <font color='#333333'>并开启</font>");
                tvStep02.setText(Html.fromHtml(permissionBuffer.toString()));
            }

        }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Touches outside the window close it and are consumed.
        if(MotionEvent.ACTION_OUTSIDE == action){
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

}
