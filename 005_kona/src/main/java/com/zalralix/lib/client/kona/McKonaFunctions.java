/*
 * Supplies the expression engine with a function set holding only the getToken function. Each call
 * to getFunctions builds a new list around the function held by the single McKonaToken constant.
 */
package com.zalralix.lib.client.kona;

import com.zalralix.expression.providedfunctions.MiFunctionSetProvider;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiCollection;
import com.zalralix.util.typesafe.MiList;

public class McKonaFunctions implements MiFunctionSetProvider {

	@Override
	public MiCollection<MiProvidedFunction<?>> getFunctions() {
		MiList<MiProvidedFunction<?>> functionList = McTypeSafe.createArrayList();
		functionList.add(McKonaToken.INSTANCE.getProvidedFunction());
		return functionList;
	}
}
