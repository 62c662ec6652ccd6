package com.renvovia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * save.himi偏好设置文件的操作工具类
 */
public class SharePreference {

	Context context;
	
	public SharePreference(Context context){
		this.context = context;
	}
		
	public void setState(){
		// Always stores true. commit writes synchronously before returning.
		SharedPreferences sp = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isLogin",true);
		editor.commit();
	}
	
	public boolean getState(){
		SharedPreferences sp = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);
		// A missing key reads as false: no login has stored the flag yet.
		return sp.getBoolean("isLogin",false);
	}
}
