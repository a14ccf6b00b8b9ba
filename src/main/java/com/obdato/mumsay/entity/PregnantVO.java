/*
 * Holds one pregnancy day entry as a serializable bean: a day number, height and weight text, and
 * paired summary and detail texts (pregMumChange with pregMumChangeDetail, pregFetusChange with
 * pregFetusChangeDetail), each field with a plain getter and setter and no validation.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * 孕期VO
 */
public class PregnantVO implements Serializable{

	/**
	 * Fixed serialization identifier; changing it breaks reading of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = -819109034489078614L;
	
	private int id;

	private String pregContentDetail;

	/**
	 * An int with no range check; 0 is the unset default and cannot be told apart from a real day
	 * 0.
	 */
	private int pregDay;

	private String pregFetusChange;

	private String pregFetusChangeDetail;

	/**
	 * Kept as text, so any unit or number format is whatever the caller supplies and nothing here
	 * parses it.
	 */
	private String pregHeight;
	
	/**
	 * Summary text paired with pregMumChangeDetail; the two are set separately and may disagree or
	 * be null independently.
	 */
	private String pregMumChange;

	private String pregMumChangeDetail;

	private String pregWeight;

	
	public int getId() {
		return id;
	}

	public String getPregContentDetail() {
		return pregContentDetail;
	}

	public int getPregDay() {
		return pregDay;
	}

	public String getPregFetusChange() {
		return pregFetusChange;
	}

	public String getPregFetusChangeDetail() {
		return pregFetusChangeDetail;
	}

	public String getPregHeight() {
		return pregHeight;
	}

	public String getPregMumChange() {
		return pregMumChange;
	}

	public String getPregMumChangeDetail() {
		return pregMumChangeDetail;
	}

	public String getPregWeight() {
		return pregWeight;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPregContentDetail(String pregContentDetail) {
		this.pregContentDetail = pregContentDetail;
	}

	public void setPregDay(int pregDay) {
		this.pregDay = pregDay;
	}

	public void setPregFetusChange(String pregFetusChange) {
		this.pregFetusChange = pregFetusChange;
	}

	public void setPregFetusChangeDetail(String pregFetusChangeDetail) {
		this.pregFetusChangeDetail = pregFetusChangeDetail;
	}

	public void setPregHeight(String pregHeight) {
		this.pregHeight = pregHeight;
	}

	public void setPregMumChange(String pregMumChange) {
		this.pregMumChange = pregMumChange;
	}

	public void setPregMumChangeDetail(String pregMumChangeDetail) {
		this.pregMumChangeDetail = pregMumChangeDetail;
	}

	public void setPregWeight(String pregWeight) {
		this.pregWeight = pregWeight;
	}

	
}
