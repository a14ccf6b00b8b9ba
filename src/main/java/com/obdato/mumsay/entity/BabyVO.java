/*
 * Serializable holder for a child's details in which every field, including birth and weight, is
 * kept as a String, so any date or number parsing is left to callers.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

public class BabyVO implements Serializable{
	
	/**
	 * Fixed at 1; changing it stops instances serialized earlier from loading.
	 */
	private static final long serialVersionUID = 1L;
	
	private String mmChildBirth;
	private String mmChildName;
	private String mmChildPic;
	private String mmChildSex;
	/**
	 * Weight stays as text, so a value such as "3.5" is stored and returned exactly as given.
	 */
	private String mmChildWeight;
	
	public String getMmChildBirth() {
		return mmChildBirth;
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
	public String getMmChildWeight() {
		return mmChildWeight;
	}
	public void setMmChildBirth(String mmChildBirth) {
		this.mmChildBirth = mmChildBirth;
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
	public void setMmChildWeight(String mmChildWeight) {
		this.mmChildWeight = mmChildWeight;
	}
	
	
	
}
