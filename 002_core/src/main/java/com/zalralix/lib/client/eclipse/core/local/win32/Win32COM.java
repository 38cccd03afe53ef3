/*
 * Reaches SWT's internal Windows classes COM, OS and STGMEDIUM by name through reflection, so
 * callers need no compile-time link to them. Every method resolves its class, field or method
 * afresh on each call and wraps any failure in an McError. Object parameters must be SWT instances
 * of the expected kind: an STGMEDIUM, or a COM wrapper exposing AddRef and Release.
 */
package com.zalralix.lib.client.eclipse.core.local.win32;

import com.zalralix.util.errorhandling.McError;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
 * Local proxy for selected OLE and WIN functions that works with
 * multiple versions of the SWT library.
 */
public class Win32COM {

	// ---------- COM --------------------

	public static final Class getCOM() {
		try {
			return Class.forName("org.eclipse.swt.internal.ole.win32.COM");
		} catch (ClassNotFoundException e) {
			throw McError.create("Error creating 'COM' object", e);
		}
	}

	// ---------- STGMEDIUM --------------------

	public static void setStgmediumTymed(Object stgmedium, int value) {
		try {
			// tymed tells the callee which medium type to use and which union member will be valid
			// afterward. The value 1 is used for an HGLOBAL medium.
			final Field tymed = stgmedium.getClass().getField("tymed");
			tymed.setInt(stgmedium, value);
		} catch (Exception e) {
			throw McError.create("Error write native 'STGMEDIUM.tymed' field", e);
		}
	}

	public static long getStgmediumUnionField(Object stgmedium) {
		try {
			// Holds the handle for the medium type chosen by tymed, read as a long.
			final Field unionField = stgmedium.getClass().getField("unionField");
			return unionField.getLong(stgmedium);
		} catch (Exception e) {
			throw McError.create("Error read native 'STGMEDIUM.unionField' field", e);
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static Object createStgmedium() {
		try {
			Class clazz = Class.forName("org.eclipse.swt.internal.ole.win32.STGMEDIUM");
			// Uses the public no-argument constructor, giving an empty medium to be filled by
			// GetData.
			Constructor init = clazz.getConstructor();
			return init.newInstance();
		} catch (Exception e) {
			throw McError.create("Error calling native '<STGMEDIUM>' constructor", e);
		}
	}

	// ---------- IDataObject --------------------

	public static int release(Object dataObject) {
		try {
			final Method release = dataObject.getClass().getMethod("Release");
			// Returns the count reported by Release; callers here ignore it.
			return (Integer)release.invoke(dataObject);
		} catch (Exception e) {
			throw McError.create("Error calling native 'IDataObject.AddRef' method", e);
		}
	}

	public static int addRef(Object dataObject) {
		try {
			final Method addRef = dataObject.getClass().getMethod("AddRef");
			return (Integer)addRef.invoke(dataObject);
		} catch (Exception e) {
			throw McError.create("Error calling native 'IDataObject.AddRef' method", e);
		}
	}

	// ---------- OS --------------------

	public static int globalSize(long hMem) {
		try {
			// Long.TYPE matches a primitive long parameter. The result is cast to Integer, so the
			// resolved method must return int.
			final Method globalSize = getOS().getMethod("GlobalSize", new Class[] {Long.TYPE});
			return (Integer)globalSize.invoke(null, hMem);
		} catch (Exception e) {
			throw McError.create("Error calling native 'OS.GlobalSize' method", e);
		}
	}

	public static void globalFree(long hMem) {
		try {
			final Method globalFree = getOS().getMethod("GlobalFree", new Class[] {Long.TYPE});
			globalFree.invoke(null, hMem);
		} catch (Exception e) {
			throw McError.create("Error calling native 'OS.GlobalFree' method", e);
		}
	}

	//---------- helpers ----------

	private static final Class getOS() throws ClassNotFoundException {
		// The checked exception is left to the callers, which catch it and wrap it in an McError.
		return Class.forName("org.eclipse.swt.internal.win32.OS");
	}

}
