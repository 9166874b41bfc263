/*
 * Callbacks for restore actions on a PicRestoreItem: delete, confirm, and dismiss with an int.
 */
package com.dranemex.module.picrestore;

import com.dranemex.module.picrestore.mvp.ui.bean.PicRestoreItem;

public interface RestoreActionListener {
    void delete(PicRestoreItem picRestoreItem);

    void dismiss(int i);

    void onConfirm(PicRestoreItem picRestoreItem);
}
