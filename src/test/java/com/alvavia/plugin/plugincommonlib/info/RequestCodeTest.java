/*
 * Checks the request-code constants by reflection. Within ActivityRequest and within
 * PermissionRequest, no code may appear twice. Every alias in RequestCodeInfo.activity_request
 * must be an ActivityRequest code. A permission_request alias must be either a PermissionRequest
 * code or one of 4000–4002, and those three must not clash with PermissionRequest.
 */
package com.alvavia.plugin.plugincommonlib.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RequestCodeTest {

	private static List<Integer> codes(Class<?> type) throws IllegalAccessException {
		List<Integer> codes = new ArrayList<>();
		for (Field field : type.getFields()) {
			// getInt(null) reads a static field. Every public field of the class must therefore be
			// a static value readable as an int, or the test throws.
			codes.add(field.getInt(null));
		}
		return codes;
	}

	@Test
	public void codesAreUniqueAndAliasesNameExistingCodes() throws Exception {
		List<Integer> activity = codes(ActivityRequest.class);
		List<Integer> permission = codes(PermissionRequest.class);
		assertTrue(activity.size() > 2 && permission.size() > 2);
		assertTrue("a code repeats in ActivityRequest", new HashSet<>(activity).size() == activity.size());
		assertTrue("a code repeats in PermissionRequest", new HashSet<>(permission).size() == permission.size());

		assertTrue(activity.containsAll(codes(RequestCodeInfo.activity_request.class)));
		Set<Integer> own = Set.of(4000, 4001, 4002);
		for (int code : codes(RequestCodeInfo.permission_request.class)) {
			assertTrue("unknown alias " + code, own.contains(code) || permission.contains(code));
		}
		for (int code : own) {
			assertFalse(permission.contains(code));
		}
	}
}
