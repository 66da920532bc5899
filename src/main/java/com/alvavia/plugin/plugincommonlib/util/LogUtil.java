/*
 * Wraps Android's Log calls behind one public static switch, isDebugLog, which every method checks
 * before writing anything, so setting it false silences them all. Besides the five level methods,
 * it dumps a Bundle, a JSON tree or a Cursor one line per entry at debug level. The two JSON
 * printers call each other to walk nested objects and arrays.
 */
package com.alvavia.plugin.plugincommonlib.util;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

	/**
	 * Public and mutable, so any caller can turn all logging on or off at run time; it starts as
	 * true.
	 */
	public static boolean isDebugLog = true;
	
	public static void d(final String logTag, final String msg) {
		if(LogUtil.isDebugLog) {
			Log.d(logTag, msg);
		}
	}
	
	public static void e(final String logTag, final String msg) {
		if(LogUtil.isDebugLog) {
			Log.e(logTag, msg);
		}
	}
	
	public static void i(final String logTag, final String msg) {
		if(LogUtil.isDebugLog) {
			Log.i(logTag, msg);
		}
	}

	public static void v(final String logTag, final String msg) {
		if(LogUtil.isDebugLog) {
			Log.v(logTag, msg);
		}
	}
	
	public static void w(final String logTag, final String msg) {
		if(LogUtil.isDebugLog) {
			Log.w(logTag, msg);
		}
	}

	public static void printBundle(final String logTag, final Bundle bundle) {
		if(LogUtil.isDebugLog) {
			for(String key : bundle.keySet()) {
				Log.d(logTag, "[ " + key +" ] = " + bundle.get(key));
			}
		}
	}
	
	public static void printJSONObject(final String logTag, final JSONObject jsonObject) {
		if(LogUtil.isDebugLog) {
			try {
				
				Iterator<String> keys = jsonObject.keys();
				
				while(keys.hasNext()) {
					String key = keys.next();
					
					Object val = jsonObject.get(key);
					 
					// Only String and Integer values are printed; other leaf types such as
					// Boolean, Long or Double fall through every branch and produce no line.
					if(val instanceof String || val instanceof Integer) {
						Log.d(logTag, "[ " + key +" ] = " + val);
					} else if(val instanceof JSONObject) {
						JSONObject nestedJSONObject = (JSONObject)val;
						
						// The nested object's key is not logged and no indentation is added, so
						// its entries appear flat among the parent's.
						LogUtil.printJSONObject(logTag, nestedJSONObject);
					} else if(val instanceof JSONArray) {
						JSONArray nestedJSONArray = (JSONArray)val;
						
						LogUtil.printJSONArray(logTag, nestedJSONArray);
					}
				}
				
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void printJSONArray(final String logTag, final JSONArray jsonArray) {
		if(LogUtil.isDebugLog) {
			try {
				
				for(int i=0; i<jsonArray.length(); i++) {
					Object val = jsonArray.get(i);
					 
					if(val instanceof String || val instanceof Integer) {
						// The index is the position within this array only; nested arrays restart
						// their indices at 0.
						Log.d(logTag, "[ " + i +" ] = " + val);
					} else if(val instanceof JSONObject) {
						JSONObject nestedJSONObject = (JSONObject)val;
						
						LogUtil.printJSONObject(logTag, nestedJSONObject);
					} else if(val instanceof JSONArray) {
						JSONArray nestedJSONArray = (JSONArray)val;
						
						LogUtil.printJSONArray(logTag, nestedJSONArray);
					}
				}
				
			} catch(JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static void printCursor(final String logTag, final Cursor cursor) {
		if(LogUtil.isDebugLog) {
			if(cursor != null) {
				Log.d(logTag, "==========================================================");
				Log.d(logTag, "cursor.getCount() = " + cursor.getCount());

				String columnsLine = "";
				for(int columnIndex = 0; columnIndex < cursor.getColumnCount(); columnIndex++) {
					// Each column name is followed by " | ", so the header line ends with a
					// trailing separator.
					columnsLine += cursor.getColumnName(columnIndex) + " | ";
				}

				Log.d(logTag, columnsLine);
				Log.d(logTag, "----------------------------------------------------------");
				// moveToNext starts from the cursor's current position and leaves it past the last
				// row, so callers must reposition the cursor before reading it again.
				while(cursor.moveToNext()) {
					String valueLine = "";
					for(int columnIndex = 0; columnIndex < cursor.getColumnCount(); columnIndex++) {
						valueLine += cursor.getString(columnIndex) + " | ";
					}
					Log.d(logTag, valueLine);
				}
				Log.d(logTag, "----------------------------------------------------------");
			}
		}
	}

	

}
