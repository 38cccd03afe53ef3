/*
 * Collects the token, locale and date format expression functions, each a string-valued function
 * held by its enum constant, into a new list. An expression engine that asks this provider for its
 * function set can then call them by name.
 */
package com.zalralix.lib.client.analytix;

import com.zalralix.expression.providedfunctions.MiFunctionSetProvider;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiCollection;
import com.zalralix.util.typesafe.MiList;

public final class McBusinessObjectsFunctions implements MiFunctionSetProvider {

	@Override
	public MiCollection<MiProvidedFunction<?>> getFunctions() {
		MiList<MiProvidedFunction<?>> functionList = McTypeSafe.createArrayList();
		functionList.add(McBusinessObjectsToken.INSTANCE.getProvidedFunction());
		functionList.add(McBusinessObjectsLocale.LOCALE.getProvidedFunction());
		functionList.add(McBusinessObjectsLocale.DATEFORMAT.getProvidedFunction());
		return functionList;
	}

}
