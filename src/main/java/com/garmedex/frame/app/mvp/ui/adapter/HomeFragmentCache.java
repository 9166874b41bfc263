/*
 * Chooses which routed fragment fills each home pager position and keeps one instance per position
 * in a static map shared by the whole process. On a cache miss, getFragment reads the current
 * package type and the two feature flags, builds the fragment through ARouter and stores it. Later
 * calls return that same instance even if the flags or package type have changed since. Callers
 * therefore set the flags and page count first, and call resetCache or clearFragments before
 * rebuilding the pager after changing them. Each enabled flag inserts one extra page after a
 * type's fixed pages, shifting the later pages one position right.
 */
package com.garmedex.frame.app.mvp.ui.adapter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;

import java.util.LinkedHashMap;

public class HomeFragmentCache {
    /**
     * Page count reported to HomeFragmentPagerAdapter; nothing here derives it from the flags, so
     * it must be set to match them. For example, PACKAGE_FOR_CLEAN with both flags on lays out
     * main, picture repair, app install and my page in slots 0 to 3, so it needs 4.
     */
    public static int pageCount=2;

    /**
     * Adds the /frame/AppInstallFragment page; read only while a position is first built, never on
     * a cache hit.
     */
    public static boolean appInstallEnabled = false;
    /**
     * Adds the /pricepair/PicRepairFragment page; when both flags are on, this page takes the
     * earlier slot.
     */
    public static boolean picRepairEnabled = false;

    /**
     * Maps position to fragment; a stored null reads the same as a missing key, so a position that
     * resolves to null is rebuilt on every call.
     */
    private static LinkedHashMap<Integer,Fragment> fragmentCache = new LinkedHashMap<>();
    /**
     * After this, the next getFragment call for each position builds a fresh fragment from the
     * current flags and package type.
     */
    public static void resetCache(){
        if(fragmentCache!=null){
            fragmentCache.clear();
        }else{
            fragmentCache=new LinkedHashMap<>();
        }

    }
    public static int getPageCount(){
        return pageCount;
    }

    // Builds the page fragment for the current package type once and caches it per position.
    public static Fragment getFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        // Read on every call but used only when the position is not cached yet.
        int currentPackageType = AppUtils.getCurrentPackageType();
        if (fragment == null) {
            // The position picks the page slot; within a slot, the package type and flags pick the
            // route.
            switch (position) {
                case 0:
                    // Slot 0 gets one route per package type.
                    if(currentPackageType==AppUtils.PACKAGE_FOR_PIC){
                        fragment= (Fragment) ARouter.getInstance().build("/restore/PicNewMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PICMONKEY){
                        fragment= (Fragment) ARouter.getInstance().build("/restore/PicMonkeyMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PICLEMON){
                        fragment=(Fragment) ARouter.getInstance().build("/pricepair/PicRepairFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_CLEAN){
                        fragment = (Fragment) ARouter.getInstance().build("/clean/NewCleanMainFragmentScrollView").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PHONEMASTER){
                        fragment = (Fragment) ARouter.getInstance().build("/clean/PhoneMasterMainFragmentScrollView").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_MYMV){
                        fragment = (Fragment) ARouter.getInstance().build("/videoeditor/VideoEditorMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_SCANMASTER){
                        fragment = (Fragment) ARouter.getInstance().build("/scanocr/ScanOcrMgMasterFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_DOCMANAGER){
                        fragment = (Fragment) ARouter.getInstance().build("/pdfocr/PdfOcrMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_LEMONSCAN){
                        fragment = (Fragment) ARouter.getInstance().build("/scanocr/ScanOcrMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_STAR){
                        fragment = (Fragment) ARouter.getInstance().build("/star/StarMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_WIFI){
                        fragment = (Fragment) ARouter.getInstance().build("/wifi/WifiMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_HEALTHY){
                        fragment = (Fragment) ARouter.getInstance().build("/healthy/HealthyMainFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_LOCKAPP){
                        fragment = (Fragment) ARouter.getInstance().build("/lockapp/LockAppMainFragment").navigation();
                    }else if (currentPackageType == AppUtils.PACKAGE_FOR_PICTOMATO) {
                        fragment = (Fragment) ARouter.getInstance().build("/restore/PicTomatoMainFragment").navigation();
                    }else if (currentPackageType == AppUtils.PACKAGE_FOR_RELEASEPHONE) {
                        // PACKAGE_FOR_RELEASEPHONE shares the lock-app main route with
                        // PACKAGE_FOR_LOCKAPP.
                        fragment = (Fragment) ARouter.getInstance().build("/lockapp/LockAppMainFragment").navigation();
                    }else{
                        // Any type not listed falls back to the same route as PACKAGE_FOR_PIC.
                        fragment = (Fragment) ARouter.getInstance().build("/restore/PicNewMainFragment").navigation();
                    }
                    break;
                case 1:
                    // Slot 1 for the scan and document types is always their document page,
                    // checked before the flags, so their flag pages move to slots 2 and 3.
                    if(currentPackageType==AppUtils.PACKAGE_FOR_SCANMASTER){
                        fragment= (Fragment) ARouter.getInstance().build("/scanocr/MyDocumentFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_DOCMANAGER){
                        // The multi-document page gets two extras recording that it was opened as
                        // the home document tab.
                        fragment= (Fragment) ARouter.getInstance().build("/pdfocr/MyDocumentMultiFragment").withString("form_page_Key","from_my_document").withInt("use_document_from",1).navigation();
                    }else if(isPicRepairEnabled()){
                        // For every other type, an enabled flag page takes slot 1, with picture
                        // repair first if both are on; only with neither flag does the type's own
                        // second page land here.
                        fragment= (Fragment) ARouter.getInstance().build("/pricepair/PicRepairFragment").navigation();
                    }else if(isAppInstallEnabled()){
                        fragment= (Fragment) ARouter.getInstance().build("/frame/AppInstallFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PIC){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PICMONKEY){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PICLEMON){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_CLEAN){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_PHONEMASTER){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_MYMV){
                        // PACKAGE_FOR_MYMV's second page is its template home rather than a my or
                        // settings page.
                        fragment = (Fragment) ARouter.getInstance().build("/videoeditor/TemplateHomeFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_LEMONSCAN){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_STAR){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_WIFI){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_HEALTHY){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else if(currentPackageType==AppUtils.PACKAGE_FOR_LOCKAPP){
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else if (currentPackageType == AppUtils.PACKAGE_FOR_PICTOMATO) {
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }else if (currentPackageType == AppUtils.PACKAGE_FOR_RELEASEPHONE) {
                        fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                    }else{
                        // Types not listed get the my page.
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }
                    break;
                case 2:
                    // Slot 2 for types other than the scan and document ones.
                    if(currentPackageType!=AppUtils.PACKAGE_FOR_SCANMASTER&&currentPackageType!=AppUtils.PACKAGE_FOR_DOCMANAGER){
                        // Both flags on: picture repair already holds slot 1, so app install
                        // follows here.
                        if(isAppInstallEnabled()&&isPicRepairEnabled()){
                            fragment= (Fragment) ARouter.getInstance().build("/frame/AppInstallFragment").navigation();
                        } else if (currentPackageType == AppUtils.PACKAGE_FOR_CLEAN) {
                            // For these types, slot 2 is their last page whether or not a single
                            // flag page sits in slot 1.
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        } else if (currentPackageType == AppUtils.PACKAGE_FOR_MYMV) {
                            // With one flag, the template page was pushed from slot 1 to here;
                            // with none, slot 2 is the my page. Example: only appInstall on gives
                            // 0 VideoEditorMain, 1 AppInstall, 2 TemplateHome, 3 MyFragment.
                            if (isAppInstallEnabled()||isPicRepairEnabled()) {

                                fragment= (Fragment) ARouter.getInstance().build("/videoeditor/TemplateHomeFragment").navigation();
                            } else{
                                fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                            }
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_LEMONSCAN) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_STAR) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_WIFI) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_PICMONKEY) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_PICLEMON) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_HEALTHY) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_LOCKAPP) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_PICTOMATO) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }else if (currentPackageType == AppUtils.PACKAGE_FOR_RELEASEPHONE) {
                            fragment = (Fragment) ARouter.getInstance().build("/frame/SettingFragment").navigation();
                        }else{
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }
                    }else{
                        // Scan and document types used slot 1 for documents, so their first
                        // enabled flag page goes here, picture repair first, else the my page.
                        if(isPicRepairEnabled()){
                            fragment= (Fragment) ARouter.getInstance().build("/pricepair/PicRepairFragment").navigation();
                        }else if(isAppInstallEnabled()){
                            fragment= (Fragment) ARouter.getInstance().build("/frame/AppInstallFragment").navigation();
                        } else{
                            fragment= (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }
                    }
                    break;
                case 3:
                    // Among the remaining types, only PACKAGE_FOR_MYMV with both flags still has a
                    // template page here, pushed past both flag pages: 0 VideoEditorMain, 1
                    // PicRepair, 2 AppInstall, 3 TemplateHome, 4 MyFragment.
                    if(currentPackageType!=AppUtils.PACKAGE_FOR_SCANMASTER&&currentPackageType!=AppUtils.PACKAGE_FOR_DOCMANAGER){
                        if(currentPackageType==AppUtils.PACKAGE_FOR_MYMV&&isAppInstallEnabled()&&isPicRepairEnabled()){
                            fragment= (Fragment) ARouter.getInstance().build("/videoeditor/TemplateHomeFragment").navigation();
                        }else{
                            fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                        }
                    }else if(isAppInstallEnabled()&&isPicRepairEnabled()){
                        // Scan or document type with both flags: picture repair took slot 2, so
                        // app install lands here, e.g. PACKAGE_FOR_DOCMANAGER gives 0 PdfOcrMain,
                        // 1 MyDocumentMulti, 2 PicRepair, 3 AppInstall, 4 MyFragment.
                        fragment= (Fragment) ARouter.getInstance().build("/frame/AppInstallFragment").navigation();
                    }else{
                        fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    }
                    break;
                // Slots 4 and 5 are always the my page, the last page of the longest layouts.
                case 4:
                    fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    break;
                case 5:
                    fragment = (Fragment) ARouter.getInstance().build("/frame/MyFragment").navigation();
                    break;
                // Positions outside 0 to 5 leave fragment null, which is cached and returned.
                default:
                    break;
            }
            // Stored even when null, so a null entry is rebuilt on the next call.
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Empties the map directly; resetCache does the same and also covers a null map.
     */
    public static void clearFragments() {
        fragmentCache.clear();
    }

    /**
     * Only stores the number; the pager reads it through getCount, so a new value shows after the
     * pager adapter is told its data changed.
     */
    public static void setPageCount(int pageCount) {
        HomeFragmentCache.pageCount = pageCount;
    }

    public static boolean isAppInstallEnabled() {
        return appInstallEnabled;
    }

    public static boolean isPicRepairEnabled() {
        return picRepairEnabled;
    }

    /**
     * Does not touch cached fragments; positions already built keep their old page until the cache
     * is reset.
     */
    public static void setAppInstallEnabled(boolean appInstallEnabled) {
        HomeFragmentCache.appInstallEnabled = appInstallEnabled;
    }

    /**
     * Same as the other flag setter: it takes effect only for positions built after the cache is
     * cleared.
     */
    public static void setPicRepairEnabled(boolean picRepairEnabled) {
        HomeFragmentCache.picRepairEnabled = picRepairEnabled;
    }


}
