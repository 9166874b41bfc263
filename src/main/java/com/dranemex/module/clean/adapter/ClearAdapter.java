/*
 * Fills a ListView with one row per file map from ClearActivity. getView reads the map's image,
 * title, count, time, isDir and size keys and casts each value to the type it needs. Rows are
 * recycled through a ViewHolder stored in the view tag, so each call sets every field. A row left
 * unset would keep values from the row it was recycled from.
 */
package com.dranemex.module.clean.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.activity.ClearActivity;
import com.dranemex.module.clean.common.utils.DateFormatter;
import com.dranemex.module.clean.common.utils.FileSorter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.Date;

/**
 * ListView adapter that reads the activity's file list on every call instead of keeping a copy, so
 * changes to that list show after notifyDataSetChanged.
 */
public class ClearAdapter extends BaseAdapter {
    private ClearActivity activity;
    private LayoutInflater inflater;
    FileSorter cleanHelper;
    DateFormatter dateFormatter;

    public ClearAdapter(ClearActivity activity, FileSorter cleanHelper) {
        this.activity = activity;
        this.cleanHelper = cleanHelper;
        inflater = LayoutInflater.from(activity);
        dateFormatter = new DateFormatter();
    }

    @Override
    public int getCount() {
        // getItem and getView have no such guards. They rely on the ListView asking only for
        // positions below this count.
        if (activity == null)
            return 0;
        if (activity.getFileList() == null)
            return 0;
        return activity.getFileList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.getFileList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params from XML are not
            // applied.
            convertView = inflater.inflate(R.layout.clear_listview_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.title = (TextView) convertView.findViewById(R.id.itemTitle);
            holder.count = (TextView) convertView.findViewById(R.id.itemCount);
            holder.time = (TextView) convertView.findViewById(R.id.itemTime);
            holder.size = (TextView) convertView.findViewById(R.id.itemSize);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image value must be a Bitmap or an Integer resource id. Any other type fails the
        // cast below with a ClassCastException, and null fails when it is unboxed.
        if (activity.getFileList().get(position).get("image") instanceof Bitmap) {
            holder.icon.setImageBitmap((Bitmap) activity.getFileList().get(position).get("image"));
        } else
            holder.icon.setImageResource((Integer) activity.getFileList().get(position).get("image"));
        holder.title.setText((String) activity.getFileList().get(position).get("title"));
        holder.count.setText((String) activity.getFileList().get(position).get("count"));
        // The time value must be a java.util.Date.
        holder.time.setText(dateFormatter.formatDateTime((Date) activity.getFileList().get(position).get("time")));
        // Directories show an empty size. The text is cleared explicitly so a recycled row does
        // not keep an old value.
        if ((Boolean) activity.getFileList().get(position).get("isDir"))
            holder.size.setText("");
        else {
            // If the size is missing or has the wrong type, the exception is caught and the row
            // keeps any earlier text.
            try {
                // The size must be boxed as a Long. An Integer, for example, throws
                // ClassCastException, which is caught below.
                holder.size.setText(AppUtils.formetFileSize((Long) activity.getFileList().get(position).get("size"), false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return convertView;
    }

    /**
     * Holds the five child views that getView looks up once per inflated row.
     */
    static class ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView count;
        private TextView time;
        private TextView size;
    }
}
