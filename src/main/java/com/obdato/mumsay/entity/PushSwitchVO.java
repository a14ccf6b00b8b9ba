/*
 * Holds one user's set of push switches as a serializable bean: seven int state fields plus
 * mmUserId, each with a plain getter and setter. Every field is a primitive int, so an instance
 * never filled reads all zeros, which cannot be told apart from switches explicitly set to 0.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 推送开关
 */
public class PushSwitchVO implements Serializable {

	private static final long serialVersionUID = 8387519988406186329L;

	/**
	 * State codes are stored as int rather than boolean, so any int is accepted; nothing here
	 * restricts the range.
	 */
	private int mmCommentState;

	private int mmNewsState;

	private int mmNotroubleState;

	private int mmPraiseState;

	private int mmPushState;

	private int mmSystemState;

	/**
	 * Primitive int, unlike the boxed user id in MessageVO, so an unset user reads as 0 instead of
	 * null.
	 */
	private int mmUserId;

	private int mmVoteState;

	public int getMmCommentState() {
		return mmCommentState;
	}

	public int getMmNewsState() {
		return mmNewsState;
	}

	public int getMmNotroubleState() {
		return mmNotroubleState;
	}

	public int getMmPraiseState() {
		return mmPraiseState;
	}

	public int getMmPushState() {
		return mmPushState;
	}

	public int getMmSystemState() {
		return mmSystemState;
	}

	public int getMmUserId() {
		return mmUserId;
	}

	public int getMmVoteState() {
		return mmVoteState;
	}

	public void setMmCommentState(int mmCommentState) {
		this.mmCommentState = mmCommentState;
	}

	public void setMmNewsState(int mmNewsState) {
		this.mmNewsState = mmNewsState;
	}

	public void setMmNotroubleState(int mmNotroubleState) {
		this.mmNotroubleState = mmNotroubleState;
	}

	public void setMmPraiseState(int mmPraiseState) {
		this.mmPraiseState = mmPraiseState;
	}

	public void setMmPushState(int mmPushState) {
		this.mmPushState = mmPushState;
	}

	public void setMmSystemState(int mmSystemState) {
		this.mmSystemState = mmSystemState;
	}

	public void setMmUserId(int mmUserId) {
		this.mmUserId = mmUserId;
	}

	public void setMmVoteState(int mmVoteState) {
		this.mmVoteState = mmVoteState;
	}

}
