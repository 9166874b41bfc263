/*
 * Lets the user pick one of twelve star signs. onCreate inflates the layout, binds twelve sign
 * rows and a close icon to this click handler, and tints the row that matches the saved choice. A
 * tap on a row stores that sign's string under "star_defale_name" and its 0–11 index under
 * "star_defale_name_id" in SharedPreferencesManager. It then reports the index to the
 * OnStarSelectListener, if one is set, and dismisses. setCallback has to run before the user taps,
 * and StarAppLifecycle must already have initialized the preferences manager.
 */
package com.garmedex.star.pairselect;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garmedex.star.R;
import com.garmedex.star.cache.SharedPreferencesManager;

public class StarSignSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * The twelve row fields follow layout IDs star1 to star12 in order, and onClick uses the same
     * order for indices, from starBaiyang at 0 to starShuangyu at 11.
     */
    private LinearLayout starBaiyang;
    private LinearLayout starJinniu;
    private LinearLayout starShuangzi;
    private LinearLayout starJuxie;
    private LinearLayout starShizi;
    private LinearLayout starChunv;
    private LinearLayout starTiancheng;
    private LinearLayout starTianxie;
    private LinearLayout starSheshou;
    private LinearLayout starMoxie;
    private LinearLayout starShuiping;
    private LinearLayout starShuangyu;
    /**
     * Dismisses the dialog without saving anything.
     */
    private ImageView closeView;
    /**
     * Set only by setCallback when it receives a non-null value.
     */
    private String selectedStar;



    /**
     * May stay null; onClick checks it before each call.
     */
    private StarSignSelectDialog.OnStarSelectListener listener;

    /**
     * No views are bound here, so the row fields stay null until onCreate runs on first show; only
     * setCallback can be called before show() without touching a view.
     */
    public StarSignSelectDialog(@NonNull FragmentActivity context, String action, int cancelable) {
        super(context);
    }



    /**
     * 恢复上次选中的星座
     */
    private void highlightSelectedStar() {
        // Falls back to the star_baiyangzuo string when nothing is stored, so a first launch
        // highlights the first row. Matching uses the resource string, so the stored text must
        // equal one of the twelve strings exactly.
        String sp_default_stat = SharedPreferencesManager.getInstance().getString("star_defale_name",this.getContext().getResources().getString(R.string.star_baiyangzuo));
        // The else-if chain stops at the first match, so at most one row gets the #F8F5FF
        // background; a value that matches no string leaves every row unchanged.
        if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_baiyangzuo))){
            starBaiyang.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_jinniuzuo))){
            starJinniu.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_shuangzizuo))){
            starShuangzi.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_jujxiezuo))){
            starJuxie.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_shizizuo))){
            starShizi.setBackgroundColor(Color.parseColor("#F8F5FF"));
        }  else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_chunvzuo))){
            starChunv.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_tianchengzuo))){
            starTiancheng.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_tianxiezuo))){
            starTianxie.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_sheshouzuo))){
            starSheshou.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_moxiezuo))){
            starMoxie.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_shuipingzuo))){
            starShuiping.setBackgroundColor(Color.parseColor("#F8F5FF"));
        } else if(sp_default_stat.equals(this.getContext().getResources().getString(R.string.star_shuanyuzuo))){
            starShuangyu.setBackgroundColor(Color.parseColor("#F8F5FF"));
        }



    }

    private void bindViews() {

        // IDs star1 to star12 map to fields in the same order as the indices written in onClick;
        // pairing an ID with another field would save and report the wrong index.
        starBaiyang  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star1);
        starJinniu  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star2);
        starShuangzi  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star3);
        starJuxie  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star4);
        starShizi  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star5);
        starChunv  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star6);
        starTiancheng  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star7);
        starTianxie  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star8);
        starSheshou  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star9);
        starMoxie  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star10);
        starShuiping  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star11);
        starShuangyu  = (LinearLayout)this.findViewById(R.id.star_main_dialog_star12);
        // The close icon is bound like the rows, so onClick handles it too.
        closeView = (ImageView)this.findViewById(R.id.star_main_select_dialog_close);

        // All thirteen bound views share this dialog as their listener, so onClick tells them
        // apart by view ID.
        starBaiyang.setOnClickListener(this);
        starJinniu.setOnClickListener(this);
        starShuangzi.setOnClickListener(this);
        starJuxie.setOnClickListener(this);
        starShizi.setOnClickListener(this);
        starChunv.setOnClickListener(this);
        starTiancheng.setOnClickListener(this);
        starTianxie.setOnClickListener(this);
        starSheshou.setOnClickListener(this);
        starMoxie.setOnClickListener(this);
        starShuiping.setOnClickListener(this);
        starShuangyu.setOnClickListener(this);
        closeView.setOnClickListener(this);


    }

    public void setCallback(String selectedStar, StarSignSelectDialog.OnStarSelectListener listener) {
        // A null argument keeps the earlier value instead of clearing it.
        if(selectedStar !=null){
         this.selectedStar = selectedStar;
        }

       // Unlike selectedStar, the listener is replaced even with null; choices are then still
       // saved, but nobody is told.
       this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view ID; an ID outside the thirteen bound views matches no branch and
        // does nothing.
        int id = v.getId();
        if(id == R.id.star_main_dialog_star1){
            // The string is stored for highlightSelectedStar to match on the next open, and the
            // index under a second key; both writes happen before the listener is called.
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_baiyangzuo));
            // Each index equals the row's position minus one in the star1..star12 order.
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 0);
            if (listener != null) {
                // The listener receives the same number that was just stored under
                // star_defale_name_id.
                listener.onStarSelected(0);
            }

            // dismiss() comes after the listener call, so the listener runs while the dialog is
            // still showing.
            dismiss();
        } else if(id == R.id.star_main_dialog_star2){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_jinniuzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 1);

            if (listener != null) {
                listener.onStarSelected(1);
            }

            dismiss();
        } else if(id == R.id.star_main_dialog_star3){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_shuangzizuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 2);

            if (listener != null) {
                listener.onStarSelected(2);
            }

            dismiss();
        } else if(id == R.id.star_main_dialog_star4){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_jujxiezuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 3);

            if (listener != null) {
                listener.onStarSelected(3);
            }

            dismiss();
        } else if(id == R.id.star_main_dialog_star5){
            // For example, tapping star_main_dialog_star5 stores the star_shizizuo string and
            // index 4, then reports 4.
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_shizizuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 4);

            if (listener != null) {
                listener.onStarSelected(4);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star6){
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_chunvzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 5);

            if (listener != null) {
                listener.onStarSelected(5);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star7){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_tianchengzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 6);

            if (listener != null) {
                listener.onStarSelected(6);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star8){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_tianxiezuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 7);

            if (listener != null) {
                listener.onStarSelected(7);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star9){

            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_sheshouzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 8);

            if (listener != null) {
                listener.onStarSelected(8);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star10){
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_moxiezuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 9);

            if (listener != null) {
                listener.onStarSelected(9);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star11){
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_shuipingzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 10);

            if (listener != null) {
                listener.onStarSelected(10);
            }
            dismiss();
        } else if(id == R.id.star_main_dialog_star12){
            // The last row stores index 11, the highest value any row writes.
            SharedPreferencesManager.getInstance().putString("star_defale_name",this.getContext().getResources().getString(R.string.star_shuanyuzuo));
            SharedPreferencesManager.getInstance().putInt("star_defale_name_id", 11);

            if (listener != null) {
                listener.onStarSelected(11);
            }
            dismiss();
        } else if(id == R.id.star_main_select_dialog_close){
            // Closing leaves the preferences and the listener untouched, so the previous choice
            // stays saved.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before bindViews, because findViewById searches the content
        // view.
        this.setContentView(R.layout.star_main_select_dialog);
        // Taps outside the dialog do not dismiss it; the back key still cancels, since a Dialog is
        // cancelable by default.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // Sets the enter and exit animation style for this dialog's window.
        window.setWindowAnimations(R.style.public_dialog_inout_anim);
        bindViews();

        // Has to follow bindViews, because it colors the row fields that bindViews assigns.
        highlightSelectedStar();

    }


    /**
     * Receives the chosen index, 0 to 11, matching the value stored under star_defale_name_id. It
     * is not called when the dialog is closed with the close icon or the back key.
     */
    public interface OnStarSelectListener {
        void onStarSelected(int index);
    }
}
