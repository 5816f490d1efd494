/*
 * Holds process-wide session and display state in one lazily created shared instance: user
 * identity strings, the user's AppParams, a message count, an item list and several flags. Callers
 * go through getInstance, and other classes reset parts of it, as logout does with userInfo,
 * msgCount and sessionActive. The userNo, userPhone and userInfo getters replace a null field on
 * read, so they never return null.
 */
package com.lordavex.nature.activity;

import android.util.Log;

import com.lordavex.zhl.common.AppParams;

import java.util.ArrayList;

public final class AppState
{
	public boolean sessionActive;
	private String userNo;
	private String userPhone;
	private String userSecret;
	private String userPass;
	private int msgCount;
	private String tag;
	/**
	 * Set by the first getInstance call and stays set from then on unless assigned again from
	 * within the package.
	 */
	static AppState instance;
	private String remark;	
    private AppParams userInfo;
    private ArrayList items;
    private boolean enabled;
    private boolean loggedIn;
    private boolean exited;
    private int windowWidth;
    private int windowHeight;
    
    /**
     * New state counts as logged in and enabled but not exited, with no active session and zero
     * messages.
     */
    public AppState()
    {
        msgCount = 0;
        items = new ArrayList();
        enabled = true;
        loggedIn = true;
        exited = false;
        sessionActive = false;
    }

    public static AppState getInstance()
    {
        if(instance == null)
            instance = new AppState();
        return instance;
    }

    public final boolean isExited()
    {
        return exited;
    }

    public final void setExited(boolean flag)
    {
        exited = flag;
    }

    public final boolean isLoggedIn()
    {
        return loggedIn;
    }

    public final void setLoggedIn(boolean flag)
    {
        loggedIn = flag;
    }

    public final ArrayList getItems()
    {
        return items;
    }

    public final void setItems(ArrayList items)
    {
        this.items = items;
    }

    public final void setMsgCount(int msgCount)
    {
        this.msgCount = msgCount;
        Log.e("msgCount", (new StringBuilder()).append(msgCount).toString());
    }

    public final int getMsgCount()
    {
        return msgCount;
    }

    public final void setRemark(String remark)
    {
        this.remark = remark;
    }

    public final void setTag(String tag)
    {
        this.tag = tag;
    }

    public final String getTag()
    {
        return tag;
    }

    public final AppParams getUserInfo()
    {
        // Covers both a fresh instance and one cleared by setUserInfo(null); the new AppParams is
        // stored, so later reads return the same object.
        if(userInfo == null)
        	userInfo = new AppParams();
        return userInfo;
    }

    public final void setUserInfo(AppParams userInfo)
    {
        this.userInfo = userInfo;
        Log.e("application userInfo ", (new StringBuilder()).append(userInfo).toString());
    }

    public final void setWindowWidth(int windowWidth)
    {
        this.windowWidth = windowWidth;
        Log.e("windowW", (new StringBuilder()).append(windowWidth).toString());
    }

    public final int getWindowWidth()
    {
        return windowWidth;
    }

    public final void setWindowHeight(int windowHeight)
    {
        this.windowHeight = windowHeight;
        Log.e("windowH", (new StringBuilder()).append(windowHeight).toString());
    }

    public final String getUserNo()
    {
        if(userNo == null)
        	userNo = "";
        return userNo;
    }

    public final void setUserNo(String userNo)
    {
        // Null and the literal text "null" both become "", so getUserNo returns "" either way.
        if(userNo == null || userNo.equals("null"))
        	this.userNo = "";
        else
        	this.userNo = userNo;
    }

    public final String getUserPhone()
    {
        // setUserPhone stores its argument as given, so the text "null" survives; only a null
        // field becomes "" here.
        if(userPhone == null)
        	userPhone = "";
        return userPhone;
    }

    public final void setUserPhone(String userPhone)
    {
        this.userPhone = userPhone;
        Log.e("userPhone", (new StringBuilder()).append(userPhone).toString());
    }

    public final void setUserPass(String userPass)
    {
        this.userPass = userPass;
    }

    public final void setUserSecret(String userSecret)
    {
        this.userSecret = userSecret;
    }
}
