/*
 * Finds reclaimable storage and memory on the device and reports it as OnelevelGarbageInfo and
 * SecondlevelGarbageInfo entries. The sources are APK archives, per-app folders under external
 * android/data, installed apps' caches (via the package manager or StorageStatsManager),
 * MediaStore cache and thumbnail rows, folders from a rules database, and running processes'
 * memory. Most scans poll the static FragmentViewPagerMainActivity.foreground flag and stop early
 * when it is true, often returning null or a partial list. Progress ticks, found sizes and paths
 * go to the optional ScanListener, mostly only when the fromActivity argument is 0. Asynchronous
 * scans run on ThreadTaskUtil workers and finish through ResultCallback, ListCallback or
 * FinishCallback; the memory scans also store a total under one CleanPrefs key.
 */
package com.dranemex.module.clean.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import android.content.pm.IPackageStatsObserver;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.dranemex.module.clean.R;
import com.dranemex.module.clean.unchecked.UserUnCheckedStore;
import com.dranemex.module.clean.common.entity.AppMemoryInfo;
import com.dranemex.module.clean.common.entity.FilePathInfoApkClean;
import com.dranemex.module.clean.common.entity.FilePathInfoClean;
import com.dranemex.module.clean.common.entity.GarbageType;
import com.dranemex.module.clean.common.entity.OnelevelGarbageInfo;
import com.dranemex.module.clean.common.entity.SecondlevelGarbageInfo;
import com.dranemex.module.clean.common.entity.UserUnCheckedData;
import com.dranemex.module.clean.home.ui.activity.FragmentViewPagerMainActivity;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.GetInstallAppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.TimeUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class GarbageScanner {
	/**
	 * Optional sink for progress, found sizes and scanned paths; every call site checks it for
	 * null, so scans run without events when it is unset.
	 */
	public ScanListener listener;
	/**
	 * Label given to entries that scanCacheDirs finds in folders named awcn_strategy or containing
	 * "cache" or ".cloud"; it is resolved once, when the scanner is built.
	 */
	private String cacheLabel = AppUtils.getString(R.string.clean_cache);
	/**
	 * Reflective handle to PackageManager.getPackageSizeInfo; getAppCacheGarbage and
	 * getAppCacheSize each look it up again before using it.
	 */
	private Method packageSizeMethod;
	/**
	 * Number of workers scanAndroidData starts and the completion count onAndroidDataScanDone
	 * waits for; with 4, results are delivered when the fourth worker finishes.
	 */
	int threadCount = 4;
	/**
	 * Sum of the cache sizes getAppCacheGarbage records for entries above 1 byte; it is reset to 0
	 * at the start of each call and added to from the package-stats callbacks.
	 */
	long appCacheTotal = 0;
	/**
	 * Result slot for getAppCacheSize; the stats callback writes it and the method reads it after
	 * the latch releases.
	 */
	long packageCacheSize = 0;
	private final Context context;

	public GarbageScanner(final Context context) {
		this.context = context;
	}

	// Sorts by garbage size, largest first
	private void sortByGarbageSize(List<SecondlevelGarbageInfo> mList) {
		try {
			Collections.sort(mList, new Comparator<SecondlevelGarbageInfo>() {
				@Override
				public int compare(SecondlevelGarbageInfo arg0, SecondlevelGarbageInfo arg1) {
					float flag1 = arg0.getGarbageSize();
					float flag2 = arg1.getGarbageSize();
					// Returning 1 when arg0 is smaller puts larger sizes first, so sizes 3, 10, 5
					// end as 10, 5, 3. Sizes are compared as float. Equal sizes compare as 0, and
					// Collections.sort is stable, so tied entries keep their original order.
					return (flag1 < flag2) ? 1 : ((flag1 == flag2) ? 0 : -1);
				}
			});
		} catch (Exception e) {
			// A failure while sorting is only logged, and callers still receive the same list
			// object.
			Logger.exi(Logger.ZYTAG, "CleanUninstallActivity---sort  " + e.toString());
		}
	}


	/**
	 * Recursively walks a folder tree and adds one entry per APK file to apkinfolist, skipping any
	 * path already in installedSet. A file counts when its name ends in ".apk" or contains
	 * ".apk.", as in "game.apk.tmp". The walk stops whenever
	 * FragmentViewPagerMainActivity.foreground is true. In queryApkFiles several folder tasks add
	 * to one shared CopyOnWriteArrayList through this method.
	 */
	private void scanApkFiles(final PublicCompatFile path, final List<OnelevelGarbageInfo> apkinfolist, final int fromActivity, final Set<String> installedSet) {
		path.listFilesAndTraverse(new PublicCompatFile.ListFilesAndTraverseCallback() {
			@Override
			public void onItem(PublicCompatFile item) {
				if (item == null) {
					return;
				}
				if (item.isDirectory()) {
					// 递归遍历读取SD卡文件
					if (isIntteruptTraverse()) {
						return;
					}
					// Recursion goes one level per subfolder, with the interrupt check above
					// applied before each descent.
					scanApkFiles(item, apkinfolist, fromActivity, installedSet);
				} else {
					if (isIntteruptTraverse()) {
						return;
					}
					// 取出文件路径(全路径)
					if (item.exists() && !item.isDirectory() && (item.getAbsolutePath().endsWith(".apk") || item.getAbsolutePath().contains(".apk.")/*破损的apk文件*/)) {
						boolean isContain = false;
						// The set is scanned linearly with equalsIgnoreCase rather than
						// contains(), so "/sdcard/A.apk" and "/sdcard/a.apk" count as the same
						// path. Only the MediaStore pass of queryApkFiles fills installedSet, so
						// files listed there are not added a second time by the folder walks.
						for (String in_app : installedSet) {
							if (in_app.equalsIgnoreCase(item.getAbsolutePath())) {
								isContain = true;
								break;
							}
						}
						if (isContain) {
							// 已经添加过的路径直接跳过
						} else {
							Logger.exi(Logger.ZYTAG, "QueryFileUtil apkFileScan APK PATH = ", item.getAbsolutePath());
							try {
								// buildApkInfo catches its own errors and returns the partly
								// filled entry, so a file that fails to parse is still listed with
								// its size and path.
								OnelevelGarbageInfo garbageinfo = buildApkInfo(item, fromActivity);
								apkinfolist.add(garbageinfo);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				}
			}

			@Override
			public void onTraverseFinish() {

			}

			@Override
			public void onNullList() {

			}

			@Override
			public boolean isIntteruptTraverse() {
				// Interruption is the global foreground flag, read for each item, not a per-scan
				// cancel token.
				return FragmentViewPagerMainActivity.foreground;
			}
		});
	}

	/**
	 * Relative paths that scanDirectGarbage appends to the external storage root; each one is
	 * walked with scanApkFiles when it exists.
	 */
	private List<String> getDirectScanPaths() {

		List<String> dirFiles = new ArrayList<String>();

		dirFiles.add("/GDTDOWNLOAD/apk");
		dirFiles.add("/bddownload");

		return dirFiles;
	}


	/**
	 * Builds the entry for one APK file. Size and path are set first, so they survive a later
	 * parse failure, because the catch below keeps the partly filled entry. Parsable archives of
	 * installed packages are always checked. Archives of uninstalled packages are checked only
	 * when TimeUtil.getOffectDay from now to the file's last modification is at least 1.
	 * Unparsable files become checked TYPE_APK_UNINSTALLED entries with the damaged description.
	 * Listener events go out only for checked entries, and only when fromActivity is 0.
	 */
	private OnelevelGarbageInfo buildApkInfo(PublicCompatFile fp, final int fromActivity) {
		OnelevelGarbageInfo garbageinfo = new OnelevelGarbageInfo();
		try {
			garbageinfo.setTotalSize(fp.length());
			garbageinfo.setGarbageCatalog(fp.getAbsolutePath());
			PackageManager pm = AppUtils.getPackManager(CommonApplication.getAppContext());
			PackageInfo packageInfo = pm.getPackageArchiveInfo(fp.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				// Pointing sourceDir and publicSourceDir at the archive lets getApplicationLabel
				// load the label from the uninstalled APK's own resources.
				appInfo.sourceDir = fp.getAbsolutePath();
				appInfo.publicSourceDir = fp.getAbsolutePath();
				garbageinfo.setPackageName(packageInfo.packageName);
				garbageinfo.setVerionName(packageInfo.versionName);
				garbageinfo.setVerionCode(packageInfo.versionCode);
				String appName = AppUtils.getPackManager(CommonApplication.getAppContext())
						.getApplicationLabel(packageInfo.applicationInfo).toString();
				garbageinfo.setAppName(appName);
				// The installed check goes by package name only, so an APK of a different version
				// of an installed app still counts as installed.
				if (AppUtils.isAppInstalled(CommonApplication.getAppContext(), packageInfo.packageName)) {
					garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_install));
					garbageinfo.setGarbagetype(GarbageType.TYPE_APK);
					garbageinfo.setAllchecked(true);
					if (fromActivity == 0) {
						if (listener != null) {
							listener.onPathScanned(fp.getPath());
							listener.onSizeFound(GarbageType.TYPE_APK, fp.length());
						}
					}
				} else {
					garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_uninstall));
					garbageinfo.setGarbagetype(GarbageType.TYPE_APK);
					garbageinfo.setApkInstalled(false);
					if (TimeUtil.getOffectDay(new Date().getTime(), fp.lastModified()) >= 1) {
						garbageinfo.setAllchecked(true);
						if (fromActivity == 0) {
							if (listener != null) {
								listener.onPathScanned(fp.getPath());
								listener.onSizeFound(GarbageType.TYPE_APK, fp.length());
							}
						}
					} else {
						garbageinfo.setAllchecked(false);
					}

				}
			} else {
				garbageinfo.setAppName(fp.getName());
				garbageinfo.setAllchecked(true);
				garbageinfo.setGarbagetype(GarbageType.TYPE_APK_UNINSTALLED);
				garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_damage));
				if (fromActivity == 0) {
					if (listener != null) {
						listener.onPathScanned(fp.getPath());
						listener.onSizeFound(GarbageType.TYPE_APK_UNINSTALLED, fp.length());
					}
				}
			}
		} catch (Exception e) {

		}

		return garbageinfo;
	}

	/**
	 * Memory scan that getRunningMemoryGarbage uses on API 20 to 23 when the app is not a system
	 * app. It lists processes through the AndroidProcesses library and drops those with a uid at
	 * most 10010. It cuts each name to its part before ":", removes duplicate names, and matches
	 * the rest against installed apps' processName. It returns null when flag is true and the
	 * foreground flag is set, when no process is listed, or on any exception; otherwise it returns
	 * a possibly empty list.
	 */
	private List<OnelevelGarbageInfo> getMemoryGarbageFromProcesses(Context context, int fromActivityInt, boolean isForeground, boolean flag) {
		try {
			if (flag && FragmentViewPagerMainActivity.foreground) {
				return null;
			}


			UserUnCheckedData data = UserUnCheckedStore.getInstance().getUncheckedData();

			List<OnelevelGarbageInfo> mList = new ArrayList<OnelevelGarbageInfo>();
			List<AndroidAppProcess> list_task_processes = com.jaredrummler.android.processes.AndroidProcesses.getRunningAppProcesses();
			// An empty process list yields null rather than an empty list, so callers get null in
			// this case too.
			if (list_task_processes.isEmpty()) {
				return null;
			}

			// Removing by index while iterating needs the j-- so the element shifted into slot j
			// is not skipped; uids [1000, 1001, 10050] leave only the 10050 process.
			for (int j = 0; j < list_task_processes.size(); j++) {
				if (list_task_processes.get(j).uid <= 10010) {
					list_task_processes.remove(j);
					j--;
				}
			}

			if (flag && FragmentViewPagerMainActivity.foreground) {
				return null;
			}


			ArrayList<AppMemoryInfo> infos = new ArrayList<>();
			for (int i = 0; i < list_task_processes.size(); i++) {
				// A name like "com.example.app:push" becomes "com.example.app"; because the test
				// is index > 0, a name starting with ":" stays whole.
				int index = list_task_processes.get(i).name.indexOf(":");
				AppMemoryInfo info = new AppMemoryInfo();
				if (index > 0) {
					info.setName(list_task_processes.get(i).name.substring(0, index));
				} else {
					info.setName(list_task_processes.get(i).name);
				}
				info.setId(list_task_processes.get(i).pid);
				info.setUid(list_task_processes.get(i).uid);
				infos.add(info);
			}

			// Removes later duplicates of each name, iterating j backward so removals do not shift
			// indexes still to be visited; the first pid seen for a package is the one kept.
			for (int i = 0; i < infos.size(); i++) {
				for (int j = infos.size() - 1; j > i; j--) {
					if (infos.get(i).getName().equals(infos.get(j).getName())) {
						infos.remove(j);
					}
				}
			}


			if (flag && FragmentViewPagerMainActivity.foreground) {
				return null;
			}

			List<ApplicationInfo> insatlledList = GetInstallAppUtils.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES );
			long processTotalMem = 0;
			for (AppMemoryInfo taskinfo : infos) {
				if (listener != null) {
					if (fromActivityInt == 0) {
						listener.onProgressStep();
					}
				}
				if (flag && FragmentViewPagerMainActivity.foreground) {
					break;
				}
				ApplicationInfo appInfo = null;
				if (insatlledList != null && !TextUtils.isEmpty(taskinfo.getName())) {
					// The loop has no break, so if several installed apps share the process name,
					// the last match wins.
					for (ApplicationInfo info : insatlledList) {
						if (taskinfo.getName().equals(info.processName)) {
							appInfo = info;
						}
					}
				}
				if (appInfo != null) {
					// Processes of several fixed package-name prefixes, and of this app's own
					// package, are never offered for cleaning.
					if (taskinfo.getName().contains("com.zxly")) {
						continue;
					} else if (taskinfo.getName().contains("com.shyz")) {
						continue;
					}
					if (taskinfo.getName().contains("com.seldeno")) {
						continue;
					}
					if (taskinfo.getName().contains("com.yizhuo")) {
						continue;
					}
					if (taskinfo.getName().equals(CommonApplication.getAppContext().getPackageName())) {
						continue;
					}

					int[] myMempid = new int[]{taskinfo.getId()};
					// 获取进程占用的内存
					Debug.MemoryInfo[] memoryInfo = PackageUtils.getActivityManager(CommonApplication.getAppContext())
							.getProcessMemoryInfo(myMempid);
					// getTotalPss is in kilobytes, and multiplying by 1024L gives bytes as a long:
					// 2048 KB becomes 2,097,152 bytes. The check below leaves out a process whose
					// PSS reads 0.
					long processMemSize = memoryInfo[0].getTotalPss() * 1024L;

					if (processMemSize == 0) {
						continue;
					}

					if (flag && FragmentViewPagerMainActivity.foreground) {
						break;
					}
					OnelevelGarbageInfo garbageinfo = new OnelevelGarbageInfo();
					garbageinfo.setGarbagetype(GarbageType.TYPE_MEMORY);
					garbageinfo.setPackageName(appInfo.packageName);
					garbageinfo.setAllchecked(true);
					// Packages that UserUnCheckedStore records as unchecked are still listed, but
					// they start unchecked.
					if (data != null && data.getList() != null && data.getList().size() > 0) {
						for (String pakname : data.getList()) {
							// 此程序已经在uncheckedlist当中   那么加入的就是未选择的
							if (appInfo.packageName.equals(pakname)) {
								garbageinfo.setAllchecked(false);
							}
						}
					}

					garbageinfo.setAppName(appInfo.loadLabel(AppUtils.getPackManager(CommonApplication.getAppContext())).toString());
					garbageinfo.setPid(taskinfo.getId());
					garbageinfo.setTotalSize(processMemSize);
					if (flag && FragmentViewPagerMainActivity.foreground) {
						break;
					}

					// With fromActivityInt 0, only checked entries are reported and added to
					// processTotalMem. With 5, every entry is reported but none is added. Other
					// values report nothing.
					if (fromActivityInt == 0 && garbageinfo.isAllchecked()) {
						processTotalMem = processTotalMem + processMemSize;
						if (listener != null) {
							listener.onSizeFound(GarbageType.TYPE_MEMORY, processMemSize);
						}
					} else if (fromActivityInt == 5) {
						if (listener != null) {
							listener.onSizeFound(GarbageType.TYPE_MEMORY, processMemSize);
						}

					}
					mList.add(garbageinfo);
				}
			}

			// processTotalMem stays 0 unless fromActivityInt is 0, so every other caller
			// overwrites this stored value with 0.
			CleanPrefs.getInstance().putLong("clean_float_click_memory_size_disk", processTotalMem);

			return mList;
		} catch (Exception e) {

		}
		return null;
	}


	/**
	 * scanAndroidData routes each worker's completion here. The worker whose increment makes the
	 * count equal threadCount delivers the shared results list; with threadCount 4, the first
	 * three completions only log.
	 */
	private void onAndroidDataScanDone(final AtomicInteger finishCount, final ResultCallback callback, final List<OnelevelGarbageInfo> results, long startTime, int position) {
		Logger.exi(Logger.ZYTAG, "QueryFileUtil---scanAndroidData----1406--  android data finish position = ", position);
		if (finishCount.incrementAndGet() == threadCount) {
			callback.onResult(results);
			Logger.exi(Logger.ZYTAG, "QueryFileUtil---scanAndroidData----1406--  android data cost time = ", System.currentTimeMillis() - startTime);
		}
	}

	/**
	 * Walks the subfolders of an app's files folder. A folder whose lowercased name matches one of
	 * the rules below is measured whole with FileUtils.scanGarbage. If it has files and a nonzero
	 * size, it becomes a checked TYPE_CACHE child of onelevelgarbage and adds to its total. Any
	 * other folder is recursed into, and plain files are ignored. When scanorclean is true, the
	 * foreground flag is read once at entry and decides the whole walk.
	 */
	private void scanCacheDirs(final PublicCompatFile dir, final OnelevelGarbageInfo onelevelgarbage, final String appname, final String packname, final boolean scanorclean) {
		final boolean interuppFlag = FragmentViewPagerMainActivity.foreground;
		if (scanorclean && interuppFlag) return;
		dir.listFilesAndTraverse(new PublicCompatFile.ListFilesAndTraverseCallback() {
			@Override
			public void onItem(PublicCompatFile item) {
				if (item.isDirectory()) {
					String filecatalog = item.getName();
					String garbagename = null;
					if (null != filecatalog) {
						// Rules are tried in order and the first match wins. So "logcache" gets
						// the log label rather than the cache label, and "ads" matches no rule
						// because "ad" must match exactly, so it is recursed into.
						if (filecatalog.toLowerCase().equals("awcn_strategy")) {
							garbagename = cacheLabel;
						} else if (filecatalog.toLowerCase().equals("baidu")) {
							garbagename = "插件缓存";
						} else if (filecatalog.toLowerCase().equals("ad")) {
							garbagename = "广告文件";
						} else if (filecatalog.toLowerCase().contains("log")) {
							garbagename = "日志文件";
						} else if (filecatalog.toLowerCase().contains("cache")) {
							garbagename = cacheLabel;
						} else if (filecatalog.toLowerCase().contains(".cloud")) {
							garbagename = cacheLabel;
						} else if (filecatalog.toLowerCase().contains("update")) {
							garbagename = "更新缓存";
						} else if (filecatalog.toLowerCase().equals("apps")) {
							garbagename = "页面缓存";
						}
						if (garbagename == null) {
							scanCacheDirs(item, onelevelgarbage, appname, packname, scanorclean);
						} else {
							// A matched folder is not recursed into; its whole subtree is counted
							// once here.
							SecondlevelGarbageInfo seconegarbage = FileUtils.scanGarbage(item);
							if (seconegarbage.getFilesCount() > 0 && seconegarbage.getGarbageSize() > 0) {
								seconegarbage.setAppName(appname);
								seconegarbage.setGarbageName(garbagename);
								seconegarbage.setFilecatalog(item);
								seconegarbage.setChecked(true);
								seconegarbage.setPackageName(packname);
								seconegarbage.setGarbagetype("TYPE_CACHE");
								onelevelgarbage.addSecondGabage(seconegarbage);
								onelevelgarbage.setTotalSize(onelevelgarbage.getTotalSize() + seconegarbage.getGarbageSize());
								if (listener != null) {
									listener.onSizeFound(GarbageType.TYPE_CACHE, seconegarbage.getGarbageSize());
								}
							}
						}
					}
				}
			}

			@Override
			public boolean isIntteruptTraverse() {
				return scanorclean && interuppFlag;
			}

			@Override
			public void onTraverseFinish() {

			}

			@Override
			public void onNullList() {

			}
		});
	}


	/**
	 * Starts one ThreadTaskUtil worker that keeps popping package names from the ScanQueue deque
	 * until it is empty. Workers given the same deque therefore split the packages between them.
	 * For each package it builds one TYPE_CACHE entry from android/data/<package>/cache, measured
	 * whole, and from the matching subfolders of files that scanCacheDirs finds. The entry is kept
	 * only if it gained a child. callback.onFinished runs whenever the loop ends, including after
	 * an interrupt.
	 */
	private void startAndroidDataScanThread(final boolean scanorclean, final List<OnelevelGarbageInfo> garbageList, final ScanQueue queue, final AtomicLong totalSize, final FinishCallback callback) {

		final String android_data_path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/android/data/";

		ThreadTaskUtil.executeScanTask("-scanAndroidDataBySubThread-", new Runnable() {
			@Override
			public void run() {
				String packname = null;
				String cachestring = AppUtils.getString(R.string.clean_cache);
				try {
					// LinkedBlockingDeque.pop throws NoSuchElementException on an empty deque.
					// Here that leaves packname null, so the loop never runs; the later pop ends
					// the loop through break instead.
					packname = queue.queue.pop();
				} catch (Exception e) {
					e.printStackTrace();
				}
				while (packname != null) {
					Logger.exi(Logger.ZYTAG, "QueryFileUtil---scanAndroidDataBySubThread----1406--  start scan android data = ", packname);
					PublicCompatFile cache = new PublicCompatFile(android_data_path + packname + "/cache");
					PublicCompatFile files = new PublicCompatFile(android_data_path + packname + "/files");

					OnelevelGarbageInfo result = new OnelevelGarbageInfo();
					result.setAllchecked(true);
					// 此条目,缓存归类于全部缓存
					result.setGarbagetype(GarbageType.TYPE_CACHE);
					result.setPackageName(packname);
					String appname[] = new String[1];
					try {
						// A fixed placeholder name is used when the app-name lookup throws.
						appname[0] = PackageUtils.getAppName(CommonApplication.getAppContext(), packname);
					} catch (Exception e) {
						appname[0] = "未知应用";
					}
					result.setAppName(appname[0]);

					// Breaking here drops this package's entry and goes straight to
					// callback.onFinished.
					if (scanorclean && FragmentViewPagerMainActivity.foreground) {
						break;
					}

					long startTime = System.currentTimeMillis();

					// One package-name pattern is excluded from the cache-folder count only; its
					// files folder is still walked below.
					if (cache.exists() && !packname.toLowerCase().contains("com.smile.gifmaker")) {
						SecondlevelGarbageInfo cacheInfo = FileUtils.scanGarbage(cache);
						if (cacheInfo.getFilesCount() > 0 && cacheInfo.getGarbageSize() > 0) {

							cacheInfo.setFilecatalog(cache);
							cacheInfo.setChecked(true);
							cacheInfo.setAppName(appname[0]);
							cacheInfo.setGarbageName(cachestring);
							cacheInfo.setPackageName(packname);
							cacheInfo.setGarbagetype("TYPE_CACHE");
							result.addSecondGabage(cacheInfo);
							// All workers add to totalSize, hence the AtomicLong; result's own
							// total covers this package only.
							totalSize.addAndGet(cacheInfo.getGarbageSize());
							result.setTotalSize(result.getTotalSize() + cacheInfo.getGarbageSize());
							if (listener != null) {
								listener.onSizeFound(GarbageType.TYPE_CACHE, cacheInfo.getGarbageSize());
							}
						}
					}

					long endiaStart = System.currentTimeMillis();
					if (files.exists()) {
						scanCacheDirs(files, result, appname[0], packname, scanorclean);
					}
					if (result.getSubGarbages() != null && result.getSubGarbages().size() > 0) {
						garbageList.add(result);
					}
					try {
						packname = queue.queue.pop();
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
				callback.onFinished(queue.index);
			}
		});
	}


	/**
	 * Collects APK files in three passes. First a MediaStore query, then the folders stored in the
	 * FilePathInfoApkClean table, then the fixed direct paths. Paths from the first pass go into
	 * installedSet so the folder walks do not add them again. listCallback can be called more than
	 * once: early when the scan is interrupted, once on failure with null, and once after the last
	 * folder task, or directly when there is no stored folder.
	 */
	public void queryApkFiles(final int fromActivityInt, final boolean isForeground, final ListCallback listCallback) {
		final long start = System.currentTimeMillis();
		Logger.exi(Logger.ZYTAG, "QueryFileUtil QueryAPkFileByThread start scan..");
		Cursor cursor = null;
		final List<OnelevelGarbageInfo> apkFiles = new CopyOnWriteArrayList<OnelevelGarbageInfo>();
		final Set<String> installedSet = new HashSet<>();
		try {

			// Here, and at each later check of the same kind, an interrupt hands the list built so
			// far to listCallback but does not return. Scanning and later callbacks with the same
			// list can still follow.
			if (isForeground && FragmentViewPagerMainActivity.foreground) {
				listCallback.onListReady(apkFiles);
			}

			String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
			String selection = MediaStore.Files.FileColumns.MIME_TYPE + "= ?";
			// MimeTypeMap maps the "apk" extension to the package-archive MIME type. If that query
			// finds no row, a second query matches any path containing ".apk"; if the first query
			// returns null, no fallback is tried.
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
			String[] selectionArgs = new String[]{type};
			cursor = CommonApplication.getAppContext().getContentResolver().query(Uri.parse("content://media/external/file"), projection, selection, selectionArgs, null);

			if (cursor != null && !cursor.moveToFirst()) {
				cursor.close();
				cursor = CommonApplication.getAppContext().getContentResolver().query(Uri.parse("content://media/external/file"), projection, MediaStore.Files.FileColumns.DATA + " like ?", new String[]{"%.apk%"}, null);
			}

			if (cursor != null && cursor.moveToFirst()) {
				if (isForeground && FragmentViewPagerMainActivity.foreground) {
					listCallback.onListReady(apkFiles);
				}
				do {

					if (listener != null) {
						if (fromActivityInt == 0) {
							listener.onProgressStep();
						}
					}

					if (isForeground && FragmentViewPagerMainActivity.foreground) {
						break;
					}

					String pathstring = cursor.getString(0);
					// The size comes from the file on disk, not from the SIZE column, and missing
					// or zero-length files are skipped.
					long size = new File(pathstring).length();
					File file = new File(pathstring);
					if (file.exists() && size != 0) {
						OnelevelGarbageInfo garbageinfo = new OnelevelGarbageInfo();
						garbageinfo.setAllchecked(false);
						garbageinfo.setGarbagetype(GarbageType.TYPE_APK);
						garbageinfo.setTotalSize(size);
						garbageinfo.setGarbageCatalog(pathstring);
						// Only paths under the external storage root (or under the app's files
						// folder when AppUtils.haveSDCard is false), or paths containing "sdcard0"
						// or "sdcard1", are turned into entries.
						String path = AppUtils.haveSDCard() ? Environment.getExternalStorageDirectory().getAbsolutePath() : CommonApplication.getAppContext().getFilesDir().getAbsolutePath();
						if (pathstring.contains(path) || pathstring.contains("sdcard0") || pathstring.contains("sdcard1")) {
							if (isForeground && FragmentViewPagerMainActivity.foreground) {
								break;
							}
							PackageInfo packageInfo = null;
							try {
								PackageManager pm = AppUtils.getPackManager(CommonApplication.getAppContext());
								packageInfo = pm.getPackageArchiveInfo(pathstring, PackageManager.GET_ACTIVITIES);
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (packageInfo != null) {
								if (isForeground && FragmentViewPagerMainActivity.foreground) {
									break;
								}
								ApplicationInfo appInfo = packageInfo.applicationInfo;
								appInfo.sourceDir = pathstring;
								appInfo.publicSourceDir = pathstring;
								garbageinfo.setPackageName(packageInfo.packageName);
								garbageinfo.setVerionName(packageInfo.versionName);
								garbageinfo.setVerionCode(packageInfo.versionCode);
								String appName = AppUtils.getPackManager(CommonApplication.getAppContext())
										.getApplicationLabel(packageInfo.applicationInfo).toString();
								garbageinfo.setAppName(appName);
								if (AppUtils.isAppInstalled(CommonApplication.getAppContext(), packageInfo.packageName)) {
									Logger.exi(Logger.ZYTAG, "QueryFileUtil-QueryAPkFileByThread-555-", pathstring, garbageinfo.getGarbagetype());
									garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_install));
									garbageinfo.setApkInstalled(true);
									garbageinfo.setAllchecked(true);
									if (fromActivityInt == 0) {
										if (listener != null) {
											listener.onPathScanned(pathstring);
											listener.onSizeFound(GarbageType.TYPE_APK, size);
										}
									}
								} else {
									Logger.exi(Logger.ZYTAG, "QueryFileUtil-QueryAPkFileByThread-565-", pathstring);
									garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_uninstall));
									garbageinfo.setApkInstalled(false);
									PublicCompatFile file1 = new PublicCompatFile(appInfo.sourceDir);
									// Same age rule as buildApkInfo: an APK of an uninstalled
									// package is checked only when TimeUtil.getOffectDay from now
									// to its last modification is at least 1.
									if (TimeUtil.getOffectDay(new Date().getTime(), file1.lastModified()) >= 1) {
										garbageinfo.setAllchecked(true);
										if (fromActivityInt == 0) {
											if (listener != null) {
												listener.onPathScanned(pathstring);
												listener.onSizeFound(GarbageType.TYPE_APK, size);
											}
										}
									} else {
										garbageinfo.setAllchecked(false);
									}
								}
							} else {
								Logger.exi(Logger.ZYTAG, "QueryFileUtil-QueryAPkFileByThread-330-", pathstring);
								if (isForeground && FragmentViewPagerMainActivity.foreground) {
									break;
								}
								// An unparsable row keeps its file name as the app name and stays
								// TYPE_APK with the damaged description. It is skipped unless the
								// name contains ".apk" and the full path has no ".apk.", so
								// "a.apk.tmp" is dropped here even though scanApkFiles accepts
								// such names.
								garbageinfo.setAppName(pathstring.substring(pathstring.lastIndexOf("/") + 1));
								if (!garbageinfo.getAppName().contains(".apk") || garbageinfo.getGarbageCatalog().contains(".apk.")) {
									continue;
								}
								garbageinfo.setAllchecked(true);
								if (fromActivityInt == 0) {
									if (listener != null) {
										listener.onPathScanned(pathstring);
										listener.onSizeFound(GarbageType.TYPE_APK, size);
									}
								}
								garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_apk_file_damage));
							}
							// Recording the path lets the later folder walks skip this file.
							installedSet.add(garbageinfo.getGarbageCatalog());
							apkFiles.add(garbageinfo);
						}
					}
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				Logger.exi(Logger.ZYTAG, "QueryFileUtil-QueryAPkFileByThread-cursor.close()-");
				cursor.close();
			}
		} catch (Exception e) {
			Logger.exi(Logger.ZYTAG, "QueryFileUtil-210-", e);
			// On failure the callback receives null. The method then still continues to the
			// stored-folder and direct-path passes, with installedSet as filled so far.
			listCallback.onListReady(null);
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		Logger.exi(Logger.ZYTAG, "QueryFileUtil QueryAPkFile scan query time = ", System.currentTimeMillis() - start);

		if (isForeground && FragmentViewPagerMainActivity.foreground) {
			listCallback.onListReady(apkFiles);
		}

		// Second pass, over folders stored as FilePathInfoApkClean rows. A missing database or a
		// failed read leaves list null, which leads straight to the direct-path pass.
		DbManager db = DbHelper.getInstance().getDb();
		List<FilePathInfoApkClean> list = null;
		if (db != null) {
			try {
				list = db.findAll(FilePathInfoApkClean.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}

		if (list != null && !list.isEmpty()) {
			// The rows are split by ListPartitioner.partition, and each group runs as its own
			// ThreadTaskUtil task. Folders are therefore walked concurrently into the shared
			// apkFiles, while installedSet is only read from here on.
			final List<List<FilePathInfoApkClean>> groupList = ListPartitioner.partition(list, 1);
			// Local counter that hides the threadCount field; it counts finished tasks, starting
			// from 1.
			final AtomicInteger threadCount = new AtomicInteger(1);
			for (final List<FilePathInfoApkClean> group : groupList) {
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						if (group != null) {
							for (FilePathInfoApkClean info : group) {
								if (isForeground && FragmentViewPagerMainActivity.foreground) {
									break;
								}

								if (listener != null) {
									if (fromActivityInt == 0) {
										listener.onProgressStep();
									}
								}

								String filepath = null;
								try {
									// Stored paths are resolved by PathResolver and appended to
									// the external storage root; an exception while resolving
									// leaves filepath null, and the row is skipped below.
									filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + PathResolver.resolve(CommonApplication.getAppContext(), info.getFilePath());
								} catch (Exception e) {
									e.printStackTrace();
								}
								Logger.exi(Logger.ZYTAG, "QueryFileUtil QueryAPkFile scan path = ", filepath);
								if (isForeground && FragmentViewPagerMainActivity.foreground) {
									break;
								}
								if (filepath == null) {
									continue;
								}
								PublicCompatFile device = new PublicCompatFile(filepath);
								if (!device.exists()) {
									continue;
								}
								scanApkFiles(device, apkFiles, fromActivityInt, installedSet);
							}
						}
						// The counter starts at 1, so it reaches groupList.size() + 1 only when the
						// last task finishes. That task runs scanDirectGarbage and reports the whole list.
						synchronized (threadCount) {
							if (threadCount.incrementAndGet() == groupList.size() + 1) {
								// One more interrupt check hands over the list before the
								// direct-path pass, which then delivers the list again when it is
								// done.
								if (isForeground && FragmentViewPagerMainActivity.foreground) {
									listCallback.onListReady(apkFiles);
								}
								List<OnelevelGarbageInfo> list1 = scanDirectGarbage(fromActivityInt, installedSet);
								apkFiles.addAll(list1);
								Logger.exi(Logger.ZYTAG, "QueryFileUtil QueryAPkFileByThread scan database time = ", System.currentTimeMillis() - start);
								listCallback.onListReady(apkFiles);
							}
						}
					}
				};
				ThreadTaskUtil.executeScanTask("thread--to-scan", runnable);
			}
		} else {
			// With no stored folders, the direct paths are scanned on the calling thread, and the
			// list is delivered before the method returns.
			apkFiles.addAll(scanDirectGarbage(fromActivityInt, installedSet));
			listCallback.onListReady(apkFiles);
		}
	}


	/**
	 * Deletes non-media MediaStore rows under /cache/ or /.thumbnails/, and then deletes the
	 * files or folders behind them. It runs on a worker thread and swallows all errors. The
	 * MediaStore row is removed before the file, and the file is deleted even if the row delete
	 * fails.
	 */
	public void cleanSystemOtherGarbage() {
		ThreadTaskUtil.executeScanTask("-QueryFileUtil-cleanSystemOtherGarbage-1140--",
				new Runnable() {

					@Override
					@SuppressLint("NewApi")
					public void run() {
						try {

							Uri uri = MediaStore.Files.getContentUri("external");
							String[] projection1 = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
							// Selects rows with a MEDIA_TYPE of 0 whose path has a /cache/ or
							// /.thumbnails/ segment, the same selection getSystemGarbage uses for
							// its size total.
							String selection1 = MediaStore.Files.FileColumns.MEDIA_TYPE + " = 0 AND " + "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%/cache/%' OR "
									+ MediaStore.Files.FileColumns.DATA + " LIKE '%/.thumbnails/%')";
							ContentResolver resolver = CommonApplication.getAppContext().getContentResolver();
							Cursor cursor1 = resolver.query(uri, projection1, selection1, null, null);
							if (cursor1 != null) {
								if (cursor1.moveToFirst()) {
									do {
										String filepath = "";
										try {
											filepath = cursor1.getString(0);
										} catch (Exception e) {
										}

										// A row whose path cannot be read or is empty is skipped;
										// continue inside a do-while still runs moveToNext.
										if (TextUtils.isEmpty(filepath)) {
											continue;
										}
										PublicCompatFile file = new PublicCompatFile(filepath);
										try {
											resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{filepath});
										} catch (Exception e) {

										}
										// Both branches call FileUtils.deleteRecursively, but only
										// the folder branch catches its errors; an exception for a
										// plain file reaches the outer catch and stops the
										// remaining rows.
										if (file.isDirectory()) {
											try {
												FileUtils.deleteRecursively(file);
											} catch (Exception e) {
												e.printStackTrace();
											}
										} else {
											FileUtils.deleteRecursively(file);
										}
									} while (cursor1.moveToNext());
								}
								cursor1.close();
							}
						} catch (Exception e) {
						}


					}
				});
	}

	/**
	 * Lists cache sizes of non-system installed apps through the hidden getPackageSizeInfo call,
	 * one package at a time. Each call waits on a CountDownLatch until its stats callback runs, so
	 * the loop is sequential and list and appCacheTotal fill in order. With backup true, data and
	 * code sizes are added too. Entries above 1 byte become checked TYPE_APP_CACHE_IN_SYSTEM
	 * items, sorted largest first. It returns null on an early interrupt, an empty app list, or
	 * any exception, including reflection failures.
	 */
	public List<SecondlevelGarbageInfo> getAppCacheGarbage(final int fromActivity, boolean isForeground, boolean backup) {
		if (isForeground && FragmentViewPagerMainActivity.foreground) {
			return null;
		}

		try {
			appCacheTotal = 0;
			List<ApplicationInfo> packinfos = GetInstallAppUtils.getInstalledApplications(PackageManager.GET_META_DATA);
			final List<SecondlevelGarbageInfo> list = new ArrayList<SecondlevelGarbageInfo>();

			if (packinfos != null && packinfos.size() > 0) {
				final boolean backup2 = backup;
				for (int j = 0; j < packinfos.size(); j++) {
					// Same index-removal pattern as in getMemoryGarbageFromProcesses: the j--
					// keeps the element shifted into slot j from being skipped.
					if ((packinfos.get(j).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
						packinfos.remove(j);
						j--;
					}
				}
				packageSizeMethod = AppUtils.getPackManager(CommonApplication.getAppContext()).getClass()
						.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
				for (final ApplicationInfo applicationInfo : packinfos) {
					if (isForeground && FragmentViewPagerMainActivity.foreground) {
						break;
					}
					final CountDownLatch latch = new CountDownLatch(1);

					packageSizeMethod.invoke(AppUtils.getPackManager(CommonApplication.getAppContext()), applicationInfo.packageName, new IPackageStatsObserver.Stub() {
						@Override
						public void onGetStatsCompleted(PackageStats pStats, boolean succeed) {
							// When succeed is false nothing is recorded, but the latch below is
							// still counted down so the loop moves on.
							if (succeed) {
								try {
									long cacheSize = (pStats.cacheSize + pStats.externalCacheSize);
									// With 3 MB cache and 1 MB external cache, cacheSize is 4 MB.
									// With backup2 true, adding 10 MB data and 20 MB code gives 34
									// MB.
									if (backup2) {
										cacheSize = pStats.cacheSize
												+ pStats.externalCacheSize
												+ pStats.dataSize
												+ pStats.externalDataSize
												+ pStats.codeSize
												+ pStats.externalCodeSize;


									}
									// A size of 0 or 1 byte creates no entry, but the listener
									// below still receives it when fromActivity is 0.
									if (cacheSize > 1) {
										// The label is looked up by pStats.packageName; a failed
										// lookup is swallowed and skips only this package's entry
										// and report.
										String name = AppUtils.getPackManager(CommonApplication.getAppContext()).getApplicationLabel(AppUtils.getPackManager(CommonApplication.getAppContext()).getApplicationInfo(pStats.packageName, PackageManager.GET_META_DATA)).toString();
										SecondlevelGarbageInfo albumGarbage = new SecondlevelGarbageInfo();
										albumGarbage.setPackageName(pStats.packageName);
										albumGarbage.setGarbagetype(GarbageType.TYPE_APP_CACHE_IN_SYSTEM.getStringValue());
										albumGarbage.setAppName(AppUtils.getString(R.string.system_cache));
										albumGarbage.setGarbageName(name);
										albumGarbage.setChecked(true);
										albumGarbage.setGarbageSize(cacheSize);
										appCacheTotal += cacheSize;
										list.add(albumGarbage);
									}
									if (listener != null) {
										if (fromActivity == 0) {
											listener.onSizeFound(GarbageType.TYPE_APP_CACHE_IN_SYSTEM, cacheSize);
										}
									}
								} catch (Exception e) {

								}
							}
							latch.countDown();
						}
					});

					latch.await();
				}
				Logger.exi(Logger.ZYTAG, "QueryFileUtil-getAppCache-953-- ");
				sortByGarbageSize(list);
				return list;
			}
		} catch (Exception e) {
			Logger.exi(Logger.ZYTAG, "QueryFileUtil---getAppCache -end-catch-- " + e.getMessage());
		}
		return null;
	}


	/**
	 * On API 26 and later, reads each installed app's cache bytes from StorageStatsManager by
	 * storage volume and uid, with no reflection and no callback. When isForeground is true, the
	 * loop stops on the foreground flag or after 10 seconds and keeps the entries found so far.
	 * Packages that PackageUtils.isIgnoredPackage rejects are skipped. Unlike getAppCacheGarbage,
	 * system apps are not removed and the list is not sorted. Any exception ends the scan with
	 * null, and entries already collected are discarded.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public List<SecondlevelGarbageInfo> getAppCacheOreo(int fromActivity, boolean isForeground) {
		Logger.exi(Logger.ZYTAG, "QueryFileUtil-getAppCacheAndroidO-1079--");
		long l = System.currentTimeMillis();
		try {
			if (isForeground && FragmentViewPagerMainActivity.foreground) {
				return null;
			}

			List<SecondlevelGarbageInfo> list = new ArrayList<SecondlevelGarbageInfo>();

			StorageStatsManager mStorageStatsManager = (StorageStatsManager) CommonApplication.getAppContext().getSystemService(Context.STORAGE_STATS_SERVICE);

			List<ApplicationInfo> mInstalledPackages = GetInstallAppUtils.getInstalledApplications(PackageManager.GET_META_DATA);

			for (ApplicationInfo packageInfo : mInstalledPackages) {
				if (isForeground) {
					if (FragmentViewPagerMainActivity.foreground) {
						break;
					} else {
						// The budget is measured from the start of the call in milliseconds, so
						// 1000 * 10 is 10 seconds.
						if ((System.currentTimeMillis() - l) > (1000 * 10)) {
							timber.log.Timber.tag(Logger.acan).d("QueryFileUtil  getAppCacheAndroidO  @@@@ : ");
							break;
						}
					}
				}
				if (PackageUtils.isIgnoredPackage(packageInfo.packageName)) continue;

				StorageStats storageStats = mStorageStatsManager.queryStatsForUid(packageInfo.storageUuid, packageInfo.uid);
				long cacheSize = storageStats.getCacheBytes();
				timber.log.Timber.tag(Logger.acan).d("QueryFileUtil  getAppCacheAndroidO  运行缓存 cacheSize : " + cacheSize);

				if (cacheSize > 1) {
					String appName = AppUtils.getPackManager(CommonApplication.getAppContext()).getApplicationLabel(AppUtils.getPackManager(CommonApplication.getAppContext()).getApplicationInfo(packageInfo.packageName, PackageManager.GET_META_DATA)).toString();
					if (isForeground && FragmentViewPagerMainActivity.foreground) {
						break;
					}
					SecondlevelGarbageInfo albumGarbage = new SecondlevelGarbageInfo();
					albumGarbage.setPackageName(packageInfo.packageName);
					albumGarbage.setGarbagetype(GarbageType.TYPE_APP_CACHE_IN_SYSTEM.getStringValue());
					albumGarbage.setAppName(AppUtils.getString(R.string.system_cache));
					albumGarbage.setGarbageName(appName);
					albumGarbage.setChecked(true);
					albumGarbage.setGarbageSize(cacheSize);
					list.add(albumGarbage);
					Logger.exi(Logger.ZYTAG, "QueryFileUtil-getAppCacheAndroidO-1126--" + appName + "   " + cacheSize + "   " + storageStats.getCacheBytes());
					if (listener != null) {
						if (fromActivity == 0) {
							listener.onSizeFound(GarbageType.TYPE_APP_CACHE_IN_SYSTEM, cacheSize);
						}
					}
				}
			}
			Logger.exi(Logger.ZYTAG, "QueryFileUtil-getAppCacheAndroidO-1130--");
			return list;
		} catch (Exception e) {
			Logger.exi(Logger.acan, "QueryFileUtil-getAppCacheAndroidO-1150-缓存-" + e.getMessage());
		}
		return null;
	}


	/**
	 * Drains the deque with poll, so entries are consumed; on an interrupt, the unread entries
	 * stay in the deque. Each entry's path is resolved with PathResolver, written back into the
	 * entry, and appended to the external storage root. Only existing folders with files and a
	 * nonzero size are returned, carrying the entry's name, package, type and app name. Entries
	 * that resolve to an empty path are skipped.
	 */
	public List<SecondlevelGarbageInfo> collectDirGarbage(
			LinkedBlockingDeque<FilePathInfoClean> fileDirInfo, int fromActivity) {
		List<SecondlevelGarbageInfo> list = new ArrayList<SecondlevelGarbageInfo>();
		try {
			if (fileDirInfo != null && fileDirInfo.size() > 0) {
				FilePathInfoClean filepathinfo = fileDirInfo.poll();
				while (filepathinfo != null) {

					if (FragmentViewPagerMainActivity.foreground) {
						break;
					}

					String filepath = PathResolver.resolve(CommonApplication.getAppContext(), filepathinfo.getFilePath());
					if (TextUtils.isEmpty(filepath)) {
						filepathinfo = fileDirInfo.poll();
						continue;
					}
					filepathinfo.setFilePath(filepath);
					// onProgressStep is limited to fromActivity 0, while onPathScanned is sent for
					// every resolved entry.
					if (listener != null) {
						if (fromActivity == 0) {
							listener.onProgressStep();
						}
					}

					if (listener != null) {
						listener.onPathScanned(filepathinfo.getFilePath());
					}

					PublicCompatFile file = new PublicCompatFile(Environment
							.getExternalStorageDirectory() + filepathinfo.getFilePath());
					if (FragmentViewPagerMainActivity.foreground) {
						break;
					}

					// 只统计文件夹, 路径下也可能是普通文件
					if (file.isDirectory()) {
						SecondlevelGarbageInfo adgarbage = FileUtils.scanGarbage(file);

						if (adgarbage.getFilesCount() > 0 && adgarbage.getGarbageSize() > 0) {
							adgarbage.setFilecatalog(file);
							adgarbage.setChecked(true);
							adgarbage.setGarbageName(filepathinfo.getGarbageName());
							adgarbage.setPackageName(filepathinfo.getPackageName());
							adgarbage.setGarbagetype(filepathinfo.getGarbagetype());
							adgarbage.setAppName(filepathinfo.getAppName());
							list.add(adgarbage);
							// Sizes are always reported as TYPE_AD, whatever garbage type the
							// entry carries.
							if (fromActivity == 0) {
								if (listener != null) {
									listener.onSizeFound(GarbageType.TYPE_AD, adgarbage.getGarbageSize());
								}
							}
							long result = adgarbage.getGarbageSize();
						}
					}

					filepathinfo = fileDirInfo.poll();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * On a worker thread, rescans running memory with fromActivityInt 1 and backup false, so no
	 * listener events are sent and the foreground flag does not stop the scan. It then kills each
	 * checked process whose package PackageUtils.isIgnoredPackage does not exclude. totalMem sums
	 * every listed entry, unchecked ones included. It is stored under the same CleanPrefs key,
	 * overwriting the value the rescan just wrote.
	 */
	public void cleanMemoryGarbage(final String packagename) {

		ThreadTaskUtil.executeScanTask("-QueryFileUtil-getMemorySizeAndClean-1023--",

				new Runnable() {

					@Override
					public void run() {
						ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
						PackageUtils.getActivityManager(CommonApplication.getAppContext())
								.getMemoryInfo(memoryInfo);

						if (Build.VERSION.SDK_INT < 19) {
							FileUtils.getTotalMemory();
						}

						long totalMem = 0;
						List<OnelevelGarbageInfo> list = getRunningMemoryGarbage(1, true, false);
						if (list != null) {
							for (OnelevelGarbageInfo task : list) {
								totalMem = totalMem + task.getTotalSize();
								if (task.isAllchecked()) {
									if (PackageUtils.isIgnoredPackage(task.getPackageName())) continue;
									PackageUtils.killProcess(task.getPackageName(), task.getPid());
								}
							}
						}


						PackageUtils.getActivityManager(CommonApplication.getAppContext())
								.getMemoryInfo(memoryInfo);

						CleanPrefs.getInstance().putLong("clean_float_click_memory_size_disk", totalMem);

					}
				});
	}


	/**
	 * Returns cache plus external cache for pktName, and with showListStatue -1 also adds data and
	 * code sizes, as getAppCacheGarbage does in backup mode. The calling thread blocks on the
	 * latch until the callback runs. Any reflection or invoke failure returns 0.
	 */
	public Long getAppCacheSize(final String pktName, final int showListStatue) {
		try {
			packageSizeMethod = AppUtils.getPackManager(CommonApplication.getAppContext()).getClass()
					.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);

			final CountDownLatch latch = new CountDownLatch(1);
			packageSizeMethod.invoke(AppUtils.getPackManager(CommonApplication.getAppContext()), pktName, new IPackageStatsObserver.Stub() {
				@Override
				public void onGetStatsCompleted(PackageStats pStats, boolean succeed) {
					if (succeed) {
						try {
							// With 2 MB cache and 1 MB external cache the result is 3 MB; with
							// showListStatue -1, adding 5 MB data and 12 MB code makes it 20 MB.
							packageCacheSize = pStats.cacheSize + pStats.externalCacheSize;
							if (showListStatue == -1) {
								packageCacheSize = packageCacheSize + pStats.dataSize + pStats.externalDataSize
										+ pStats.codeSize + pStats.externalCodeSize;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					latch.countDown();
				}
			});
			latch.await();
			return packageCacheSize;
		} catch (Exception e) {
			Logger.exi(Logger.ZYTAG, "QueryFileUtil---getAppCache -end-catch-- " + e.getMessage());
		}
		return 0l;
	}

	/**
	 * Picks a memory scan by platform. API 24 and later uses getRunningAppMemory24, and API 20 to
	 * 23 uses getMemoryGarbageFromProcesses, both only when AppUtils.isSystemAppliation is false;
	 * backup is passed on as their interrupt switch. Otherwise the ActivityManager process list is
	 * read here, with backup as the interrupt switch, merging processes per package and summing
	 * their PSS. An early interrupt returns null, and an exception outside the per-process try
	 * returns the list built so far.
	 */
	public List<OnelevelGarbageInfo> getRunningMemoryGarbage(final int fromActivityInt, boolean isForeground, boolean backup) {
		List<OnelevelGarbageInfo> ret = new ArrayList<OnelevelGarbageInfo>();
		try {
			if (backup && FragmentViewPagerMainActivity.foreground) {
				return null;
			}

			Map<String, OnelevelGarbageInfo> runningApps = new HashMap<String, OnelevelGarbageInfo>();
			if (Build.VERSION.SDK_INT >= 24 && !AppUtils.isSystemAppliation(CommonApplication.getAppContext())) {
				return getRunningAppMemory24(CommonApplication.getAppContext(), fromActivityInt, backup);
			} else if (Build.VERSION.SDK_INT >= 20 && !AppUtils.isSystemAppliation(CommonApplication.getAppContext())) {
				return getMemoryGarbageFromProcesses(CommonApplication.getAppContext(), fromActivityInt, isForeground, backup);
			} else {
				UserUnCheckedData data = UserUnCheckedStore.getInstance().getUncheckedData();

				List<ActivityManager.RunningAppProcessInfo> appProcessList = PackageUtils.getActivityManager(CommonApplication.getAppContext())
						.getRunningAppProcesses();

				timber.log.Timber.tag(Logger.acan).d("QueryFileUtil  getRunningGarbage 运行内存列表 appProcessList : " + appProcessList.size());

				long totalMem = 0;
				for (ActivityManager.RunningAppProcessInfo procInfo : appProcessList) {
					if (listener != null) {
						if (fromActivityInt == 0) {
							listener.onProgressStep();
						}
					}
					if (backup && FragmentViewPagerMainActivity.foreground) {
						break;
					}
					int pid = procInfo.pid;

					// Processes with a uid at or below 10010 are skipped, the same cut
					// getMemoryGarbageFromProcesses applies.
					if (procInfo.uid <= 10010) {
						continue;
					}

					String processname = procInfo.processName;

					try {
						if (processname.contains(":")) {
							processname = processname.subSequence(0, processname.indexOf(":")).toString();
						}
						int index = processname.indexOf(":");
						if (index > 0) {
							processname = processname.substring(0, index);
						}

						ApplicationInfo appInfo = null;

						if (processname != null) {
							// getPackageInfo throws when the name is not an installed package; the
							// per-process catch then skips that process.
							PackageInfo pi = AppUtils.getPackManager(CommonApplication.getAppContext()).getPackageInfo(processname, 0);
							appInfo = pi.applicationInfo;
						} else {
							continue;
						}

						CharSequence name = appInfo.loadLabel(AppUtils.getPackManager(CommonApplication.getAppContext()));

						// Lower importance values mean more important processes. Anything more
						// important than visible, such as the foreground app, is skipped, and
						// visible or background processes stay.
						if (procInfo.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
							continue;
						}

						// 检测是否是自己的程序
						if (processname.equals(CommonApplication.getAppContext().getPackageName())) {
							continue;
						}

						// Packages with these prefixes are never listed, in addition to this app's
						// own package above.
						if (processname.contains("com.dranemex") || processname.contains("com.mgmobile") || processname.contains("com.garmedex") || processname.contains("com.nextmg")) {
							continue;
						}

						if (backup && FragmentViewPagerMainActivity.foreground) {
							break;
						}
						int[] myMempid = new int[]{pid};
						// 获取进程占用的内存
						Debug.MemoryInfo[] memoryInfo = PackageUtils.getActivityManager(CommonApplication.getAppContext())
								.getProcessMemoryInfo(myMempid);
						long processMemSize = memoryInfo[0].getTotalPss() * 1024;

						OnelevelGarbageInfo garbageTemp = null;
						// Several processes of one package share one entry: "pkg" at 30 MB and
						// "pkg:push" at 10 MB give one 40 MB entry, whose pid is the last process
						// seen.
						if (runningApps.containsKey(processname)) {
							garbageTemp = runningApps.get(processname);
							garbageTemp.setTotalSize(garbageTemp.getTotalSize() + processMemSize);
						} else {
							garbageTemp = new OnelevelGarbageInfo();
							garbageTemp.setAppName(name.toString().trim());
							garbageTemp.setPackageName(processname);
							garbageTemp.setGarbagetype(GarbageType.TYPE_MEMORY);
							garbageTemp.setDescp(CommonApplication.getAppContext().getResources().getString(R.string.clean_suggested));
							garbageTemp.setTotalSize(processMemSize);
							runningApps.put(processname, garbageTemp);
						}
						garbageTemp.setPid(pid);
						garbageTemp.setAllchecked(true);
						if (data != null && data.getList() != null && data.getList().size() > 0) {
							for (String pakname : data.getList()) {
								// 此程序已经在uncheckedlist当中   那么加入的就是未选择的
								if (processname.equals(pakname)) {
									garbageTemp.setAllchecked(false);
								}
							}
						}
						// Same reporting rule as getMemoryGarbageFromProcesses, applied per
						// process: fromActivityInt 0 reports and totals checked processes, and 5
						// reports all of them without totalling.
						if (fromActivityInt == 0 && garbageTemp.isAllchecked()) {
							totalMem = totalMem + processMemSize;

							if (listener != null) {
								listener.onSizeFound(GarbageType.TYPE_MEMORY, processMemSize);
							}
						} else if (fromActivityInt == 5) {
							if (listener != null) {
								listener.onSizeFound(GarbageType.TYPE_MEMORY, processMemSize);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Entries come out in HashMap key order, so the returned list has no defined
				// order.
				for (String proname : runningApps.keySet()) {
					OnelevelGarbageInfo garbageTemp = runningApps.get(proname);
					if (garbageTemp.getTotalSize() != 0) {
						ret.add(garbageTemp);
					}
				}

				CleanPrefs.getInstance().putLong("clean_float_click_memory_size_disk", totalMem);
			}
		} catch (Exception e) {
		}
		return ret;
	}


	/**
	 * Sums the SIZE column of MediaStore rows with MEDIA_TYPE 0 under /cache/ or /.thumbnails/,
	 * counting only rows whose file still exists; these are the rows cleanSystemOtherGarbage
	 * deletes. The result is a single checked TYPE_OTHER entry with that total, or an empty list
	 * when the total is 0. It returns null on an early interrupt or any exception.
	 */
	@SuppressLint("NewApi")
	public List<OnelevelGarbageInfo> getSystemGarbage(int fromActivity, boolean isForeground) {
		try {
			if (isForeground && FragmentViewPagerMainActivity.foreground) {
				return null;
			}

			List<OnelevelGarbageInfo> systemInfo = new ArrayList<OnelevelGarbageInfo>();
			Uri uri = MediaStore.Files.getContentUri("external");
			long totalSize = 0;
			String[] projection = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
			String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " = 0 AND " + "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%/cache/%' OR "
					+ MediaStore.Files.FileColumns.DATA + " LIKE '%/.thumbnails/%')";
			ContentResolver resolver = CommonApplication.getAppContext().getContentResolver();
			Cursor cursor = resolver.query(uri, projection, selection, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						if (listener != null) {
							if (fromActivity == 0) {
								listener.onProgressStep();
							}
						}
						if (isForeground && FragmentViewPagerMainActivity.foreground) {
							break;
						}
						String filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
						File file = new File(filepath);
						if (file.exists()) {
							timber.log.Timber.tag("scantrace").d("QueryFileUtil  getSystemGarbage  获取系统垃圾 file : " + file.getPath());
							// The total uses MediaStore's recorded SIZE, while existence is
							// checked on disk.
							totalSize = totalSize + cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
						}
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			if (totalSize > 0) {
				OnelevelGarbageInfo garbageinfo = new OnelevelGarbageInfo();
				garbageinfo.setAllchecked(true);
				garbageinfo.setGarbagetype(GarbageType.TYPE_OTHER);
				garbageinfo.setTotalSize(totalSize);
				garbageinfo.setAppName(CommonApplication.getAppContext().getString(R.string.clean_system_garbagename));
				garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_suggested));
				systemInfo.add(garbageinfo);
				if (fromActivity == 0) {
					if (listener != null) {
						listener.onSizeFound(GarbageType.TYPE_OTHER, totalSize);
					}
				}

			}

			timber.log.Timber.tag("scantrace").d("QueryFileUtil  getSystemGarbage  获取系统垃圾 list : " + systemInfo.size());

			return systemInfo;
		} catch (Exception e) {

			Logger.exi(Logger.ZYTAG, "QueryFileUtil-getSystemGarbage-718--获取系统垃圾失败");
		}
		return null;
	}

	/**
	 * Reads running processes from ActivityManager and keeps only those whose process name equals
	 * this app's package, measuring their PSS in bytes. Each kept process becomes a checked
	 * TYPE_MEMORY entry with a fixed label, sized with the current totalMem and given the package
	 * from getApplicationInfo. It returns null on an interrupt, a null process list, or any
	 * exception.
	 */
	public List<OnelevelGarbageInfo> getRunningAppMemory24(Context context, final int fromActivityInt, boolean isForeground) {
		if (isForeground && FragmentViewPagerMainActivity.foreground) {
			return null;
		}
		long totalMem = 0;
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> maps = activityManager.getRunningAppProcesses();
			if (maps == null) {
				return null;
			}
			ArrayList<AppMemoryInfo> infos = new ArrayList<AppMemoryInfo>();
			for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : maps) {
				timber.log.Timber.tag("scantrace").d("QueryFileUtil  getRunningAppProcessMemorySize  获取运行名字 : " + runningAppProcessInfo.processName);
				if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
					int[] myMempid = new int[]{runningAppProcessInfo.pid};
					// 获取进程占用的内存
					Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);

					totalMem = memoryInfo[0].getTotalPss() * 1024;

					String processname = runningAppProcessInfo.processName;

					timber.log.Timber.tag(Logger.acan).d("QueryFileUtil  getRunningAppProcessMemorySize 获取内存大小的方法  : " + totalMem);
					int index = processname.indexOf(":");
					AppMemoryInfo info = new AppMemoryInfo();
					if (index > 0) {
						processname = processname.substring(0, index);
					} else {
						info.setName(processname);
					}
					info.setId(runningAppProcessInfo.pid);
					info.setUid(runningAppProcessInfo.uid);
					infos.add(info);
				}
			}

			if (isForeground && FragmentViewPagerMainActivity.foreground) {
				return null;
			}

			PackageManager manager = context.getPackageManager();
			List<OnelevelGarbageInfo> list = new ArrayList<>();

			for (AppMemoryInfo taskinfo : infos) {
				if (listener != null) {
					if (fromActivityInt == 0) {
						listener.onProgressStep();
					}
				}
				OnelevelGarbageInfo garbageinfo = new OnelevelGarbageInfo();
				ApplicationInfo appInfo = manager.getApplicationInfo(taskinfo.getName(), 0);

				if (isForeground && FragmentViewPagerMainActivity.foreground) {
					break;
				}
				garbageinfo.setAllchecked(true);
				garbageinfo.setPid(taskinfo.getId());
				garbageinfo.setTotalSize(totalMem);
				String appname = appInfo.loadLabel(manager).toString();
				garbageinfo.setAppName("内存缓存");
				garbageinfo.setGarbagetype(GarbageType.TYPE_MEMORY);
				garbageinfo.setPackageName(appInfo.packageName);
				garbageinfo.setDescp(CommonApplication.getAppContext().getString(R.string.clean_suggested));
				if (fromActivityInt == 0 && garbageinfo.isAllchecked()) {
					totalMem = totalMem + totalMem;
					if (listener != null) {
						listener.onSizeFound(GarbageType.TYPE_MEMORY, totalMem);
					}
				} else if (fromActivityInt == 5) {
					if (listener != null) {
						listener.onSizeFound(GarbageType.TYPE_MEMORY, totalMem);
					}
				}
				list.add(garbageinfo);
			}

			timber.log.Timber.tag(Logger.acan).d("QueryFileUtil  getTaskInfos24  运行内存获取大小  : " + list.size());
			CleanPrefs.getInstance().putLong("clean_float_click_memory_size_disk", totalMem);

			return list;
		} catch (Exception e) {

		}
		return null;
	}


	/**
	 * Third APK pass: walks each fixed path from getDirectScanPaths under the external storage
	 * root with scanApkFiles, skipping paths already in installedSet, and returns a new list.
	 * Missing folders are only logged, and the foreground flag stops the loop between folders.
	 */
	public List<OnelevelGarbageInfo> scanDirectGarbage(final int fromActivityInt, final Set<String> installedSet) {
		ArrayList<OnelevelGarbageInfo> apkFiles = new ArrayList<>();
		List<String> filterPaths = getDirectScanPaths();
		if (filterPaths != null && filterPaths.size() > 0) {

			for (String path : filterPaths) {
				if (FragmentViewPagerMainActivity.foreground)
					break;
				PublicCompatFile s = new PublicCompatFile(Environment.getExternalStorageDirectory()
						+ path);
				if (!s.exists()) {
					Logger.exi(Logger.ZYTAG, "QueryFileUtil hasDirecFileVideo s 文件不存在 " + path);
				} else {
					Logger.exi(Logger.ZYTAG, "QueryFileUtil hasDirecFileVideo s " + path);
					scanApkFiles(s, apkFiles, fromActivityInt, installedSet);
				}
			}
		}
		return apkFiles;
	}


	/**
	 * Scans app folders under external android/data for cache garbage and delivers the combined
	 * list through resultCallback. Delivery is on the calling thread when there is nothing to
	 * scan, and from a worker otherwise. Every folder name is queued except empty names, a few
	 * fixed packages, and names containing "gallery". If fewer names are queued than threadCount,
	 * or threadCount is 1, one worker drains the queue. Otherwise threadCount workers share it: 3
	 * names start one worker, 10 names start four.
	 */
	public void scanAndroidData(final boolean isForeground, final ResultCallback resultCallback) {
		final List<OnelevelGarbageInfo> list = new CopyOnWriteArrayList<OnelevelGarbageInfo>();
		List<String> versionNames = new ArrayList<String>();
		final AtomicLong totalSize = new AtomicLong(0);
		final String android_data_path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/android/data/";
		PublicCompatFile initDirPath = new PublicCompatFile(android_data_path);
		// A null listing delivers the empty list at once, on the calling thread.
		final PublicCompatFile[] packnameFiles = initDirPath.listFiles();
		if (packnameFiles == null) {
			resultCallback.onResult(list);
			return;
		}
		for (PublicCompatFile pFile : packnameFiles) {
			String packname = pFile.getName();
			versionNames.add(packname);
		}
		if (versionNames.size() == 0) {
			resultCallback.onResult(list);
			return;
		}
		final LinkedBlockingDeque<String> queue = new LinkedBlockingDeque<String>();
		for (String packname : versionNames) {
			// An interrupt here keeps the names queued so far; workers started with isForeground
			// true also read the flag and stop at their next package.
			if (isForeground && FragmentViewPagerMainActivity.foreground) {
				break;
			}
			if (TextUtils.isEmpty(packname)) continue;
			if ("com.tencent.mm".equals(packname)) continue;
			if ("com.tencent.mobileqq".equals(packname)) continue;
			if (packname.toLowerCase().contains("gallery")) continue;
			if ("com.android.providers.media".equals(packname)) continue;
			queue.add(packname);
		}

		int queueSize = queue.size();
		if (queueSize == 0) {
			resultCallback.onResult(list);
			return;
		}
		if (threadCount == 1 || queueSize < threadCount) {
			ScanQueue q = new ScanQueue(queue, 0);
			startAndroidDataScanThread(isForeground, list, q, totalSize, new FinishCallback() {
				@Override
				public void onFinished(int ind) {
					resultCallback.onResult(list);
				}
			});
		} else {
			final AtomicInteger finishCount = new AtomicInteger(0);
			final long start = System.currentTimeMillis();
			for (int i = 0; i < threadCount; i++) {
				// Every worker gets the same deque with its own index; the index only comes back
				// through onFinished, where it is logged.
				ScanQueue q = new ScanQueue(queue, i);
				startAndroidDataScanThread(isForeground, list, q, totalSize, new FinishCallback() {
					@Override
					public void onFinished(int ind) {
						GarbageScanner.this.onAndroidDataScanDone(finishCount, resultCallback, list, start, ind);
					}
				});
			}
		}
	}

	public void setListener(ScanListener listener) {
		this.listener = listener;
	}


	/**
	 * Receives scan events from both calling and worker threads: onProgressStep as items are
	 * examined, onSizeFound with a byte count per found item, and onPathScanned with the path of a
	 * found or examined item.
	 */
	public interface ScanListener {
		void onProgressStep();

		void onSizeFound(GarbageType type, long size);

		void onPathScanned(String path);
	}


	/**
	 * Used by scanAndroidData, which calls it exactly once per scan, on whichever path ends the
	 * scan.
	 */
	public interface ResultCallback {
		public void onResult(List<OnelevelGarbageInfo> results);
	}

	public interface ListCallback {
		void onListReady(List<OnelevelGarbageInfo> list);
	}


	/**
	 * Each android-data worker calls this when its loop ends, passing the index from its
	 * ScanQueue.
	 */
	public interface FinishCallback {
		void onFinished(int index);
	}


	/**
	 * Pairs the deque shared by all android-data workers with one worker's index; every worker
	 * given this deque drains the same names, so each package is scanned by one worker.
	 */
	public class ScanQueue {
		LinkedBlockingDeque<String> queue;
		int index;

		public ScanQueue(LinkedBlockingDeque<String> queue, int index) {
			this.queue = queue;
			this.index = index;
		}
	}


}
