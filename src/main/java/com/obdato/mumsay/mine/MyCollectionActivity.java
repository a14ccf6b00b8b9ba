/*
 * Tabbed collection screen whose pages each implement CollectionEditor and can switch into a
 * delete mode. onCreate registers this activity as UserSession.currentActivity, builds the pager
 * and the action bar listeners, and routes page changes to CollectionPageChangeListener.
 * switchPage resets the bar and delete strip for the page at a given position and records that
 * page as selectedFragment and currentFragment. onDestroy clears the registration only if it still
 * points here, so a newer instance's entry is kept.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.RightViewClickListener;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.fragment.BaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity{
	private IndicatorViewPager indicator;
	String[] titles=new String[]{"资讯","百科", "帖子"};
	int pageCount=titles.length;
	List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	
	CollectionEditor selectedFragment;
	BaseFragment currentFragment=null;
	boolean editMode;
	
	RightViewClickListener editListener, selectListener;

	/**
	 * 切换页面时重置标题栏和删除栏
	 */
	static void switchPage(MyCollectionActivity activity, int position) {
		activity.initActionBar("我的收藏", "编辑", null, activity.editListener);
		// fragments must already hold an entry at position, and that entry must implement
		// CollectionEditor or the cast fails; the edit button is visible only when the page
		// reports all selected.
		activity.selectedFragment = (CollectionEditor) activity.fragments.get(position);
		if (!activity.selectedFragment.isAllSelected()) {
			activity.setRightViewVisibility(false);
		} else {
			activity.setRightViewVisibility(true);
		}
		activity.deleteContainer.setVisibility(View.GONE);
		activity.currentFragment = activity.fragments.get(position);
	}
	
	public final void setEditMode(boolean isEditMode){
		this.editMode=isEditMode;
		
		int pressedColor = getResources().getColor(R.color.purple);
		int normalColor=getResources().getColor(R.color.gray_bbbbbb);
		deleteButton.setTextColor(isEditMode ? pressedColor : normalColor);
	}
	
	public final boolean isCurrent(BaseFragment f){
		return this.currentFragment==f;
	}
	
	/**
	 * selectedFragment is set only by switchPage, so before that it is null and this call throws.
	 */
	public final void exitEditMode(){
		selectedFragment.isAllSelected();
		deleteContainer.setVisibility(View.GONE);
		initActionBar("我的收藏", "编辑", null, editListener);
	}
	
	/**
	 * Returns 0 until the delete strip has been laid out.
	 */
	public final int getContainerHeight(){
		return deleteContainer.getHeight();
	}

	RelativeLayout deleteContainer;
	private TextView deleteButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_indicatorview);
		
		UserSession.getInstance().currentActivity=this;
		
		// The delete views are found before setEditMode runs at the end of onCreate, which
		// recolors deleteButton.
		deleteContainer=(RelativeLayout) findViewById(R.id.rl_delete_container);
		deleteButton=(TextView) findViewById(R.id.iv_delet_btn);
		deleteButton.setOnClickListener(new CollectionEditClickListener(this));

		indicator = initIndicatorView();
		indicator.setAdapter(new MyCollectionPagerAdapter(this, getSupportFragmentManager()));
		
		selectListener= new CollectionCancelClickListener(this);
		editListener=new CollectionDoneClickListener(this);
		
		initActionBar("我的收藏", "编辑", null,editListener);
		setRightViewVisibility(false);
		indicator.setOnIndicatorPageChangeListener(new CollectionPageChangeListener(this));
		
		setEditMode(false);

	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		if (UserSession.getInstance().currentActivity == this) {
			UserSession.getInstance().currentActivity = null;
		}
		super.onDestroy();
	}
}
