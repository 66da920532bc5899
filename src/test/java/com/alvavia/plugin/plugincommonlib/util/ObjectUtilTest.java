/*
 * Checks ObjectUtil's reflection and conversion helpers. Sample is a small bean: its getters and
 * setters are what getGetMethod and getSetMethod must pick out, and its fields are what the
 * fill-in helpers add to maps. The second test turns a JSONObject holding one value of each
 * supported type into a Bundle and back.
 */
package com.alvavia.plugin.plugincommonlib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectUtilTest {

	public static class Sample {
		private String name;
		private int count;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getCount() { return count; }
		public void setCount(int count) { this.count = count; }
		/**
		 * go() is neither a getter nor a setter, so it checks that only get- and set-prefixed
		 * methods are picked.
		 */
		public void go() { }
	}

	@Test
	public void reflectionHelpersMakeSplitAndFill() {
		assertTrue(ObjectUtil.getObject(ArrayList.class) instanceof ArrayList);
		// ArrayList has a public no-argument constructor and is instantiated. Integer has none, so
		// the result is null instead of an exception.
		assertNull(ObjectUtil.getObject(Integer.class));

		Method[] methods = Sample.class.getDeclaredMethods();
		// getSetMethod returns a map keyed by method name.
		assertEquals(Set.of("setName", "setCount"), ObjectUtil.getSetMethod(methods).keySet());
		Set<String> getters = new HashSet<>();
		for (Method method : ObjectUtil.getGetMethod(methods)) {
			getters.add(method.getName());
		}
		assertEquals(Set.of("getName", "getCount"), getters);

		HashMap<String, Object> map = new HashMap<>();
		map.put("name", "kept");
		// Fields missing from the map are added with an empty string, while a key already present
		// keeps its value.
		ObjectUtil.missFieldFillIn(map, Sample.class);
		assertEquals("kept", map.get("name"));
		assertEquals("", map.get("count"));

		HashMap<String, Object> multi = new HashMap<>();
		multi.put("name", new String[3]);
		// The multi-value variant fills a missing field with a String array as long as the
		// existing arrays. "name" holds 3 slots, so "count" gets 3.
		assertEquals(3, ((String[]) ObjectUtil.missMFieldFillIn(multi, Sample.class).get("count")).length);
	}

	@Test
	public void jsonObjectBecomesABundleAndBack() throws Exception {
		byte[] bytes = {1, 2, 3};
		JSONObject json = new JSONObject();
		json.put("text", "hello");
		json.put("int", 7);
		// 1L << 40 is beyond int range, so the value must survive as a long rather than be
		// narrowed.
		json.put("long", 1L << 40);
		json.put("double", 2.5);
		json.put("bool", true);
		json.put("bytes", bytes);

		Bundle bundle = ObjectUtil.jsonObjectToBundle(json);
		assertEquals("hello", bundle.getString("text"));
		assertEquals(7, bundle.getInt("int"));
		assertEquals(1L << 40, bundle.getLong("long"));
		assertEquals(2.5, bundle.getDouble("double"), 0);
		assertTrue(bundle.getBoolean("bool"));
		assertArrayEquals(bytes, bundle.getByteArray("bytes"));

		JSONObject back = ObjectUtil.bundleToJSONObject(bundle);
		assertEquals(6, back.length());
		assertEquals("hello", back.getString("text"));
		assertEquals(1L << 40, back.getLong("long"));
		// bundleToJSONObject puts the very same byte array object back, not a copy. All six keys
		// come back.
		assertSame(bundle.getByteArray("bytes"), back.get("bytes"));
	}
}
