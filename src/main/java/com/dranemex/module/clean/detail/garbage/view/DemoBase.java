/*
 * Subclasses supply the layout id and initView. onCreate sets the content view and creates
 * immersionBar before calling initView, so both the views and the bar are ready there.
 * saveChartImage renders any view into a PNG in the public pictures folder, and saveChart
 * implementations can call it.
 */
package com.dranemex.module.clean.detail.garbage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the chart screens: sets the layout and calls initView, offers the status-bar settings
 * and saving a chart as a picture.
 */
public abstract class DemoBase extends AppCompatActivity {
    public ImmersionBar immersionBar;

    public abstract int getLayoutId();

    public abstract void initView();

    protected abstract void saveChart();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        immersionBar = ImmersionBar.with(this);
        initView();
    }

    /**
     * The cast to T is unchecked; asking for the wrong view type fails with ClassCastException
     * where the result is assigned.
     */
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void setTranslucentStatus(boolean on) {
        if (on) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void setStatusBarColor(int colorRes) {
        // Takes a color resource id and resolves it through ContextCompat; passing a raw color
        // value throws Resources.NotFoundException.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setFitsSystemWindows(boolean fits) {
        getWindow().getDecorView().setFitsSystemWindows(fits);
    }

    /** Saves the chart as a PNG in the pictures folder; returns the file or null. */
    protected File saveChartImage(View chart, String name) {
        // Width and height are kept at least 1 because createBitmap rejects zero sizes, so a view
        // that has not been laid out yields a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Example: "pie" gives "pie_<current millis>.png", and a null or empty name gives
        // "chart_<current millis>.png".
        File file = new File(dir, (name == null || name.isEmpty() ? "chart" : name) + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored. If the folder can't be created,
            // or the file can't be opened or closed, the IOException leads to a null return.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
