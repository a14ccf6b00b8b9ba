/*
 * Shows the first-run guide: three guide images followed by an inflated last page whose login
 * button leaves the guide.
 */
package com.obdato.mumsay.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;

/**
 * 引导页面
 */

public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller looks up its pager and indicator row in this layout, so the content view
        // must be set first.
        setContentView(R.layout.activity_guide);

        BannerController controller = new BannerController(this);

        // 创建banner的图片
        int[] ids = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
        View lastPage = LayoutInflater.from(this).inflate(R.layout.pager_guide_four, null);

        // 设置展示图和最后一页页面
        controller.setupBanner(ids, lastPage);

        // 停止自动滚动
        controller.stopAutoPlay();

        // The button lives in the last page's layout, so it is found through lastPage rather than
        // the activity.
        lastPage.findViewById(R.id.bt_login).setOnClickListener(new GuideLoginClickListener(this));
    }
}
