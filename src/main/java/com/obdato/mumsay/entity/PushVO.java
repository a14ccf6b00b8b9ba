/*
 * Carries one push message as a serializable bean of article and special ids, article and push
 * types, title text, picture, description and a registration id, each with a plain getter and
 * setter and no validation.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 自定义推送消息协议
 */
public class PushVO implements Serializable {

	private static final long serialVersionUID = -3382368355199273810L;

	// 文章ID
	private String articleId;

	// 文章类型
	private int artileType;

	private String desc;

	// 专题ID
	private String mmSpecialId;

	// 图片
	private String pic;

	// 注册ID
	private String registrationId;

	// 标题副标题
	private String title;

	/**
	 * The field is secondTitle but its accessors are getSceondTitle and setSceondTitle, so
	 * bean-style tools expose the property as sceondTitle; renaming either side changes what such
	 * tools read and write.
	 */
	private String secondTitle;

	// 推送类型
	private int type;

	/**
	 * Explicit no-argument constructor; fields start null or 0 until setters run.
	 */
	public PushVO() {
	}

	public String getArticleId() {
		return articleId;
	}

	/**
	 * Accessor names keep the artileType spelling, which bean-style tools use as the property
	 * name.
	 */
	public int getArtileType() {
		return artileType;
	}

	public String getDesc() {
		return desc;
	}

	public String getMmSpecialId() {
		return mmSpecialId;
	}

	public String getPic() {
		return pic;
	}


	public String getRegistrationId() {
		return registrationId;
	}


	public String getSceondTitle() {
		return secondTitle;
	}


	public String getTitle() {
		return title;
	}


	public int getType() {
		return type;
	}


	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}


	public void setArtileType(int artileType) {
		this.artileType = artileType;
	}


	public void setDesc(String desc) {
		this.desc = desc;
	}


	public void setMmSpecialId(String mmSpecialId) {
		this.mmSpecialId = mmSpecialId;
	}


	public void setPic(String pic) {
		this.pic = pic;
	}


	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}


	public void setSceondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public void setType(int type) {
		this.type = type;
	}


	 

}
