/*
 * Builds the history list by walking the directory named by PicRestoreUtils.getCameraDirPath() and
 * wrapping each file found in an ImgInfo. The walk is depth-first and appends into one shared
 * list, so files of a subdirectory sit among their parent's files in listing order.
 */
package com.dranemex.module.picrestore.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dranemex.module.picrestore.mvp.contract.HistoryModelContract;
import com.dranemex.module.picrestore.mvp.ui.bean.ImgInfo;
import com.dranemex.module.picrestore.PicRestoreUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class PicRestoreHistoryModel extends BaseModel implements HistoryModelContract {

    @Inject
    public PicRestoreHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Appends to the passed list and returns it; a missing path, or a path that is a plain file,
     * adds nothing and returns the list unchanged.
     */
    public ArrayList<ImgInfo> getAllFile(ArrayList<ImgInfo> viewImgInfoArrayList, File dirFile) {
        if (dirFile == null || !dirFile.exists()) {
            return viewImgInfoArrayList;
        }
        if (dirFile.isDirectory()) {
            if (dirFile.listFiles() != null && dirFile.listFiles().length > 0) {
                for (File file : dirFile.listFiles()) {
                    if (file != null) {
                        if (file.isDirectory()) {
                            // Subdirectories are collected into the same list
                            getAllFile(viewImgInfoArrayList, file);
                        } else {
                            // Files whose name ends in .nomedia are left out; every other file is
                            // kept, whatever its type.
                            if (!file.getName().endsWith(".nomedia"))
                                viewImgInfoArrayList.add(new ImgInfo(file));
                        }
                    }
                }

            }
        }
        return viewImgInfoArrayList;
    }

    @Override
    public ArrayList<ImgInfo> getAllPicRestoreHistory() {
        String cameraPath = PicRestoreUtils.getCameraDirPath();
        // A fresh list on each call, so every call rescans the disk rather than reusing earlier
        // results.
        ArrayList<ImgInfo> picHistoryArrayList = getAllFile(new ArrayList<>(), new File(cameraPath));
        return picHistoryArrayList;
    }
}
