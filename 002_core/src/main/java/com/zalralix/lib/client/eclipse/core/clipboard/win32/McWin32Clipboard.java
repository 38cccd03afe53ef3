/*
 * Measures, in bytes, the Windows clipboard content that an SWT Transfer can read, by reaching
 * SWT's internal OLE classes through reflection. getWin32ClipboardSize gets the clipboard's
 * IDataObject pointer and walks the transfer's supported TransferData entries in order. For the
 * first format the clipboard reports as available, it requests an HGLOBAL medium, reads the
 * handle's size and frees it. The result is -1 when the clipboard cannot be opened, when no
 * supported format is offered, or when GetData fails. Each reflective helper wraps any failure in
 * an McError, so access problems surface as a thrown error rather than as -1.
 */
package com.zalralix.lib.client.eclipse.core.clipboard.win32;

import com.zalralix.lib.client.eclipse.core.clipboard.base.McAbstractPlatformClipboard;
import com.zalralix.lib.client.eclipse.core.local.win32.Win32COM;
import com.zalralix.util.errorhandling.McError;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "EXS_EXCEPTION_SOFTENING_NO_CONSTRAINTS", justification = "If we got any exception here we have clipboard access failure")
public final class McWin32Clipboard extends McAbstractPlatformClipboard {

	@Override
	public int getClipboardSize(Object transfer) {
		// Delegates to the static form so the same measurement is available without an instance.
		return getWin32ClipboardSize(transfer);
	}

	public static int getWin32ClipboardSize(Object transfer) {
		// One-element array used as an out-parameter: OleGetClipboard writes the clipboard's
		// IDataObject pointer into ppv[0].
		long[] ppv = new long[1];
		// 0 is S_OK
		if (oleGetClipboard(ppv) != 0) {
			return -1;
		}
		// The wrapper made here is released in the finally block on every path that follows,
		// including the early returns inside the loop.
		Object dataObject = createIDataObject(ppv[0]);
		try {
			// Only the first type that QueryGetData accepts (returns 0) is measured; later types
			// are never examined. An empty array falls through to -1.
			final Object[] transferSupportedTypes = getTransferSupportedTypes(transfer);
			for (Object transferData : transferSupportedTypes) {
				if (queryGetData(dataObject, transferData) == 0) {
					// Storing the clipboard pointer in the TransferData lets
					// createIDataObject(transferData) build a second wrapper over the same COM
					// object.
					setTransferDataAddress(transferData, ppv[0]);
					Object data = createIDataObject(transferData);
					// The AddRef here is paired with the Release after GetData, so this wrapper
					// holds its own reference for the duration of the call.
					Win32COM.addRef(data);
					Object formatetc = getTransferDataFormatetc(transferData);
					Object stgmedium = Win32COM.createStgmedium();
					// 1 is TYMED_HGLOBAL
					Win32COM.setStgmediumTymed(stgmedium, 1);
					// GetData's HRESULT is kept in the TransferData's result field and read back
					// below. A nonzero value returns -1 without trying the remaining types.
					setTransferDataResult(transferData, getData(data, formatetc, stgmedium));
					Win32COM.release(data);
					if (getTransferDataResult(transferData) != 0) {
						return -1;
					}
					// Because tymed was set to TYMED_HGLOBAL, the union field holds the global
					// memory handle.
					final long globalMemory = Win32COM.getStgmediumUnionField(stgmedium);
					// GlobalSize reports the allocation size of the handle in bytes. The medium's memory
					// is the caller's to free.
					final int size = Win32COM.globalSize(globalMemory);
					Win32COM.globalFree(globalMemory);
					return size;
				}
			}
		} finally {
			Win32COM.release(dataObject);
		}
		return -1;
	}

	//---------- COM helpers ----------

	private static int oleGetClipboard(long[] ppv) {
		try {
			// OleGetClipboard is static, so it is invoked with a null receiver.
			final Method oleGetClipboard = Win32COM.getCOM().getMethod("OleGetClipboard", long[].class);
			return (Integer)oleGetClipboard.invoke(null, new Object[] {ppv});
		} catch (Exception e) {
			throw McError.create("Error calling native 'COM.OleGetClipboard' method", e);
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static Object createIDataObject(long address) {
		try {
			Class clazz = Class.forName("org.eclipse.swt.internal.ole.win32.IDataObject");
			// Long.TYPE selects the constructor that takes a primitive long. The boxed address is
			// unboxed by reflection.
			Constructor init = clazz.getConstructor(new Class[] {Long.TYPE});
			return init.newInstance(new Object[] {address});
		} catch (Exception e) {
			throw McError.create("Error calling native '<IDataObject>' constructor", e);
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static Object createIDataObject(Object transferData) {
		try {
			// Reads the pointer stored earlier by setTransferDataAddress. The wrapper therefore
			// refers to the clipboard object only after that call.
			long address = getTransferDataAddress(transferData);
			Class clazz = Class.forName("org.eclipse.swt.internal.ole.win32.IDataObject");
			Constructor init = clazz.getConstructor(new Class[] {Long.TYPE});
			return init.newInstance(new Object[] {address});
		} catch (Exception e) {
			throw McError.create("Error calling native '<IDataObject>' constructor", e);
		}
	}

	private static Object[] getTransferSupportedTypes(Object transfer) {
		try {
			// Reflection resolves the method on the transfer's runtime class. The returned
			// TransferData array is handled as Object[].
			final Method supportedTypes = transfer.getClass().getMethod("getSupportedTypes");
			return (Object[])supportedTypes.invoke(transfer);
		} catch (Exception e) {
			throw McError.create("Error calling native 'Transfer.getSupportedTypes' method", e);
		}
	}

	// ---------- transferData access ----------

	private static int getTransferDataResult(Object transferData) {
		try {
			final Field result = transferData.getClass().getField("result");
			return result.getInt(transferData);
		} catch (Exception e) {
			throw McError.create("Error read native 'TransferData.pIDataObject' field", e);
		}
	}

	private static void setTransferDataResult(Object transferData, int value) {
		try {
			final Field result = transferData.getClass().getField("result");
			result.setInt(transferData, value);
		} catch (Exception e) {
			throw McError.create("Error write native 'TransferData.pIDataObject' field", e);
		}
	}

	private static int queryGetData(Object dataObject, Object transferData) {
		try {
			final Object formatetc = getTransferDataFormatetc(transferData);
			// The parameter type comes from the runtime class of formatetc, so lookup finds the
			// overload declared for that exact class.
			final Method queryGetData = dataObject.getClass().getMethod("QueryGetData", formatetc.getClass());
			return (Integer)queryGetData.invoke(dataObject, formatetc);
		} catch (Exception e) {
			throw McError.create("Error calling native 'IDataObject.QueryGetData' method", e);
		}
	}

	private static int getData(Object dataObject, Object formatetc, Object stgmedium) {
		try {
			final Method getData =
					dataObject.getClass().getMethod("GetData", new Class[] {formatetc.getClass(), stgmedium.getClass()});
			return (Integer)getData.invoke(dataObject, formatetc, stgmedium);
		} catch (Exception e) {
			throw McError.create("Error calling native 'IDataObject.GetData' method", e);
		}
	}

	private static Object getTransferDataFormatetc(Object transferData) {
		try {
			// Returns the FORMATETC object held by the TransferData. Both the availability check
			// and GetData use it.
			final Field formatetc = transferData.getClass().getField("formatetc");
			return formatetc.get(transferData);
		} catch (Exception e) {
			throw McError.create("Error read native 'TransferData.pIDataObject' field", e);
		}
	}

	// ---------- pIDataObject (address) access ----------

	private static long getTransferDataAddress(Object transferData) {
		try {
			final Field pIDataObject = transferData.getClass().getField("pIDataObject");
			return pIDataObject.getLong(transferData);
		} catch (Exception e) {
			throw McError.create("Error read native 'TransferData.pIDataObject' field", e);
		}
	}

	private static void setTransferDataAddress(Object transferData, long address) {
		try {
			final Field pIDataObject = transferData.getClass().getField("pIDataObject");
			// Overwrites the TransferData's pointer field in place, so the change is visible to
			// every later reflective read of the same object.
			pIDataObject.setLong(transferData, address);
		} catch (Exception e) {
			throw McError.create("Error write native 'TransferData.pIDataObject' field", e);
		}
	}

}
