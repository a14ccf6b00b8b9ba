package com.obdato.mumsay;

/**
 * 应用程序成员变量实体类
 */
public final class AppFlags {

	/**
	 * Flags are held only in memory and all start false.
	 */
	private static AppFlags instance;
	private boolean dataLoaded;
	private boolean offlineMode;
	private boolean cacheCleared;
	private boolean updateChecked;

	private boolean locationEnabled;
	private boolean pushEnabled;
	private boolean vipStatus;
	private boolean bannerShown;
	private boolean noticeShown;
	private boolean guideShown;
	private boolean refreshPending;
	private boolean hasNewTip;

	private AppFlags() {

	}

	/**
	 * Created on the first call; every later call returns the same object.
	 */
	public static AppFlags getInstance() {
		if (instance == null) {
			instance = new AppFlags();
		}
		return instance;
	}

	/**
	 * Set when MainActivity shows the unread dot on its third tab.
	 */
	public void setHasNewTip(boolean hasNewTip) {
		this.hasNewTip = hasNewTip;
	}

	public boolean getVipStatus() {
		return vipStatus;
	}

	public void setVipStatus(boolean vipStatus) {
		this.vipStatus = vipStatus;
	}

	public boolean getOfflineMode() {
		return offlineMode;
	}
	
	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode = offlineMode;
	}
	
	public boolean getUpdateChecked() {
		return updateChecked;
	}

	public void setUpdateChecked(boolean updateChecked) {
		this.updateChecked = updateChecked;
	}

	public boolean getCacheCleared() {
		return cacheCleared;
	}

	public void setCacheCleared(boolean cacheCleared) {
		this.cacheCleared = cacheCleared;
	}

	public boolean getLocationEnabled() {
		return locationEnabled;
	}

	public void setLocationEnabled(boolean locationEnabled) {
		this.locationEnabled = locationEnabled;
	}

	public boolean getPushEnabled() {
		return pushEnabled;
	}

	public void setPushEnabled(boolean pushEnabled) {
		this.pushEnabled = pushEnabled;
	}


	/**
	 * One-way flag: this class only ever sets it to true and has no way to clear it.
	 */
	public void markDataLoaded() {
		dataLoaded = true;
	}


	public boolean getBannerShown() {
		return bannerShown;
	}

	public void setBannerShown(boolean bannerShown) {
		this.bannerShown = bannerShown;
	}

	public boolean getNoticeShown() {
		return noticeShown;
	}

	public void setNoticeShown(boolean noticeShown) {
		this.noticeShown = noticeShown;
	}

	/**
	 * One-way flag, like dataLoaded: only ever set to true here.
	 */
	public void markGuideShown() {
		guideShown = true;
	}

	public boolean getRefreshPending() {
		return refreshPending;
	}

	/**
	 * Only ever set to true here; nothing in this class resets it.
	 */
	public void markRefreshPending() {
		this.refreshPending = true;
	}

}
