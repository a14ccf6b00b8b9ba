package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the pictures in the "allList" extra. The pictures in "selectedList" start
 * out checked.
 */
public class BigPicPreviewActivity extends BaseActivity
{

    private ViewPager viewPager;
    TextView indexText;
    private TextView cancelText;
    Button finishButton;
    TextView selectText;
    List<String> allList;
    List<String> selectedList;
    List<String> selectedItems;
    private int position;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.dialog_big_pic_select);

        // Working copy, so later changes never touch the list read from the intent.
        selectedItems = new ArrayList<String>();

        Intent intent = getIntent();
        allList = intent.getStringArrayListExtra("allList");
        // "allList" and "selectedList" must both be present: size() and addAll are called on them
        // without a null check.
        selectedList = intent.getStringArrayListExtra("selectedList");
        position = intent.getIntExtra("position", 0);

        selectedItems.addAll(selectedList);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        finishButton = (Button) findViewById(R.id.btn_finish);
        selectText = (TextView) findViewById(R.id.select_text);
        finishButton.setOnClickListener(new SelectedPicsConfirmListener(this));
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new AltPicsConfirmListener(this));
        indexText = (TextView) findViewById(R.id.textview);
        // The counter is one-based, so position 0 of 5 pictures shows "1/5".
        indexText.setText(position + 1 + "/" + allList.size());
        selectText.setText("" + selectedList.size());
        boolean flag;
        if(selectedList.size() != 0)
            flag = true;
        else
            flag = false;
        // Finish is enabled only when at least one picture arrives already selected.
        finishButton.setEnabled(flag);

        viewPager.setAdapter(new BigPicPreviewActivity$ViewPagerAdapter(this));
        // This must run after setAdapter; before that the pager has no page to move to.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));

    }
}
