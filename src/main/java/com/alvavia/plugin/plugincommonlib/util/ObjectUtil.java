/*
 * Reflection and conversion helpers: one creates objects through a no-argument constructor, two
 * pick methods out of a Method array, the missFieldFillIn overloads add default values for a
 * class's fields to a map, and two copy key/value pairs between a JSONObject and an Android
 * Bundle. Every method is static and synchronized, so calls from different threads run one at a
 * time on the class lock.
 */
package com.alvavia.plugin.plugincommonlib.util;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectUtil {

	private static final String LOG_TAG = ObjectUtil.class.getSimpleName();

	/**
	 * Any failure, such as no accessible no-argument constructor, an abstract class or an
	 * exception from the constructor, prints a message and yields null, so callers must null-check
	 * the result.
	 */
	public synchronized static Object getObject(Class<?> oClass) {
		Object obj = null;

		try {
			obj = oClass.newInstance();
		} catch(Exception e) {

			System.out.println("Class 를 꺼내지 못했습니다...");
		}
		return obj;
	}

	/**
	 * Any method with at least one parameter is kept, whatever its name; because the map is keyed
	 * by name, overloads collide and the later one in the array replaces the earlier.
	 */
	public synchronized static HashMap<String, Method> getSetMethod(Method[] method) {

		HashMap<String, Method> setMethod = new HashMap<String, Method> ();

		for (int i=0; i<method.length; i++) {

			if (method[i].getParameterTypes().length > 0) {

				setMethod.put(method[i].getName(), method[i]);
			}
		}

		return setMethod;
	}

	public synchronized static Vector<Method> getGetMethod(Method[] method) {

		Vector<Method> getMethod = new Vector<Method> ();

		for (int i=0; i<method.length; i++) {
			// Only the name prefix is checked, not the parameter count, so a method such as
			// getX(int) is included too.
			if (method[i].getName().startsWith("get"))
				getMethod.add(method[i]);
		}

		return getMethod;
	}

	/**
	 * Only fields declared directly on extendClass count, not inherited ones; keys already present
	 * are left alone even if their value is null, and every added key shares the same inputData
	 * object. The map is changed in place and also returned.
	 */
	public synchronized static HashMap<String, Object> missFieldFillIn(Object inputData, HashMap<String, Object> map, Class<?> extendClass) {

		Field[] field = extendClass.getDeclaredFields();

		for (int i=0; i<field.length; i++) {

			if (!map.containsKey(field[i].getName())) {
				map.put(field[i].getName(), inputData);
			}
		}

		return map;
	}

	public synchronized static HashMap<String, Object> missFieldFillIn(HashMap<String, Object> map, Class<?> extendClass) {

		return missFieldFillIn(new String(), map, extendClass);
	}

	/**
	 * The first value from the HashMap iterator, in unspecified order, must be a String[]; an
	 * empty map throws NoSuchElementException. Example: a first value of length 3 gives every
	 * missing field one shared String[3] of nulls.
	 */
	public synchronized static HashMap<String, Object> missMFieldFillIn(HashMap<String, Object> map, Class<?> extendClass) {

		Iterator<Object> iterator = map.values().iterator();

		Object inputData = new String [((String[]) iterator.next()).length];

		return missFieldFillIn(inputData, map, extendClass);
	}

	public synchronized static Bundle jsonObjectToBundle(JSONObject json) throws JSONException {
		Bundle bundle = new Bundle();
		// Values of any other type, including nested JSONObject, JSONArray and JSONObject.NULL,
		// match no branch and are skipped without error.
		Iterator<String> it = json.keys();
		while(it.hasNext()){
			String key = it.next();
			Object obj = json.get(key);
			if (obj instanceof String) {
				bundle.putString(key, (String)obj);
			} else if (obj instanceof Byte) {
				bundle.putByte(key, (Byte)obj);
			} else if (obj instanceof Boolean) {
				bundle.putBoolean(key, (Boolean)obj);
			} else if (obj instanceof Short) {
				bundle.putShort(key, (Short)obj);
			} else if (obj instanceof Integer) {
				bundle.putInt(key, (Integer)obj);
			} else if (obj instanceof Float) {
				bundle.putFloat(key, (Float)obj);
			} else if (obj instanceof Long) {
				bundle.putLong(key, (Long)obj);
			} else if (obj instanceof Double) {
				bundle.putDouble(key, (Double)obj);
			} else if (obj instanceof String[]) {
				bundle.putStringArray(key, (String[])obj);
			} else if (obj instanceof byte[]) {
				bundle.putByteArray(key, (byte[])obj);
			} else if (obj instanceof boolean[]) {
				bundle.putBooleanArray(key, (boolean[])obj);
			} else if (obj instanceof short[]) {
				bundle.putShortArray(key, (short[])obj);
			} else if (obj instanceof int[]) {
				bundle.putIntArray(key, (int[])obj);
			} else if (obj instanceof float[]) {
				bundle.putFloatArray(key, (float[])obj);
			} else if (obj instanceof long[]) {
				bundle.putLongArray(key, (long[])obj);
			} else if (obj instanceof double[]) {
				bundle.putDoubleArray(key, (double[])obj);
			}
		}
		return bundle;
	}

	public synchronized static JSONObject bundleToJSONObject(Bundle data) throws JSONException  {
		JSONObject json = new JSONObject();
		Iterator<String> it = data.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();

			Object obj = data.get(key);

			// Values are stored as-is, so nested Bundles and arrays are not converted; a
			// non-finite double makes put throw JSONException.
			json.put(key, obj);
		}
		return json;
	}
}
// EOF
