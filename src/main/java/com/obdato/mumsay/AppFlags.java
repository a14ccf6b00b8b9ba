/*
 * Holds one process-wide set of boolean flags that screens set and read to signal events such as a
 * registration, a published blog or vote, a deleted comment, or a pending refresh. Callers reach
 * the instance through getInstance, because the constructor is private. Most flags have a getter
 * and a setter. dataLoaded, guideShown and refreshPending can be set only to true, through their
 * mark methods, and dataLoaded, guideShown and hasNewTip have no getter here.
 */
package com.obdato.mumsay;

/**
 * 应用程序成员变量实体类
 */
public final class AppFlags {

	private static AppFlags instance;
	private boolean dataLoaded;
	private boolean registered;
	private boolean commentDeleted;
	private boolean blogPublished;

	private boolean focusChanged;
	private boolean reportSubmitted;
	private boolean subscriptionChanged;
	private boolean votePublished;
	private boolean noticeShown;
	private boolean guideShown;
	private boolean refreshPending;
	private boolean hasNewTip;

	private AppFlags() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call. Its
	 * flags start false, the default for boolean fields.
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

	public boolean getSubscriptionChanged() {
		return subscriptionChanged;
	}

	public void setSubscriptionChanged(boolean subscriptionChanged) {
		this.subscriptionChanged = subscriptionChanged;
	}

	public boolean getRegistered() {
		return registered;
	}
	
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	public boolean getBlogPublished() {
		return blogPublished;
	}

	public void setBlogPublished(boolean blogPublished) {
		this.blogPublished = blogPublished;
	}

	public boolean getCommentDeleted() {
		return commentDeleted;
	}

	public void setCommentDeleted(boolean commentDeleted) {
		this.commentDeleted = commentDeleted;
	}

	public boolean getFocusChanged() {
		return focusChanged;
	}

	public void setFocusChanged(boolean focusChanged) {
		this.focusChanged = focusChanged;
	}

	public boolean getReportSubmitted() {
		return reportSubmitted;
	}

	public void setReportSubmitted(boolean reportSubmitted) {
		this.reportSubmitted = reportSubmitted;
	}


	public void markDataLoaded() {
		dataLoaded = true;
	}


	public boolean getVotePublished() {
		return votePublished;
	}

	public void setVotePublished(boolean votePublished) {
		this.votePublished = votePublished;
	}

	public boolean getNoticeShown() {
		return noticeShown;
	}

	public void setNoticeShown(boolean noticeShown) {
		this.noticeShown = noticeShown;
	}

	public void markGuideShown() {
		guideShown = true;
	}

	public boolean getRefreshPending() {
		return refreshPending;
	}

	/**
	 * No method here sets this flag back to false, so once marked it stays true for the life of
	 * the instance.
	 */
	public void markRefreshPending() {
		this.refreshPending = true;
	}

}
