// Stand-in for the GDT SDK's com.qq.e.comm.compliance.DownloadConfirmListener.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
