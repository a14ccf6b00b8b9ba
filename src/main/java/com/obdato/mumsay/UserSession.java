/*
 * Process-wide session state, reached through a single instance made on first use. It holds the
 * stack of open activities with the newest on top, the current user and its related records, tip
 * counts, location and a few refresh flags. setUserVO, setUserInfoVO and getUserVO reach
 * preferences through topActivity, so they depend on pushActivity having been called first.
 * Location updates are passed on to a ProvinceActivity when it is on top.
 */
package com.obdato.mumsay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.entity.UserAccountVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.entity.UserWeixinVO;
import com.obdato.mumsay.location.LocationInfo;
import com.obdato.mumsay.mine.ProvinceActivity;
import com.obdato.mumsay.util.PrefsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户会话信息
 * 
 */
public final class UserSession {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserSession instance;

    private UserSession() {
    }

    public static UserSession getInstance() {
	if (instance == null) {
	    instance = new UserSession();
	}
	return instance;
    }

    /**
     * 堆栈
     */
    private List<Activity> activityStack = new ArrayList<Activity>();

    public BaseActivity currentActivity;

    private Fragment currentFragment;

    private UserVO userVO;

    private UserInfoVO userInfoVO;

    private UserAccountVO userAccountVO;

    private TipCountVO tipCountVO;

    private UserWeixinVO userWeixinVO;

    private ImageView avatarView;

    private String tipKey;

    private boolean pageRefreshPending;

    private boolean homeRefreshPending;

    private LocationInfo locationInfo;

    private String locationError;

    public final String getLocationError() {
        return this.locationError;
    }

    public final void setCurrentFragment(Fragment fragment) {
	this.currentFragment = fragment;
    }

    /**
     * The last activity passed to pushActivity, or null after clearActivities; it serves as the
     * Context for preference reads and writes.
     */
    private BaseActivity topActivity;

    /**
     * 栈顶
     * 
     * @param activity
     */
    public final void pushActivity(BaseActivity activity) {
	// Nothing here removes a single entry; clearActivities empties the list, and getActivityStack
	// hands out the live list.
	this.topActivity = activity;
	activityStack.add(activity);
    }

    public final void setLocationInfo(LocationInfo locationInfo) {
	this.locationInfo = locationInfo;

	UserSession userSession = UserSession.getInstance();
	BaseActivity activity = userSession.getTopActivity();
	// pushActivity sets both topActivity and the last stack entry, so the cast reads the same
	// activity that passed the type check.
	if (activity instanceof ProvinceActivity) {
	    ProvinceActivity provinceActivity = (ProvinceActivity) activityStack
		    .get(activityStack.size() - 1);
	    provinceActivity.refreshLocation();
	}
    }

    public final void setTipCountVO(TipCountVO tipCountVO) {
	this.tipCountVO = tipCountVO;
    }

    public final void setUserAccountVO(UserAccountVO userAccountVO) {
	this.userAccountVO = userAccountVO;
    }

    public final void setUserInfoVO(UserInfoVO userInfoVO) {
	this.userInfoVO = userInfoVO;

	UserInfoVO vo = this.userInfoVO;

	// Dates are written only when positive and the other fields only when non-null, so a missing
	// value leaves the earlier preference in place.
	if (vo.getMmUserMcDate() > 0) {
	    PrefsHelper.putLongPref(this.topActivity, "lastMenstrualcalendar",
		    vo.getMmUserMcDate());
	}
	if (vo.getMmUserMcDays() != null) {
	    PrefsHelper.putIntPref(this.topActivity, "menstrualDuringDays",
		    vo.getMmUserMcDays());
	}
	if (vo.getMmUserMcCycle() != null) {
	    PrefsHelper.putIntPref(this.topActivity, "menstrualPeriod",
		    vo.getMmUserMcCycle());
	}
	if (vo.getMmUserDueDate() > 0) {
	    PrefsHelper.putLongPref(this.topActivity, "dueDate",
		    vo.getMmUserDueDate());
	}
	if (vo.getMmChildName() != null) {
	    PrefsHelper.putStringPref(this.topActivity, "babyName",
		    vo.getMmChildName());
	}
	if (vo.getMmChildBirthDay() > 0) {
	    PrefsHelper.putLongPref(this.topActivity, "babyBirthday",
		    vo.getMmChildBirthDay());
	}
	if (vo.getMmChildSex() != null) {
	    // The sex value is a string parsed as an int; non-numeric text makes parseInt throw
	    // NumberFormatException.
	    PrefsHelper.putIntPref(this.topActivity, "sex",
		    Integer.parseInt(vo.getMmChildSex()));
	}
    }

    public final void setUserVO(UserVO userVO) {
	this.userVO = userVO;
	// The user is stored as Gson JSON under user_vo; clearing it writes an empty string, which
	// getUserVO treats as no user.
	if (this.userVO != null) {
	    Gson gson = new Gson();
	    String json = gson.toJson(userVO);
	    PrefsHelper.putStringPref(this.topActivity, "user_vo", json);
	} else {
	    PrefsHelper.putStringPref(this.topActivity, "user_vo", "");
	}
    }

    public final void setUserWeixinVO(UserWeixinVO userWeixinVO) {
	this.userWeixinVO = userWeixinVO;
    }

    public final void setTipKey(String tipKey) {
	this.tipKey = tipKey;
    }

    public final void setPageRefreshPending(boolean pageRefreshPending) {
	this.pageRefreshPending = pageRefreshPending;
    }

    public final LocationInfo getLocationInfo() {
	return locationInfo;
    }

    public final void setLocationError(String locationError) {
	this.locationError = locationError;
    }

    public final void setHomeRefreshPending(boolean homeRefreshPending) {
	this.homeRefreshPending = homeRefreshPending;
    }

    public final BaseActivity getTopActivity() {
	return topActivity;
    }

    /**
     * The top activity, as the Context for views and resources; null when no screen is open.
     */
    public final Context getContext() {
	return topActivity;
    }

    /**
     * 清空页面
     */
    public final void clearActivities() {
	// Pushing null sets topActivity to null and adds a null entry, which the loop skips before the
	// list is cleared.
	pushActivity((BaseActivity) null);

	for (Activity activity : activityStack) {
	    if (activity != null) {
		activity.finish();
	    }
	}
	activityStack.clear();
    }

    public final UserVO getUserVO() {
	// Restores the user from the user_vo preference only when none is held in memory; an empty or
	// missing value leaves the result null.
	if (userVO == null) {
	    String userJson = PrefsHelper.getStringPref(topActivity, "user_vo");
	    if (!TextUtils.isEmpty(userJson)) {
		Gson gson = new Gson();
		userVO = gson.fromJson(userJson, UserVO.class);
	    }
	}
	return userVO;
    }

    public final UserInfoVO getUserInfoVO() {
	return userInfoVO;
    }

    public final UserAccountVO getUserAccountVO() {
	return userAccountVO;
    }

    public final UserWeixinVO getUserWeixinVO() {
	return userWeixinVO;
    }

    public final ImageView getAvatarView() {
	return avatarView;
    }

    public final String getTipKey() {
	return tipKey;
    }

    public final boolean isPageRefreshPending() {
	return pageRefreshPending;
    }

    public final boolean isHomeRefreshPending() {
	return homeRefreshPending;
    }

    public final List<Activity> getActivityStack() {
	// Returns the live list, not a copy, so changes made by a caller alter the session's stack.
	return activityStack;
    }

    public final TipCountVO getTipCountVO() {
	return tipCountVO;
    }
}
