/*
 * Search entry screen with a search box and three tabs of keyword fragments: recommended, hot and
 * history. The launching intent's "web_title2" picks a search type; on submit, type 0 opens
 * SearchActivity for the mixed search and types 1 to 4 open SearchResultActivity for one type, and
 * the query is saved to history. selectTab restyles the tabs and swaps the fragment in the frame;
 * onActivityResult puts a keyword sent back by either screen into the box.
 */
package com.obdato.mumsay;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

// 搜索界面
public class SearchFlagActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays 0, the mixed search, when the title matches none of the four known titles; otherwise 1
     * to 4 as set in onCreate.
     */
    private int searchType;
    Button backButton;
    private ClearEditText searchEditText;
    private TextView searchButton;
    private TextView tuijianTab;
    private TextView reshouTab;
    private TextView lishiTab;
    /**
     * Starts on the recommended tab, so the selectTab call for that tab in onCreate changes
     * nothing; the first fragment is shown by the last line of onCreate instead.
     */
    private int currentTab = R.id.btn_tuijian;
    /**
     * Index 0 is recommended, 1 is the hot list and 2 is the history list, matching the tab switch
     * in selectTab.
     */
    private List<BaseFragment> fragments;

    /**
     * 切换tab，更新页面
     */
    private void selectTab(int newTab) {
        // Clicking the tab that is already current does nothing.
        if (newTab != currentTab) {
            BaseFragment newFragment = null;
            switch (newTab) {
                case R.id.btn_tuijian:
                    newFragment = fragments.get(0);
                    break;
                case R.id.btn_reshou:
                    newFragment = fragments.get(1);
                    break;
                case R.id.btn_lishi:
                    newFragment = fragments.get(2);
                    break;
            }
            // Restores the old tab to white; the outer tabs use left and right rounded shapes, the
            // middle one a plain colour.
            switch (currentTab) {
                case R.id.btn_tuijian:
                    tuijianTab.setBackgroundResource(R.drawable.shape_search_flag_title_white_l);
                    break;
                case R.id.btn_reshou:
                    reshouTab.setBackgroundResource(R.color.white);
                    break;
                case R.id.btn_lishi:
                    lishiTab.setBackgroundResource(R.drawable.shape_search_flag_title_white_r);
                    break;
            }
            ((TextView) findViewById(currentTab)).setTextColor(getResources().getColor(R.color.gray_666666));
            ((TextView) findViewById(newTab)).setTextColor(getResources().getColor(R.color.white));
            // Marks the new tab purple with the same left, middle and right shapes.
            switch (newTab) {
                case R.id.btn_tuijian:
                    tuijianTab.setBackgroundResource(R.drawable.shape_search_flag_title_purple_l);
                    break;
                case R.id.btn_reshou:
                    reshouTab.setBackgroundResource(R.color.purple);
                    break;
                case R.id.btn_lishi:
                    lishiTab.setBackgroundResource(R.drawable.shape_search_flag_title_purple_r);
                    break;
            }
            // Updated before the fragment is replaced, so the next click is compared with the new
            // tab.
            currentTab = newTab;
            String tabTag = newFragment.getClass().getSimpleName();
            if (newFragment != null) {
                // The fragment is tagged with its class's simple name, so the hot and history
                // lists share the tag "FragmentList".
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_search_flag, newFragment,
                        tabTag).commit();
            }
        }
    }

    /**
     * 搜索
     *
     * @param query 关键词
     */
    public final void search(String query) {
        //去搜索结果页
        if (TextUtils.isEmpty(query)) {
            // An empty or whitespace-only query, trimmed by onClick, opens nothing and is not
            // saved.
            return;
        }
        if (searchType == 0) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("searchKey", query);
            // Request code 0 marks the mixed search and code 1 below a single-type list;
            // onActivityResult tells them apart by it.
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("searchType", searchType);
            intent.putExtra("searchKey", query);
            startActivityForResult(intent, 1);
        }
        // Saved only after a screen has been started for a non-empty query.
        PrefsHelper.addSearchHistory(this, query);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A keyword from the mixed search also moves the cursor to the end; one from the
        // single-type list does not.
        if (requestCode == 0 && data != null) {
            String key = data.getStringExtra("searchKey1");
            searchEditText.setText(key);
            searchEditText.setSelection(key.length());
        }
        if (requestCode == 1 && data != null) {
            String key = data.getStringExtra("searchKey1");
            searchEditText.setText(key);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.search_center:
                String curSearchKey = searchEditText.getEditableText().toString().trim();
                search(curSearchKey);
                break;
            case R.id.clear_btn:
                // Clears the stored history by writing an empty string under "searchHistory".
                PrefsHelper.putStringPref(getApplicationContext(), "searchHistory", "");
                break;
            case R.id.btn_tuijian:
                selectTab(R.id.btn_tuijian);
                break;
            case R.id.btn_reshou:
                selectTab(R.id.btn_reshou);
                break;
            case R.id.btn_lishi:
                selectTab(R.id.btn_lishi);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search1);
        String title = getIntent().getStringExtra("web_title2");
        // Maps the caller's page title to a type: "能不能吃" is 1, "妈妈学堂" is 2, "孕育知识" is 3 and "能不能做"
        // is 4.
        if ("能不能吃".equals(title)) {
            searchType = 1;
        } else if ("孕育知识".equals(title)) {
            searchType = 3;
        } else if ("妈妈学堂".equals(title)) {
            searchType = 2;
        } else if ("能不能做".equals(title)) {
            searchType = 4;
        }
        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View barLayout = LayoutInflater.from(this).inflate(R.layout.actionbar_search_v1, null);
        backButton = (Button) barLayout.findViewById(R.id.actionbar_back);
        ((LinearLayout) backButton.getParent()).setOnClickListener(new SearchFlagClickListener(this));
        backButton.setOnClickListener(this);
        searchEditText = (ClearEditText) barLayout.findViewById(R.id.search_edittext);
        searchButton = (TextView) barLayout.findViewById(R.id.search_center);
        searchEditText.setFocusableInTouchMode(true);
        searchButton.setOnClickListener(this);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        actionBar.setCustomView(barLayout, layoutParams);
        fragments = new ArrayList<BaseFragment>();
        FragmentTuiJian fragmentTuiJian = new FragmentTuiJian();
        fragments.add(fragmentTuiJian);
        FragmentList fragmentReShou = new FragmentList();
        Bundle bundle01 = new Bundle();
        // The same FragmentList class serves both list tabs; the "ListType" argument picks HOT or
        // HISTORY.
        bundle01.putSerializable("ListType", SearchListType.HOT);
        fragmentReShou.setArguments(bundle01);
        fragments.add(fragmentReShou);
        FragmentList fragmentLiShi = new FragmentList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListType", SearchListType.HISTORY);
        fragmentLiShi.setArguments(bundle);
        fragments.add(fragmentLiShi);
        tuijianTab = (TextView) findViewById(R.id.btn_tuijian);
        tuijianTab.setOnClickListener(this);
        reshouTab = (TextView) findViewById(R.id.btn_reshou);
        reshouTab.setOnClickListener(this);
        lishiTab = (TextView) findViewById(R.id.btn_lishi);
        lishiTab.setOnClickListener(this);
        selectTab(R.id.btn_tuijian);
        searchEditText.requestFocus();

        String hint = "";
        // The hint follows the search type; with the default type 0 it prompts for foods,
        // illnesses and symptoms.
        switch (searchType) {
            case 0:
                hint = "搜食物、疾病、症状";
                break;
            case 1:
                hint = "能吃吗？搜搜看";
                break;
            case 2:
                hint = "搜搜看母婴达人怎么说";
                break;
            case 3:
                hint = "搜疾病、症状";
                break;
            case 4:
                hint = "能做吗？搜搜看";
                break;
        }
        searchEditText.setHint(hint);
        // Resizes the layout when the keyboard opens, since the box asks for focus on start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shows the recommended fragment directly, because selectTab skipped the already-current
        // tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_search_flag, fragments.get(0), fragments.get(0).getClass().getSimpleName()).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
