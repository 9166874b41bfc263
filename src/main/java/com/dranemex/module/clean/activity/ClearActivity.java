/*
 * Lists the files under a directory path from the intent and lets the user open files, walk into
 * folders, sort, share and hide entries. loadFileList scans and sorts on a worker thread, replaces
 * fileList, and signals ClearHandler, which shows the list or a load error on the main thread.
 * Rows are HashMaps whose "FILE" value is a PublicCompatFile and whose "isChecked" value is a
 * Boolean. Checked rows move from fileList into checkedList, and every later scan drops rows whose
 * absolute path is in checkedList, so hidden entries stay hidden across reloads and folder
 * changes.
 */
package com.dranemex.module.clean.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dranemex.module.clean.R;
import com.dranemex.module.clean.adapter.ClearAdapter;
import com.dranemex.module.clean.base.BaseActivity;
import com.dranemex.module.clean.common.utils.ScrollPositionCache;
import com.dranemex.module.clean.common.utils.CleanPrefs;
import com.dranemex.module.clean.common.utils.FileSorter;
import com.dranemex.module.clean.common.utils.OperationHelper;
import com.dranemex.module.clean.common.utils.FileScanner;
import com.garmedex.frame.app.widget.MainCommonLoadingView;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PublicCompatFile;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.ThreadTaskUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Registered as both the item click listener and the context menu creator for its list.
 */
public class ClearActivity extends BaseActivity implements View.OnCreateContextMenuListener, AdapterView.OnItemClickListener {

	OperationHelper operationHelper = new OperationHelper();
	private String filePath;
	private String title;
	private final boolean isFilterEnabled = false;


	/**
	 * Replaced by each scan on the worker thread. ClearAdapter gets it through getFileList.
	 */
	ArrayList<HashMap<String, Object>> fileList;
	ClearAdapter fileAdapter;
	ListView listView;
	FileScanner fileScanner;
	FileSorter fileSorter;
	/**
	 * Starts at 2, which is also the id of the first sort menu item.
	 */
	private int sortType = 2;
	private ScrollPositionCache scrollPositionCache;

	/**
	 * Row index that the context menu actions act on. It is set in onCreateContextMenu.
	 */
	int contextPosition = 0;
	private int contextMenuState = 0;
	private boolean isInitialRefresh = true;
	private boolean showCheckedOnly = true;
	private MainCommonLoadingView loadingView;

	/**
	 * Rows the user has hidden. It lives as long as the activity and is never cleared here.
	 */
	ArrayList<HashMap<String, Object>> checkedList;




	@Override
	public int getLayoutId() {
		return R.layout.clear_activity_main;
	}

	@Override
	public void initViews() {
		// initView must run before addTitleBar, because it reads the title extra that the title
		// bar shows.
		CleanPrefs prefs = CleanPrefs.getInstance();
		initView();
		addTitleBar(prefs);
		initAdapter();
	}


	private void addTitleBar(CleanPrefs preferenceManager) {
		RelativeLayout rlTitle = (RelativeLayout) findView(R.id.rl_title);

		View titleView = LayoutInflater.from(this)
				.inflate(R.layout.layout_include_title_back, rlTitle);

		initTitleBar(title,titleView);
	}


	private void initView(){
		scrollPositionCache=new ScrollPositionCache(100);
		this.listView =  findViewById(R.id.listview);
		this.loadingView = findViewById(R.id.loading_mainLoading);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnCreateContextMenuListener(this);
		this.fileScanner=new FileScanner(this);
		this.checkedList = new ArrayList<HashMap<String, Object>>() ;
		this.filePath = getIntent().getStringExtra("filePath");
		this.title = getIntent().getStringExtra("title");
		setTitleText(title);

	}

	private void initAdapter() {
		if (!TextUtils.isEmpty(title) ){
			setTitleText(title)  ;
		}
		handler = new ClearHandler(this);

		this.fileSorter = new FileSorter(this);
		fileAdapter = new ClearAdapter(this,fileSorter);
		listView.setAdapter(fileAdapter);

		loadFileList();
	}




	/**
	 * Hides the list and shows loading. A worker then fills fileList and posts message 2147483547,
	 * which handleFileListMessage matches.
	 */
	private void loadFileList() {
		Logger.exi(Logger.acan, "ClearActivity-readFileList");
		showLoading();
		this.listView.setVisibility(View.GONE);

		ThreadTaskUtil.executeNormalTask("read file list", new Runnable() {
			@Override
			public void run() {
				long startReadTime= System.currentTimeMillis();
				// A fresh scan can list entries that were checked earlier, so the checked ones are
				// removed again here. They are matched by the absolute path of their file.
				fileList=fileScanner.getFileList(filePath);
				if (fileList!=null){
					// Only filtered when the scanner returned a list. A null list goes straight on
					// to sorting and then to the error view.
					removeHiddenEntries(fileList);
				}

				long endReadTime= System.currentTimeMillis();
				Logger.exi(Logger.acan, "ClearActivity-run","read files cost time:"+(endReadTime-startReadTime)/1000+"S");
				long startSortTime= System.currentTimeMillis();

				fileSorter.sortFiles(fileList);
				long endSortTime= System.currentTimeMillis();
				Logger.exi(Logger.acan, "ClearActivity-run","sort files cost time:"+(endSortTime-startSortTime)/1000+"S");
				if (handler != null) handler.sendEmptyMessage(2147483547);
			}
		});
	}

	/**
	 * Returns quietly when the layout has no loading view.
	 */
	private void showLoading() {
		if (loadingView == null){
			return;
		}
		if (loadingView.getVisibility() != View.VISIBLE) {
			loadingView.setVisibility(View.VISIBLE);
		}
		loadingView.showLoading();

	}


	public void showCheckedOnly() {
		showCheckedOnly = true;
		refreshList();
	}

	public void hideCheckedOnly() {
		showCheckedOnly = false;
		refreshList();
	}

	public int getSortType() {
		return sortType;
	}
	/**
	 * The adapter reads rows through this getter, so after each reload it sees the newly built
	 * list.
	 */
	public ArrayList<HashMap<String, Object>> getFileList(){
		return this.fileList;
	}

	/**
	 * Forwards messages to handleFileListMessage only while the activity is still reachable.
	 */
	private class ClearHandler extends Handler {
		WeakReference<ClearActivity> activityRef;
		private ClearHandler(ClearActivity activity) {
			activityRef = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			if (activityRef!=null&&activityRef.get()!=null){
				activityRef.get().handleFileListMessage(msg);
			}
		}
	}
	private ClearHandler handler;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Removes a pending load-finished message, so it is not handled after leaving.
		if (handler != null) {
			handler.removeMessages(2147483547);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Each row must hold a PublicCompatFile under "FILE". For a folder, the position is saved,
		// filePath moves into it and the list reloads. For a file, the intent from the scanner
		// opens it.
		PublicCompatFile publicCompatFile = (PublicCompatFile) fileList.get(position).get("FILE");
		if (publicCompatFile.isDirectory()) {//是文件夹
			this.scrollPositionCache.savePosition(this.listView.getFirstVisiblePosition());
			filePath = publicCompatFile.getAbsolutePath();
			this.setTitleText(this.title);
			this.reloadFileList();
			this.contextMenuState = 0;
		} else {//是文件
			startActivity(fileScanner.getOpenIntent(publicCompatFile) );
		}

	}

	public void handleFileListMessage(Message msg){

		switch (msg.what) {
			case 2147483547:
				handleReadFileFinish();
				break;
		}
	}
	public void reloadFileList() {
		// The first visible row is captured before the reload starts and restored straight away.
		int scrollPosition = this.listView.getFirstVisiblePosition();
		loadFileList();
		this.contextMenuState = 0;
		this.listView.setSelection(scrollPosition);
	}
	private void refreshList() {
		// Hidden rows leave fileList before the adapter is told about the change.
		removeCheckedItems();
		isInitialRefresh = false;
		int scrollPosition = listView.getFirstVisiblePosition();
		notifyDataChanged();
		listView.setSelection(scrollPosition);
	}
	public void notifyDataChanged() {
		fileAdapter.notifyDataSetChanged();
	}
	/**
	 * Adds to checkedList the rows whose "isChecked" value is true and removes them from
	 * fileList.
	 */
	public void removeCheckedItems() {
		// Matches are gathered first and removed afterwards, because removing inside the for-each
		// would throw ConcurrentModificationException. Every row needs a non-null "isChecked"
		// value, since unboxing null fails.
		ArrayList<HashMap<String, Object>> newlyChecked = new ArrayList<HashMap<String, Object>>();
		for (HashMap<String, Object> map : fileList) {
			if ((Boolean) map.get("isChecked"))
				newlyChecked.add(map);
		}
		for (HashMap<String, Object> map : newlyChecked) {
			// HashMap equality compares contents, so this removes the first row with equal keys
			// and values.
			fileList.remove(map);
		}
		checkedList.addAll(newlyChecked);
	}

	private void removeHiddenEntries(ArrayList<HashMap<String, Object>> list) {
		// Paths go into a set for constant-time lookup. Example: if "/a/b.jpg" was hidden earlier,
		// a rescan that lists it again drops that row.
		HashSet<String> hiddenPaths = new HashSet<String>();
		for (HashMap<String, Object> map : checkedList) {
			hiddenPaths.add(((PublicCompatFile) map.get("FILE")).getAbsolutePath());
		}
		Iterator<HashMap<String, Object>> iterator = list.iterator();
		// iterator.remove deletes during the loop without a ConcurrentModificationException.
		while (iterator.hasNext()) {
			if (hiddenPaths.contains(((PublicCompatFile) iterator.next().get("FILE")).getAbsolutePath()))
				iterator.remove();
		}
	}
	private void handleReadFileFinish() {
		Logger.exi(Logger.acan, "ClearActivity-handleReadFileFinishEvent");

		 // A null or empty result shows the loading view's error state and leaves the list hidden.
		 if (fileList==null||fileList.size()==0){
			 if (loadingView !=null)loadingView.showLoadError();

		 }else {
			 if (loadingView !=null)loadingView.hide();
             listView.setVisibility(View.VISIBLE);

			 notifyDataChanged();
		 }

	}





	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true and adds no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// the sort menu item ids are the sort types themselves
		switch (item.getItemId()) {
			case 2:
				item.setChecked(true);

				// sortType is set before sortFiles runs, and getSortType exposes it. fileSorter
				// was built with this activity. Cases 3 to 5 follow the same steps.
				sortType = 2;
				fileSorter.sortFiles(fileList);
				notifyDataChanged();
				break;

			case 3:
				item.setChecked(true);

				sortType = 3;
				fileSorter.sortFiles(fileList);
				notifyDataChanged();
				break;

			case 4:
				item.setChecked(true);

				sortType = 4;
				fileSorter.sortFiles(fileList);
				notifyDataChanged();
				break;

			case 5:
				item.setChecked(true);

				sortType = 5;
				fileSorter.sortFiles(fileList);
				notifyDataChanged();
				break;
			case 8:
				// Id 8 rescans the current folder instead of sorting.
				reloadFileList();
				break;

		default:
			break;
	}
		return false;
	}



	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,	ContextMenu.ContextMenuInfo menuInfo) {
		// The row position is recorded only while contextMenuState is 0. This method adds no menu
		// items.
		if (contextMenuState == 0){
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;//获取当前item position 用于菜单项的操作
			contextPosition = info.position;
		}


	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 10:
				// Ids 10 and 11 both mark the row as checked and then refresh, which moves it into
				// checkedList. They differ only in the showCheckedOnly flag they set.
				fileList.get(contextPosition).put("isChecked", true);
				showCheckedOnly();
				break;
			case 11:
				fileList.get(contextPosition).put("isChecked", true);
				hideCheckedOnly();
				break;
			case 12:
				// Id 12 shares the row's file through fileSorter.
				fileSorter.shareFile((PublicCompatFile) fileList.get(contextPosition).get("FILE"));
				break;
				default:

		}
		return super.onContextItemSelected(item);
	}

	public static void logValue(String value, Object object) {
	}
}
