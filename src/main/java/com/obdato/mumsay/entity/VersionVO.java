/*
 * Describes one app release, its version number, notes, download link, deployment time, phone type
 * and forced-update flag, as a serializable bean with plain getters and setters and no checks.
 */
package com.obdato.mumsay.entity;

import java.io.Serializable;

/**
 * App 版本信息类
 * 
 */
public class VersionVO implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	//版本号
	private int version;
	//版本更新的特性
	private String versionPro;
	//版本下载地址
	private String versionUrl;
	//跟新包部署时间
	private long deployTime;
	//手机APP类型
	private int phoneType;
	//是否强制跟新
	private int isMust;
	
	public long getDeployTime()
	{
		return deployTime;
	}
	/**
	 * Returns 0 when never set; the class does not define which value forces an update.
	 */
	public int getIsMust()
	{
		return isMust;
	}
	public int getPhoneType()
	{
		return phoneType;
	}
	/**
	 * An int, so versions compare numerically; this class performs no comparison itself.
	 */
	public int getVersion()
	{
		return version;
	}
	public String getVersionPro()
	{
		return versionPro;
	}
	public String getVersionUrl()
	{
		return versionUrl;
	}
	public void setDeployTime(long deployTime)
	{
		this.deployTime = deployTime;
	}
	public void setIsMust(int isMust)
	{
		this.isMust = isMust;
	}
	public void setPhoneType(int phoneType)
	{
		this.phoneType = phoneType;
	}
	public void setVersion(int version)
	{
		this.version = version;
	}
	public void setVersionPro(String versionPro)
	{
		this.versionPro = versionPro;
	}
	public void setVersionUrl(String versionUrl)
	{
		this.versionUrl = versionUrl;
	}
	
	
	
}
