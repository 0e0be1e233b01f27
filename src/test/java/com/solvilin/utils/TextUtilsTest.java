package com.solvilin.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextUtilsTest {

	@Test
	public void nullBlankAndNullTextAreNullButRealTextIsNot() {
		assertTrue(TextUtils.isNull(null));
		assertTrue(TextUtils.isNull(" \t "));
		assertTrue(TextUtils.isNull(" null "));
		assertFalse(TextUtils.isNull("13800000000"));
	}
}
