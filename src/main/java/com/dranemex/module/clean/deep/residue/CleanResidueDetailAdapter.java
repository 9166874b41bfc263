/*
 * Binds each residue child entry to a list row. The row shows the file name and formatted size
 * taken from the entry's path and size, then either the file's last-modified time or its source
 * label, the checkbox state and a file-type icon.
 */
package com.dranemex.module.clean.deep.residue;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.common.utils.FileUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class CleanResidueDetailAdapter extends BaseQuickAdapter<CleanResidueChildInfo, BaseViewHolder> {
    /**
     * The pattern gives local time as year-month-day hour:minute:second, and one instance is
     * reused for every row this adapter binds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * convert reads this on every bind, so changing it affects only rows bound afterwards.
     */
    public boolean showDate;

    public CleanResidueDetailAdapter(int layoutResId, @Nullable List<CleanResidueChildInfo> data,boolean showDate) {
        super(layoutResId, data);
        this.showDate = showDate;
        // Taps on the checkbox frame go to the adapter's child-click listener, not the row click.
        // The box shows item.isChecked, so that listener must update the field for the box to stay
        // right when the row is rebound.
        addChildClickViewIds(R.id.fl_checkbox);
    }

    @Override
    protected void convert(BaseViewHolder holder, CleanResidueChildInfo item) {
        // A null item leaves the recycled row showing the values from its previous binding.
        if (item != null) {
            File itemFile = new File(item.filePath);
            holder.setText(R.id.tv_file_name, itemFile.getName())
                    .setText(R.id.tv_size, AppUtils.formetSizeThreeNumber(item.fileSize));

            if(showDate){
                // File.lastModified returns 0 for a missing file, which formats as the epoch in
                // local time.
                holder.setText(R.id.tv_source, dateFormat.format(itemFile.lastModified()));
            }else{
                holder.setText(R.id.tv_source, AppUtils.getString(R.string.clean_come_from) + item.source);
            }

            ((CheckBox) holder.getView(R.id.cb_item_check_1)).setChecked(item.isChecked);
            ImageView iv = holder.getView(R.id.icon);
            FileUtils.setFileIcon(iv,itemFile);
        }
    }
}
