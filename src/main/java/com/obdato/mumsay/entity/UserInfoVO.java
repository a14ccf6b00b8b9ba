/*
 * Holds one user's profile snapshot, the stage-specific records and the upcoming vaccine and check
 * lists, as a serializable bean with no logic beyond field access. Each getter returns the stored
 * field and each setter overwrites it, with no validation, derivation or copying, so list and
 * nested bean fields share the references callers pass in. Unset fields keep Java defaults: 0 for
 * the int and long fields, null for the Integer, String, List and nested bean fields. The three
 * stage beans sit side by side, and nothing in the class ties any of them to mmUserType.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户基本信息数据
 * 
 */
public class UserInfoVO implements Serializable {

	
	/**
	 * Declared explicitly so that adding fields does not change the stream identity; changing this
	 * value makes instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	//用户信息
	private int mmUserId;
	/**
	 * Primitive, so an unset type reads as 0 and cannot be told apart from a stored 0.
	 */
	private int mmUserType;
	private long mmUserDueDate;//宝宝预产期
	private PregnantVO mmPregnant;//孕期信息
	private PostPregnantVO mmPostPregnant;//哺乳期信息
	private PreparePregnantVO mmPreparePregnant;//备孕期信息
	//宝宝信息
	private Integer mmChildId;
	private String mmChildName;
	private String mmChildPic;
	private String mmChildSex;
	private long mmChildBirthDay;
	//孕期提示信息
	private String fetusDetail;//胎儿发育情况
	private String leftTime;//剩余时间
	//即将到来要做的事情
	private List<VaccineVO> lastVaccines;
	private List<PregnantCheckVO> lastPregChecks;
	
	/**
	 * Integer rather than int, so null can mark an unset cycle; mmUserMcDate beside it is a long
	 * and reads 0 instead.
	 */
	private Integer mmUserMcCycle;
	private long mmUserMcDate;
	private Integer mmUserMcDays;
	
	private String babyAge;
	private List<MustReadVO> mustReadList;
	
	private String mmUserSmallpic;
	//孕周/月龄内容
	private List<WeeklyVO> content;
	private String mmMcContent;
	private String mmPregnantwomenDesc;
	private String mmPregnantwomenHeight;
	private String mmPregnantwomenWeight;
	private String mmGrowthDesc;
	private String mmGrowthHeight;
	private String mmGrowthWeight;
	/**
	 * The weekly content list and the mm*Content, mm*Desc, mm*Height and mm*Weight strings have
	 * getters but no setters here, so they stay null unless filled by something that writes fields
	 * directly, such as Java deserialization.
	 */
	public List<WeeklyVO> getContent() {
		return content;
	}
	public String getMmMcContent() {
		return mmMcContent;
	}
	public String getMmPregnantwomenDesc() {
		return mmPregnantwomenDesc;
	}
	public String getMmPregnantwomenHeight() {
		return mmPregnantwomenHeight;
	}
	public String getMmPregnantwomenWeight() {
		return mmPregnantwomenWeight;
	}
	public String getMmGrowthDesc() {
		return mmGrowthDesc;
	}
	public String getMmGrowthHeight() {
		return mmGrowthHeight;
	}
	public String getMmGrowthWeight() {
		return mmGrowthWeight;
	}
	public String getBabyAge() {
		return babyAge;
	}
	
	public String getFetusDetail() {
		return fetusDetail;
	}
	public List<PregnantCheckVO> getLastPregChecks() {
		return lastPregChecks;
	}
	public List<VaccineVO> getLastVaccines() {
		return lastVaccines;
	}
	public String getLeftTime() {
		return leftTime;
	}
	/**
	 * Returns 0 when no birthday was set, because the field is a primitive long.
	 */
	public long getMmChildBirthDay() {
		return mmChildBirthDay;
	}
	/**
	 * Returns null when no child id was set; unboxing the result straight into an int would then
	 * throw NullPointerException.
	 */
	public Integer getMmChildId() {
		return mmChildId;
	}
	public String getMmChildName() {
		return mmChildName;
	}
	public String getMmChildPic() {
		return mmChildPic;
	}
	public String getMmChildSex() {
		return mmChildSex;
	}
	public PostPregnantVO getMmPostPregnant() {
		return mmPostPregnant;
	}
	public PregnantVO getMmPregnant() {
		return mmPregnant;
	}
	public PreparePregnantVO getMmPreparePregnant() {
		return mmPreparePregnant;
	}
	
	public long getMmUserDueDate() {
		return mmUserDueDate;
	}
	public int getMmUserId() {
		return mmUserId;
	}
	public Integer getMmUserMcCycle() {
		return mmUserMcCycle;
	}
	public long getMmUserMcDate() {
		return mmUserMcDate;
	}
	public Integer getMmUserMcDays() {
		return mmUserMcDays;
	}
	public String getMmUserSmallpic() {
		return mmUserSmallpic;
	}
	public int getMmUserType() {
		return mmUserType;
	}
	public List<MustReadVO> getMustReadList() {
		return mustReadList;
	}
	public void setBabyAge(String babyAge) {
		this.babyAge = babyAge;
	}
	public void setFetusDetail(String fetusDetail) {
		this.fetusDetail = fetusDetail;
	}
	/**
	 * Keeps the caller's list object itself, so later edits to that list show up through
	 * getLastPregChecks, and passing null clears it.
	 */
	public void setLastPregChecks(List<PregnantCheckVO> lastPregChecks) {
		this.lastPregChecks = lastPregChecks;
	}
	public void setLastVaccines(List<VaccineVO> lastVaccines) {
		this.lastVaccines = lastVaccines;
	}
	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}
	public void setMmChildBirthDay(long mmChildBirthDay) {
		this.mmChildBirthDay = mmChildBirthDay;
	}
	public void setMmChildId(Integer mmChildId) {
		this.mmChildId = mmChildId;
	}
	public void setMmChildName(String mmChildName) {
		this.mmChildName = mmChildName;
	}
	public void setMmChildPic(String mmChildPic) {
		this.mmChildPic = mmChildPic;
	}
	public void setMmChildSex(String mmChildSex) {
		this.mmChildSex = mmChildSex;
	}
	public void setMmPostPregnant(PostPregnantVO mmPostPregnant) {
		this.mmPostPregnant = mmPostPregnant;
	}
	public void setMmPregnant(PregnantVO mmPregnant) {
		this.mmPregnant = mmPregnant;
	}
	public void setMmPreparePregnant(PreparePregnantVO mmPreparePregnant) {
		this.mmPreparePregnant = mmPreparePregnant;
	}
	
	public void setMmUserDueDate(long mmUserDueDate) {
		this.mmUserDueDate = mmUserDueDate;
	}
	public void setMmUserId(int mmUserId) {
		this.mmUserId = mmUserId;
	}
	/**
	 * Accepts null, which unboxing callers of getMmUserMcCycle must guard against.
	 */
	public void setMmUserMcCycle(Integer mmUserMcCycle) {
		this.mmUserMcCycle = mmUserMcCycle;
	}
	public void setMmUserMcDate(long mmUserMcDate) {
		this.mmUserMcDate = mmUserMcDate;
	}
	public void setMmUserMcDays(Integer mmUserMcDays) {
		this.mmUserMcDays = mmUserMcDays;
	}
	public void setMmUserSmallpic(String mmUserSmallpic) {
		this.mmUserSmallpic = mmUserSmallpic;
	}
	public void setMmUserType(int mmUserType) {
		this.mmUserType = mmUserType;
	}
	public void setMustReadList(List<MustReadVO> mustReadList) {
		this.mustReadList = mustReadList;
	}
	
	
	
}
