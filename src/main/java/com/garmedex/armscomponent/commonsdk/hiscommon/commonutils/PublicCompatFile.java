/*
 * Gives one File-like API over a storage location that is reached either through a SAF
 * DocumentFile or through plain java.io.File. Each constructor picks the backend once, and every
 * accessor then branches only on whether documentFile is non-null. The String constructor always
 * builds file and builds documentFile only when AndroidDataUtil.isUseSAF_ByFile accepts the path.
 * The Uri constructor builds only filePath, filePathUri and documentFile. Listing, traversal and
 * getParentFile wrap each result in a new PublicCompatFile, so every child and parent makes the
 * same backend choice for itself.
 */
package com.garmedex.armscomponent.commonsdk.hiscommon.commonutils;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The public fields are the wrapper's state; documentFile is the switch that every method tests to
 * choose between the SAF branch and the File branch.
 */
public class PublicCompatFile {
    public DocumentFile documentFile;
    public String filePath;
    public Uri filePathUri;
    public File file;


    public PublicCompatFile(String path) {
        // A content URI for the external storage documents tree is turned back into a path, so
        // that filePath always holds a path and never a tree URI.
        if(path.startsWith("content://com.android.externalstorage.documents/tree/primary%3A")){
            this.filePath=AndroidDataUtil.uriToPath(path);
        }else {
            this.filePath=path;
        }
        // file is built even on the SAF branch, but the accessors consult it only when
        // documentFile is null.
        file=new File(filePath);
        if (AndroidDataUtil.isUseSAF_ByFile(filePath)) {
            filePathUri = AndroidDataUtil.pathToUri(filePath);
            documentFile = DocumentFile.fromSingleUri(CommonApplication.getContext(), filePathUri);
            // Calling exists() inside the log message queries the document provider every time an
            // instance is built.
            Timber.tag("compat2").e("PublicCompatFile from filePath  : " + documentFile.exists() + "  filePathUri " + filePathUri);
        }
        
    }

    /**
     * Builds a SAF-backed wrapper by round-tripping the URI through a path, so filePath and
     * filePathUri stay consistent; file is left null.
     */
    public PublicCompatFile(Uri uri) {
        filePath = AndroidDataUtil.uriToPath(uri.toString());
        filePathUri = AndroidDataUtil.pathToUri(filePath);
        // An IllegalArgumentException is thrown when the path cannot be mapped back to a URI, so
        // getParentFile and child listing on the SAF branch can throw it too.
        if (filePathUri == null) throw new IllegalArgumentException();
        documentFile = DocumentFile.fromSingleUri(CommonApplication.getContext(), filePathUri);
        Timber.tag("compat2").e("PublicCompatFile from filePathUri  : " + documentFile.exists() + " filePathUri  " + filePathUri);
    }

    public boolean delete() {
        if (documentFile != null) {
            Timber.tag("compat2").d("PublicCompatFile  delete path  : " + documentFile.getName());
            boolean isDocumentSuccess = documentFile.delete();
            Timber.tag("compat2").d("PublicCompatFile  delete isDocumentSuccess  : " + isDocumentSuccess);
            return isDocumentSuccess;
        } else {
            return file.delete();
        }
    }

    public boolean exists() {
        if (documentFile != null) {
            Timber.tag("compat2").d("PublicCompatFile  exists documentFile  : " + documentFile.exists());
            return documentFile.exists();
        } else {
            Timber.tag("compat2").d("PublicCompatFile  exists file  : " + file.exists());
            return file.exists();
        }
    }

    /**
     * On the SAF branch this returns the URI string rather than a filesystem path, so callers must
     * not pass the result to java.io.File.
     */
    public String getAbsolutePath() {
        if (documentFile != null) return documentFile.getUri().toString();
        return file.getAbsolutePath();
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }

    /**
     * Requires a SAF-backed instance; documentFile is dereferenced without a check, so on the File
     * branch this throws NullPointerException.
     */
    public DocumentFile getFromTreeDocumentFile() {
        DocumentFile df = DocumentFile.fromTreeUri(CommonApplication.getContext(),documentFile.getUri());
        return df;
    }

    public String getName() {
        if (documentFile != null) {
            String name = documentFile.getName();
            // A DocumentFile can report a null name, so it is replaced with an empty string and
            // this method never returns null.
            if (name == null) {
                name = "";
            }
            return name;
        } else {
            return file.getName();
        }
    }

    public PublicCompatFile getParentFile() {
        if (documentFile != null) {
            return new PublicCompatFile(AndroidDataUtil.getParentUri(documentFile.getUri()));
        } else {
            // At a filesystem root getParentFile() is null, so null is returned; for example,
            // /storage/emulated/0/a.txt yields a wrapper for /storage/emulated/0.
            if (new File(filePath).getParentFile()==null){
                return  null;
            }
            return new PublicCompatFile(new File(filePath).getParentFile().getAbsolutePath());
        }
    }

    public String getPath() {
        return filePath;
    }

    public boolean isDirectory() {
        if (documentFile != null) {
            return documentFile.isDirectory();
        } else {
            return new File(filePath).isDirectory();
        }
    }

    public boolean isFile() {
        if (documentFile != null) {
            return documentFile.isFile();
        } else {
            return new File(filePath).isFile();
        }
    }

    public long lastModified() {
        if (documentFile != null) return documentFile.lastModified();
        else return file.lastModified();
    }

    public long length() {
        if (documentFile != null) {
            return documentFile.length();
        } else return file.length();
    }

    /**
     * Returns null, never an empty array, when there are no children or listing fails, so callers
     * must check for null.
     */
    public PublicCompatFile[] listFiles() {
        if (documentFile != null) {
            List<DocumentFile> df = AndroidDataUtil.getFileChildsByUri(CommonApplication.getContext(), documentFile.getUri());
            if (df.size() > 0) {
                List<PublicCompatFile> files = new ArrayList<>();
                for (DocumentFile d : df) {
                    PublicCompatFile file = new PublicCompatFile(d.getUri());
                    files.add(file);
                }
                return files.toArray(new PublicCompatFile[0]);
            } else {
                return null;
            }
        } else {
            // Only the File branch catches exceptions; a failure on the SAF branch propagates to
            // the caller.
            try {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    List<PublicCompatFile> list = new ArrayList<>();
                    for (File f : files) {
                        PublicCompatFile file = new PublicCompatFile(f.getAbsolutePath());
                        list.add(file);
                    }
                    return list.toArray(new PublicCompatFile[0]);
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 遍历返回子项
     */
    public void listFilesAndTraverse(ListFilesAndTraverseCallback callback) {
        // Streams children to the callback one at a time instead of building an array, so a
        // consumer can stop early.
        if (documentFile != null) {
            List<DocumentFile> df = AndroidDataUtil.getFileChildsByUri(CommonApplication.getContext(), documentFile.getUri());
            if (df.size() > 0) {
                for (DocumentFile d : df) {
                    // The interrupt flag is polled before each child; an interrupted traversal
                    // returns with neither onTraverseFinish nor onNullList being called.
                    if (callback != null && callback.isIntteruptTraverse()) return;
                    PublicCompatFile file = new PublicCompatFile(d.getUri());
                    if (callback != null) callback.onItem(file);
                }
                if (callback != null) callback.onTraverseFinish();
            } else {
                if (callback != null) callback.onNullList();
            }
        } else {
            try {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (callback != null && callback.isIntteruptTraverse()) return;
                        PublicCompatFile file = new PublicCompatFile(f.getAbsolutePath());
                        if (callback != null) callback.onItem(file);
                    }
                    if (callback != null) callback.onTraverseFinish();
                } else {
                    if (callback != null) callback.onNullList();
                }
            } catch (Exception e) {
                // onNullList is also reported when an exception is thrown partway through the
                // loop, even after some onItem calls were already made.
                if (callback != null) callback.onNullList();
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback contract: isIntteruptTraverse is polled before each child, onItem receives each
     * wrapped child, onTraverseFinish follows the last child, and onNullList signals an empty or
     * failed listing.
     */
    public static interface ListFilesAndTraverseCallback {
        public void onItem(PublicCompatFile file);

        public boolean isIntteruptTraverse();

        public void onTraverseFinish();

        public void onNullList();
    }

    @Override
    public String toString() {
        return "PublicCompatFile{" + ", documentFile=" + (documentFile != null ? documentFile.exists() + "" : "null") + '\'' +
                "filePath='" + filePath + '\'' +
                ", filePathUri=" + filePathUri + '\'' +
                ", file=" + file + '\'' +
                '}';
    }
}
