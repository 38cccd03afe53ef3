/*
 * Supplies the expression engine's function set for this module: a fresh list holding only the
 * token function taken from the singleton enum.
 */
package com.zalralix.lib.client.peopleplanner;

import com.zalralix.expression.providedfunctions.MiFunctionSetProvider;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiCollection;
import com.zalralix.util.typesafe.MiList;

public class McPeoplePlannerFunctions implements MiFunctionSetProvider {

	@Override
	public MiCollection<MiProvidedFunction<?>> getFunctions() {
		MiList<MiProvidedFunction<?>> functionList = McTypeSafe.createArrayList();

		// Each call builds a new list but adds the same shared function object.
		functionList.add(McPeoplePlannerToken.INSTANCE.getProvidedFunction());

		return functionList;
	}

}
