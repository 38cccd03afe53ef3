/*
 * Static helpers that read and edit a JAXB-bound MDSL container model. They parse
 * separator-delimited attribute strings into keys and resolve a pane's fields and foreign keys,
 * expanding named groups from the container's define block. They also map pane objects to pane
 * types and names, and read or rebuild a pane's action entries. Field and foreign-key resolution
 * follow the same path: build a name-to-list map from the define entries in document order, then
 * expand the pane's own element recursively. Any reference found in that map is inlined. The move
 * and create setters keep the other current variants, clear the variant list and re-add everything
 * in a fixed order.
 */
package com.zalralix.lib.parser.mdsl;

import com.zalralix.api.data.type.McAmountDataType;
import com.zalralix.api.data.type.McBooleanDataType;
import com.zalralix.api.data.type.McDateDataType;
import com.zalralix.api.data.type.McIntegerDataType;
import com.zalralix.api.data.type.McPopupDataType;
import com.zalralix.api.data.type.McRealDataType;
import com.zalralix.api.data.type.McStringDataType;
import com.zalralix.api.data.type.McTimeDataType;
import com.zalralix.api.data.type.MiDataType;
import com.zalralix.api.utils.container.McContainerName;
import com.zalralix.api.utils.container.McContainerPaneName;
import com.zalralix.api.utils.container.McPaneName;
import com.zalralix.api.utils.container.MePaneType;
import com.zalralix.api.utils.container.MiContainerName;
import com.zalralix.api.utils.container.MiContainerPaneName;
import com.zalralix.api.utils.container.MiPaneName;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;
import com.zalralix.util.typesafe.MiMap;
import com.zalralix.util.typesafe.MiSet;

import java.util.List;
import java.util.regex.Pattern;

import jaxb.mdsl.structure.XAction;
import jaxb.mdsl.structure.XActionsBase;
import jaxb.mdsl.structure.XAdd;
import jaxb.mdsl.structure.XAddInsertCrud;
import jaxb.mdsl.structure.XBaseField;
import jaxb.mdsl.structure.XBaseFilter;
import jaxb.mdsl.structure.XBasePane;
import jaxb.mdsl.structure.XCard;
import jaxb.mdsl.structure.XCardActions;
import jaxb.mdsl.structure.XCommonField;
import jaxb.mdsl.structure.XCommonForeignKeys;
import jaxb.mdsl.structure.XContainer;
import jaxb.mdsl.structure.XContainerKey;
import jaxb.mdsl.structure.XContainerKeyField;
import jaxb.mdsl.structure.XCreateBase;
import jaxb.mdsl.structure.XCrud;
import jaxb.mdsl.structure.XDefine;
import jaxb.mdsl.structure.XDefineFields;
import jaxb.mdsl.structure.XDefineForeignKeys;
import jaxb.mdsl.structure.XDown;
import jaxb.mdsl.structure.XField;
import jaxb.mdsl.structure.XFields;
import jaxb.mdsl.structure.XFilter;
import jaxb.mdsl.structure.XForeignKeys;
import jaxb.mdsl.structure.XIndent;
import jaxb.mdsl.structure.XInsert;
import jaxb.mdsl.structure.XMove;
import jaxb.mdsl.structure.XMoveBase;
import jaxb.mdsl.structure.XMoveCrud;
import jaxb.mdsl.structure.XOutdent;
import jaxb.mdsl.structure.XPopup;
import jaxb.mdsl.structure.XPrint;
import jaxb.mdsl.structure.XPrintThis;
import jaxb.mdsl.structure.XRead;
import jaxb.mdsl.structure.XReferenceKey;
import jaxb.mdsl.structure.XReferenceKeyStatic;
import jaxb.mdsl.structure.XTable;
import jaxb.mdsl.structure.XTableActions;
import jaxb.mdsl.structure.XUp;
import jaxb.mdsl.structure.XePaneType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class McMdslUtils {
	private static final Logger logger = LoggerFactory.getLogger(McMdslUtils.class);

	/**
	 * An identifier is one letter or underscore followed by any letters, digits or underscores.
	 * For example "_a1" matches and "1a" does not.
	 */
	private static final Pattern ID = Pattern.compile("^[_a-zA-Z]{1}[_a-zA-Z0-9]*$");
	/**
	 * Allows any number of colon-terminated prefixes before a plain identifier. Each prefix needs
	 * at least two characters because of the "+". For example "ns:name" matches, but "a:name" does
	 * not.
	 */
	private static final Pattern NS_ID = Pattern.compile("^([_a-zA-Z]{1}[_a-zA-Z0-9]+:)*[_a-zA-Z]{1}[_a-zA-Z0-9]*$");

	private McMdslUtils() {}

	/**
	 * Only a single space counts as a separator here; commas and semicolons have already been
	 * turned into spaces by normalize.
	 */
	private static int getSeparatorIndex(String str) {
		return str.indexOf(' ');
	}

	/**
	 * A null id yields false rather than an exception, and an empty string fails because the
	 * pattern requires a first character.
	 */
	public static final boolean isValidId(String id) {
		if (id != null && ID.matcher(id).matches()) {
			return true;
		} else {
			return false;
		}
	}

	public static final boolean isValidNamespacedId(String id) {
		if (id != null && NS_ID.matcher(id).matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Joins with "; " so the result can be parsed again by getAttrList. For example ("a; b", "c")
	 * gives "a; b; c", and a null or empty list gives just the element.
	 */
	public static String addToAttrList(String orgList, String element) {
		String list;
		if (orgList == null || orgList.isEmpty()) {
			list = element;
		} else {
			list = orgList + "; " + element;
		}
		return  list;
	}

	private static String normalize(String s) {
		// Only a comma or semicolon followed by a space is rewritten. For example "a, b;c" becomes
		// "a b;c", so "b;c" remains one token.
		return s.replaceAll("[,;] ", " ");
	}

	/**
	 * Skips blank pieces, so an empty or all-space attribute adds no key.
	 */
	private static void addToList(MiList<MiKey> references, String ref) {
		String trimmedRef = ref.trim();
		if (!trimmedRef.isEmpty()) {
			references.add(McKey.key(trimmedRef));
		}
	}

	/**
	 * Cuts off one token per loop iteration and trims the remainder, so runs of spaces do not
	 * create empty entries. Trace for "x, y z": normalize gives "x y z", which yields "x", then
	 * "y", then the final "z". Order and duplicates are kept. The input must not be null.
	 */
	private static MiList<MiKey> getList(String attrList) {
		String aList = normalize(attrList).trim();
		MiList<MiKey> list = McTypeSafe.createArrayList();
		int separatorIndex = getSeparatorIndex(aList);
		while (separatorIndex >= 0) {
			String reference = aList.substring(0, separatorIndex);
			aList = aList.substring(separatorIndex + 1).trim();
			separatorIndex = getSeparatorIndex(aList);

			addToList(list, reference);
		}
		addToList(list, aList);
		return list;
	}

	/**
	 * A null attribute yields an empty list instead of failing inside getList.
	 */
	public static MiList<MiKey> getAttrList(String refs) {
		if (refs == null) {
			return McTypeSafe.createArrayList();
		} else {
			return getList(refs);
		}
	}

	/**
	 * Builds one container name per alias key, in the order the aliases are written.
	 */
	private static MiList<MiContainerName> getAliasContainerList(XContainer xContainer) {
		MiList<MiKey> aliasList = getAliasList(xContainer);
		MiList<MiContainerName> containerNames = McTypeSafe.createArrayList();
		for (MiKey attr : aliasList) {
			containerNames.add(McContainerName.create(attr));
		}

		return containerNames;
	}

	public static MiList<MiKey> getAliasList(XContainer xContainer) {
		return getAttrList(getAliases(xContainer));
	}

	public static String getAliases(XContainer xContainer) {
		return xContainer.getAliases();
	}


	public static MiList<MiKey> getReferences(XField xField) {
		String references = xField.getReferences();
		return getAttrList(references);
	}

	/**
	 * The container's own name goes first, at index 0, only when requested and only when the
	 * container actually has a name.
	 */
	public static MiList<MiContainerName> getAliasContainerList(XContainer xContainer, boolean includeContainer) {
		MiList<MiContainerName> aliasList = getAliasContainerList(xContainer);
		MiContainerName containerName = getContainerName(xContainer);
		if (includeContainer && containerName.isDefined()) {
			aliasList.add(0, containerName);
		}

		return aliasList;
	}

	/**
	 * With an explicit key block, each key field contributes its name, or its ref when the name is
	 * null; duplicates collapse in the set. Otherwise the first pane present among card, filter
	 * and table decides, and a popup is not consulted. With no key block and none of those panes,
	 * the result is empty.
	 */
	public static MiSet<MiKey> getContainerKeyFieldNames(XContainer xContainer) {
		XContainerKey xContainerKey = xContainer.getKey();
		MiSet<MiKey> names = McTypeSafe.createHashSet();
		if (xContainerKey != null) {
			for (XContainerKeyField xContainerField : xContainerKey.getField()) {
				MiKey name;
				if (xContainerField.getName() != null) {
					name = McKey.key(xContainerField.getName());
				} else {
					name = McKey.key(xContainerField.getRef());
				}
				names.add(name);
			}
		} else {
			// Without an explicit key, the key fields of the card, filter or table pane are used
			XBasePane definingPane = null;
			if (xContainer.getCard() != null) {
				definingPane = xContainer.getCard();
			} else if (xContainer.getFilter() != null) {
				definingPane = xContainer.getFilter();
			} else if (xContainer.getTable() != null) {
				definingPane = xContainer.getTable();
			}

			if (definingPane != null) {
				return getKeyFieldNames(xContainer, definingPane);
			}
		}

		return names;
	}

	/**
	 * Resolves the pane's complete field list, including fields pulled in from define groups, and
	 * keeps the names of the fields flagged as key.
	 */
	public static MiSet<MiKey> getKeyFieldNames(XContainer xContainer, XBasePane xPane) {
		MiSet<MiKey> names = McTypeSafe.createHashSet();
		for (XField xField : getFields(xPane, xContainer.getDefine())) {
			if (xField.isKey()) {
				names.add(McKey.key(xField.getName()));
			}
		}

		return names;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("McMdslUtil: ").append(super.toString());
		return sb.toString();
	}

	/**
	 * Returns a new list holding the group's fields. A missing or undefined ref, or a name not yet
	 * in the map, yields an empty list rather than an error.
	 */
	private static MiList<XField> getFields(String ref, MiMap<MiKey, MiList<XField>> fieldsMap) {
		MiList<XField> xFieldList = McTypeSafe.createArrayList();
		MiKey fieldsKey = McKey.key(ref);
		if (fieldsKey.isDefined() && fieldsMap.containsKeyTS(fieldsKey)) {
			xFieldList.addAll(fieldsMap.getTS(fieldsKey));
		}
		return xFieldList;
	}

	/**
	 * For a fields element, the referenced group's fields come first, followed by the element's
	 * own nested entries, which are expanded recursively. A single field is returned as is and
	 * null yields an empty list. Any other subclass throws.
	 */
	private static MiList<XField> getFields(XCommonField xCommonField, MiMap<MiKey, MiList<XField>> fieldsMap) {
		MiList<XField> xFieldList = McTypeSafe.createArrayList();
		if (xCommonField instanceof XFields) {
			XFields xFieldRef = (XFields) xCommonField;
			String ref = xFieldRef.getRef();
			MiList<XField> xFields = getFields(ref, fieldsMap);
			xFieldList.addAll(xFields);

			List<XCommonField> xPaneFieldDefs = xFieldRef.getFieldOrFields();
			MiList<XField> xPaneFieldList = getFieldSubList(xPaneFieldDefs, fieldsMap);
			xFieldList.addAll(xPaneFieldList);
		} else if (xCommonField instanceof XField) {
			XField xField = (XField) xCommonField;
			xFieldList.add(xField);
		} else if (xCommonField != null) {
			throw McError.create("Wrong field class");
		}
		return xFieldList;
	}

	/**
	 * Concatenates the expansions of each entry in order, so the field order follows the document.
	 */
	private static MiList<XField> getFieldSubList(List<XCommonField> xCommonFields, MiMap<MiKey, MiList<XField>> fieldsMap) {
		MiList<XField> xFieldList = McTypeSafe.createArrayList();
		for (XCommonField xFieldDef : xCommonFields) {
			MiList<XField> xFields = getFields(xFieldDef, fieldsMap);
			xFieldList.addAll(xFields);
		}
		return xFieldList;
	}


	/**
	 * Groups are resolved in document order against the map built so far. A group can therefore
	 * inline only groups defined before it; a reference to a later group resolves to nothing.
	 */
	private static MiMap<MiKey, MiList<XField>> getFieldsMap(XDefine xDefine) {
		MiMap<MiKey, MiList<XField>> fieldsMap = McTypeSafe.createHashMap();
		if (xDefine != null) {
			MiList<XDefineFields> xDefineFieldsList = McTypeSafe.convertList(xDefine.getFields());
			for (XDefineFields xDefineFields : xDefineFieldsList) {
				MiList<XCommonField> xDefineFieldsTS = McTypeSafe.convertList(xDefineFields.getFieldOrFields());
				MiList<XField> xDefineFieldList = getFieldSubList(xDefineFieldsTS, fieldsMap);
				MiKey fieldsKey = McKey.key(xDefineFields.getName());
				fieldsMap.put(fieldsKey, xDefineFieldList);
			}
		}
		return fieldsMap;
	}

	/**
	 * Rebuilds the group map on every call. A null pane gives an empty list, and a null define
	 * makes every group reference resolve to nothing.
	 */
	public static MiList<XField> getFields(XBasePane xBasePane, XDefine xDefine) {
		MiMap<MiKey, MiList<XField>> fieldsMap = getFieldsMap(xDefine);
		MiList<XField> xFieldList = McTypeSafe.createArrayList();
		if (xBasePane != null) {
			XFields xPaneFields = xBasePane.getFields();
			MiList<XField> xFields = getFields(xPaneFields, fieldsMap);
			xFieldList.addAll(xFields);
		}
		return xFieldList;
	}

	/**
	 * Foreign-key counterpart of the ref lookup for fields: an unknown or undefined ref gives an
	 * empty list.
	 */
	private static MiList<XReferenceKey> getForeignKeys(String ref, MiMap<MiKey, MiList<XReferenceKey>> foreignKeyMap) {
		MiList<XReferenceKey> xForeignKeyList = McTypeSafe.createArrayList();
		MiKey foreignKeysKey = McKey.key(ref);
		if (foreignKeysKey.isDefined() && foreignKeyMap.containsKeyTS(foreignKeysKey)) {
			xForeignKeyList.addAll(foreignKeyMap.getTS(foreignKeysKey));
		}
		return xForeignKeyList;
	}

	/**
	 * Expands a foreign-keys element as its referenced group followed by its own nested entries. A
	 * reference key is returned as is, null gives an empty list, and any other subclass throws.
	 */
	private static MiList<XReferenceKey> getForeignKeys(XCommonForeignKeys xCommonForeignKey, MiMap<MiKey, MiList<XReferenceKey>> foreignKeyMap) {
		MiList<XReferenceKey> xForeignKeyList = McTypeSafe.createArrayList();
		if (xCommonForeignKey instanceof XForeignKeys) {
			XForeignKeys xForeignKeyRef = (XForeignKeys) xCommonForeignKey;
			String ref = xForeignKeyRef.getRef();
			MiList<XReferenceKey> xForeignKeys = getForeignKeys(ref, foreignKeyMap);
			xForeignKeyList.addAll(xForeignKeys);

			List<XCommonForeignKeys> xPaneForeignKeyDefs = xForeignKeyRef.getForeignKeySwitchOrForeignKeyOrSearchKey();
			MiList<XReferenceKey> xPaneForeignKeyList = getForeignKeySubList(xPaneForeignKeyDefs, foreignKeyMap);
			xForeignKeyList.addAll(xPaneForeignKeyList);
		} else if (xCommonForeignKey instanceof XReferenceKey) {
			XReferenceKey xForeignKey = (XReferenceKey) xCommonForeignKey;
			xForeignKeyList.add(xForeignKey);
		} else if (xCommonForeignKey != null) {
			throw McError.create("Wrong foreign-key class");
		}
		return xForeignKeyList;
	}

	/**
	 * Concatenates the expanded entries in document order.
	 */
	private static MiList<XReferenceKey> getForeignKeySubList(List<XCommonForeignKeys> xCommonForeignKeys, MiMap<MiKey, MiList<XReferenceKey>> foreignKeysMap) {
		MiList<XReferenceKey> xForeignKeyList = McTypeSafe.createArrayList();
		for (XCommonForeignKeys xForeignKeyDef : xCommonForeignKeys) {
			MiList<XReferenceKey> xForeignKeys = getForeignKeys(xForeignKeyDef, foreignKeysMap);
			xForeignKeyList.addAll(xForeignKeys);
		}
		return xForeignKeyList;
	}

	/**
	 * As with field groups, each foreign-key group can only inline groups declared earlier in the
	 * define block.
	 */
	private static MiMap<MiKey, MiList<XReferenceKey>> getForeignKeysMap(XDefine xDefine) {
		MiMap<MiKey, MiList<XReferenceKey>> foreignKeysMap = McTypeSafe.createHashMap();
		if (xDefine != null) {
			MiList<XDefineForeignKeys> xDefineForeignKeysList = McTypeSafe.convertList(xDefine.getForeignKeys());
			for (XDefineForeignKeys xDefineForeignKeys : xDefineForeignKeysList) {
				MiList<XCommonForeignKeys> xDefineForeignKeysTS = McTypeSafe.convertList(xDefineForeignKeys.getForeignKeySwitchOrForeignKeyOrSearchKey());
				MiList<XReferenceKey> xDefineForeignKeyList = getForeignKeySubList(xDefineForeignKeysTS, foreignKeysMap);
				MiKey foreignKeysKey = McKey.key(xDefineForeignKeys.getName());
				foreignKeysMap.put(foreignKeysKey, xDefineForeignKeyList);
			}
		}
		return foreignKeysMap;
	}

	/**
	 * Resolves the pane's foreign keys, including inlined define groups. A null pane gives an
	 * empty list.
	 */
	public static MiList<XReferenceKey> getForeignKeys(XBasePane xBasePane, XDefine xDefine) {
		MiMap<MiKey, MiList<XReferenceKey>> foreignKeysMap = getForeignKeysMap(xDefine);
		MiList<XReferenceKey> xForeignKeyList = McTypeSafe.createArrayList();
		if (xBasePane != null) {
			XForeignKeys xPaneForeignKeys = xBasePane.getForeignKeys();
			MiList<XReferenceKey> xForeignKeys = getForeignKeys(xPaneForeignKeys, foreignKeysMap);
			xForeignKeyList.addAll(xForeignKeys);
		}
		return xForeignKeyList;
	}

	/**
	 * Uses the same resolution as getForeignKeys and then keeps only the entries that are static
	 * reference keys, preserving their order.
	 */
	public static MiList<XReferenceKeyStatic> getStaticForeignKeys(XBasePane xBasePane, XDefine xDefine) {
		MiMap<MiKey, MiList<XReferenceKey>> foreignKeysMap = getForeignKeysMap(xDefine);
		MiList<XReferenceKeyStatic> xForeignKeyList = McTypeSafe.createArrayList();
		if (xBasePane != null) {
			XForeignKeys xPaneForeignKeys = xBasePane.getForeignKeys();
			MiList<XReferenceKey> xForeignKeys = getForeignKeys(xPaneForeignKeys, foreignKeysMap);
			for (XReferenceKey xReferenceKey : xForeignKeys) {
				if (xReferenceKey instanceof XReferenceKeyStatic) {
					xForeignKeyList.add((XReferenceKeyStatic) xReferenceKey);
				}
			}
		}
		return xForeignKeyList;
	}

	/**
	 * Checks card, table, filter and popup in that order. Null and any other pane class throw
	 * instead of returning a default.
	 */
	public static XePaneType getPaneType(XBasePane xPane) {
		if (xPane != null) {
			if (xPane instanceof XCard) {
				return XePaneType.CARD;
			} else if (xPane instanceof XTable) {
				return XePaneType.TABLE;
			} else if (xPane instanceof XFilter) {
				return XePaneType.FILTER;
			} else if (xPane instanceof XPopup) {
				return XePaneType.POPUP;
			}
			throw McError.create("Unknown pane-type: '" + xPane + "'");
		}
		throw McError.create("No pane defined");
	}

	/**
	 * Reports each pane slot that is filled, so the set can hold both FILTER and POPUP.
	 */
	public static MiSet<XePaneType> getPaneTypes(XContainer xContainer) {
		MiSet<XePaneType> paneSet = McTypeSafe.createHashSet();
		if (xContainer.getFilter() != null) {
			paneSet.add(XePaneType.FILTER);
		}
		if (xContainer.getPopup() != null) {
			paneSet.add(XePaneType.POPUP);
		}
		if (xContainer.getCard() != null) {
			paneSet.add(XePaneType.CARD);
		}
		if (xContainer.getTable() != null) {
			paneSet.add(XePaneType.TABLE);
		}
		return paneSet;
	}

	/**
	 * Popup and filter both map to MePaneType.FILTER, so the two pane kinds share one pane name
	 * type.
	 */
	private static MePaneType getPaneType(XePaneType xPaneType) {
		switch (xPaneType) {
			case FILTER:
			case POPUP:
				return MePaneType.FILTER;
			case CARD:
				return MePaneType.CARD;
			case TABLE:
				return MePaneType.TABLE;
		}
		throw McError.create("Unknown panetype: '" + xPaneType + "'");
	}

	/**
	 * The name stays undefined when the pane has no name. A null pane still reaches getPaneType,
	 * which throws.
	 */
	public static MiPaneName getPaneName(XBasePane xPane) {
		MiKey name = McKey.undefined();
		if (xPane != null) {
			String xName = xPane.getName();
			if (xName != null) {
				name = McKey.key(xName);
			}
		}
		MePaneType paneType = getPaneType(getPaneType(xPane));
		return McPaneName.create(name, paneType);
	}

	/**
	 * A null container or a missing name gives the undefined container name instead of null.
	 */
	public static MiContainerName getContainerName(XContainer xContainer) {
		if (xContainer != null) {
			String xName = xContainer.getName();
			if (xName != null) {
				return McContainerName.create(xName);
			}
		}
		return McContainerName.undefined();
	}

	/**
	 * An empty pane option yields the undefined combined name. Otherwise the container part may
	 * still be undefined when the container has no name.
	 */
	public static MiContainerPaneName createContainerPaneName(XContainer xContainer, MiOpt<? extends XBasePane> pane) {
		if (pane.isNone()) {
			return McContainerPaneName.undefined();
		}
		XBasePane xPane = pane.get();
		MiContainerName containerName = getContainerName(xContainer);
		MiPaneName paneName = getPaneName(xPane);
		return McContainerPaneName.create(containerName, paneName);
	}

	/**
	 * For FILTER, the popup takes precedence over the filter, which is the reverse of getFilter.
	 * The returned pane is null when that slot is empty.
	 */
	public static XBasePane getPane(XContainer xContainer, MiPaneName paneName) {
		switch (paneName.getPaneType()) {
			case FILTER:
				XPopup xPopup = xContainer.getPopup();
				if (xPopup != null) {
					return xPopup;
				} else {
					return xContainer.getFilter();
				}
			case CARD:
				return xContainer.getCard();
			case TABLE:
				return xContainer.getTable();
		}
		throw McError.create("Cannot create default environment for " + paneName);
	}

	/**
	 * Selects the pane from the pane name's type and resolves its fields against the container's
	 * define block.
	 */
	public static MiList<XField> getFields(XContainer xContainer, MiPaneName paneName) {
		XBasePane xPane = getPane(xContainer, paneName);
		XDefine xDefine = xContainer.getDefine();
		return getFields(xPane, xDefine);
	}

	public static MiList<XField> getFields(XContainer xContainer, XBasePane xPane) {
		XDefine xDefine = xContainer.getDefine();
		return getFields(xPane, xDefine);
	}

	/**
	 * Keeps only fields marked persist, in their original order.
	 */
	public static MiList<XField> filterPersistedFields(MiList<XField> fields) {
		MiList<XField> persistedFields = McTypeSafe.createArrayList();
		for (XField field : fields) {
			if (field.isPersist()) {
				persistedFields.add(field);
			}
		}
		return persistedFields;
	}

	/**
	 * Uses no maximum length, which matters only for string fields.
	 */
	public static MiDataType getFieldType(XField xField) {
		return getFieldType(xField, McOpt.<Integer> none());
	}

	/**
	 * The maximum length is used only for STRING. ENUM becomes a popup type keyed by the field's
	 * subtype, and any type not listed throws.
	 */
	public static MiDataType getFieldType(XField xField, MiOpt<Integer> maximumLength) {
		switch (xField.getType()) {
			case BOOLEAN:
				return McBooleanDataType.get();
			case INTEGER:
				return McIntegerDataType.get();
			case REAL:
				return McRealDataType.get();
			case AMOUNT:
				return McAmountDataType.get();
			case STRING:
				return McStringDataType.get(maximumLength);
			case DATE:
				return McDateDataType.get();
			case TIME:
				return McTimeDataType.get();
			case ENUM:
				return McPopupDataType.get(McKey.key(xField.getSubType()));
		}
		throw McError.create("The type: \"" + xField.getType() + "\" could not be converted to a known data type.");
	}

	/**
	 * The filter takes precedence over the popup here, unlike getPane(XContainer, MiPaneName).
	 */
	public static MiOpt<XBaseFilter> getFilter(XContainer xContainer) {
		if (xContainer.getFilter() != null) {
			return McOpt.opt(xContainer.getFilter());
		}
		if (xContainer.getPopup() != null) {
			return McOpt.opt(xContainer.getPopup());
		}
		return McOpt.none();
	}

	public static MiOpt<XCard> getCard(XContainer xContainer) {
		XCard xCard = xContainer.getCard();
		if (xCard != null) {
			return McOpt.opt(xCard);
		}
		return McOpt.none();
	}

	public static MiOpt<XTable> getTable(XContainer xContainer) {
		XTable xTable = xContainer.getTable();
		if (xTable != null) {
			return McOpt.opt(xTable);
		}
		return McOpt.none();
	}

	/**
	 * Re-resolves the pane's full field list on each call and matches names with isLike.
	 */
	public static boolean hasField(XContainer xContainer, XBasePane xPane, MiKey fieldName) {
		for (XField xField : getFields(xContainer, xPane)) {
			if (fieldName.isLike(xField.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The pane must already have an actions block, since getActions reads it without a null check;
	 * ensureActionsBlock provides one.
	 */
	public static boolean hasAction(XBasePane xPane, MiKey fieldName) {
		for (XAction xAction : getActions(xPane)) {
			if (fieldName.isLike(xAction.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a new list of the named actions.
	 */
	public static MiList<XAction> getActions(XBasePane xPane) {
		return McTypeSafe.createArrayList(xPane.getActions().getAction());
	}

	/**
	 * A null container gives none. FILTER may return the popup through getFilter, and the result
	 * is re-wrapped to widen the option's element type.
	 */
	public static MiOpt<XBasePane> getPane(XContainer xContainer, MePaneType paneType) {
		MiOpt<? extends XBasePane> xPane = McOpt.none();
		if (xContainer != null) {
			switch (paneType) {
				case FILTER:
					xPane = getFilter(xContainer);
					break;
				case CARD:
					xPane = getCard(xContainer);
					break;
				case TABLE:
					xPane = getTable(xContainer);
					break;
			}
		}
		if (xPane.isDefined()) {
			return McOpt.opt(xPane.get());
		}
		return McOpt.none();
	}

	/**
	 * Returns the first up variant found. It gives none when the move block is null or has no up
	 * entry; getDown, getIndent and getOutdent work the same way for their kinds.
	 */
	public static MiOpt<XUp> getUp(XMoveBase xMove) {
		if (xMove != null) {
			List<XMoveCrud> variants = xMove.getVariants();
			for (XMoveCrud xCrudElement : variants) {
				if (xCrudElement instanceof XUp) {
					return McOpt.opt((XUp) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	public static MiOpt<XDown> getDown(XMoveBase xMove) {
		if (xMove != null) {
			List<XMoveCrud> variants = xMove.getVariants();
			for (XMoveCrud xCrudElement : variants) {
				if (xCrudElement instanceof XDown) {
					return McOpt.opt((XDown) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	public static MiOpt<XIndent> getIndent(XMoveBase xMove) {
		if (xMove != null) {
			List<XMoveCrud> variants = xMove.getVariants();
			for (XMoveCrud xCrudElement : variants) {
				if (xCrudElement instanceof XIndent) {
					return McOpt.opt((XIndent) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	public static MiOpt<XOutdent> getOutdent(XMoveBase xMove) {
		if (xMove != null) {
			List<XMoveCrud> variants = xMove.getVariants();
			for (XMoveCrud xCrudElement : variants) {
				if (xCrudElement instanceof XOutdent) {
					return McOpt.opt((XOutdent) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	/**
	 * Each setter keeps the other three current variants and replaces only its own. Passing none
	 * removes that variant.
	 */
	public static void setUp(XMoveBase xMove, MiOpt<XUp> xUp) {
		setMoveOps(xMove, xUp, getDown(xMove), getIndent(xMove), getOutdent(xMove));
	}

	public static void setDown(XMoveBase xMove, MiOpt<XDown> xDown) {
		setMoveOps(xMove, getUp(xMove), xDown, getIndent(xMove), getOutdent(xMove));
	}

	public static void setIndent(XMoveBase xMove, MiOpt<XIndent> xIndent) {
		setMoveOps(xMove, getUp(xMove), getDown(xMove), xIndent, getOutdent(xMove));
	}

	public static void setOutdent(XMoveBase xMove, MiOpt<XOutdent> xOutdent) {
		setMoveOps(xMove, getUp(xMove), getDown(xMove), getIndent(xMove), xOutdent);
	}

	/**
	 * The current variants are read by the callers before this clears the list. Only up, down,
	 * indent and outdent are re-added, always in that order, and only the first of each kind
	 * survives. The move block must not be null.
	 */
	private static void setMoveOps(XMoveBase xMove, MiOpt<XUp> xUp, MiOpt<XDown> xDown, MiOpt<XIndent> xIndent, MiOpt<XOutdent> xOutdent) {
		xMove.getVariants().clear();
		if (xUp.isDefined()) {
			xMove.getVariants().add(xUp.get());
		}
		if (xDown.isDefined()) {
			xMove.getVariants().add(xDown.get());
		}
		if (xIndent.isDefined()) {
			xMove.getVariants().add(xIndent.get());
		}
		if (xOutdent.isDefined()) {
			xMove.getVariants().add(xOutdent.get());
		}
	}

	/**
	 * Gives none only when the pane has no actions block; the create entry itself is wrapped as
	 * read.
	 */
	public static MiOpt<XCreateBase> getCreate(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getCreate());
		}
		return McOpt.none();
	}

	/**
	 * Returns the first insert variant of the create block, or none when the block is null or has
	 * no insert.
	 */
	public static MiOpt<XInsert> getInsert(XCreateBase xCreate) {
		if (xCreate != null) {
			List<XAddInsertCrud> variants = xCreate.getVariants();
			for (XAddInsertCrud xCrudElement : variants) {
				if (xCrudElement instanceof XInsert) {
					return McOpt.opt((XInsert) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	public static MiOpt<XAdd> getAdd(XCreateBase xCreate) {
		if (xCreate != null) {
			List<XAddInsertCrud> variants = xCreate.getVariants();
			for (XAddInsertCrud xCrudElement : variants) {
				if (xCrudElement instanceof XAdd) {
					return McOpt.opt((XAdd) xCrudElement);
				}
			}
		}
		return McOpt.none();
	}

	/**
	 * Keeps the current add variant and replaces the insert. Passing none removes the insert.
	 */
	public static void setInsert(XCreateBase xCreate, MiOpt<XInsert> xInsert) {
		MiOpt<XAdd> currentAdd = getAdd(xCreate);
		setInsertAndAdd(xCreate, xInsert, currentAdd);
	}

	public static void setAdd(XCreateBase xCreate, MiOpt<XAdd> xAdd) {
		MiOpt<XInsert> currentInsert = getInsert(xCreate);
		setInsertAndAdd(xCreate, currentInsert, xAdd);
	}

	/**
	 * Rebuilds the variant list with insert before add, and drops anything else the list held.
	 */
	private static void setInsertAndAdd(XCreateBase xCreate, MiOpt<XInsert> xInsert, MiOpt<XAdd> xAdd) {
		xCreate.getVariants().clear();
		if (xInsert.isDefined()) {
			xCreate.getVariants().add(xInsert.get());
		}
		if (xAdd.isDefined()) {
			xCreate.getVariants().add(xAdd.get());
		}
	}

	/**
	 * Creates a block only when none exists. Cards get card actions and every other pane type gets
	 * table actions.
	 */
	public static void ensureActionsBlock(XBasePane xPane) {
		if (xPane.getActions() == null) {
			if (xPane instanceof XCard) {
				xPane.setActions(new XCardActions());
			} else {
				xPane.setActions(new XTableActions());
			}
		}
	}

	/**
	 * Splits on commas when any comma is present, and otherwise on semicolons; unlike getAttrList,
	 * spaces do not split. For example "a, b;c" yields the keys "a" and "b;c", and "a b" yields
	 * the single key "a b". A null references value gives an empty set.
	 */
	public static MiSet<MiKey> foreignKeyOrders(XBaseField xBaseField) {

		String references = xBaseField.getReferences();
		if (references == null) {
			return McTypeSafe.createLinkedHashSet();
		} else {
			String[] refs;
			if (references.indexOf(',') >= 0) {
				refs = references.split(",");
			} else {
				refs = references.split(";");
			}
			MiSet<MiKey> currentRefs = McTypeSafe.createLinkedHashSet();
			for (String ref : refs) {
				String trimmedRef = ref.trim();
				if (trimmedRef.length() > 0) {
					currentRefs.add(McKey.key(trimmedRef));
				}
			}
			return currentRefs;
		}
	}

	/**
	 * Gives none only when the pane has no actions block. The update, delete, print-this, move and
	 * print getters below follow the same rule.
	 */
	public static MiOpt<XRead> getRead(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getRead());
		}
		return McOpt.none();
	}

	public static MiOpt<XCrud> getUpdate(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getUpdate());
		}
		return McOpt.none();
	}

	public static MiOpt<XCrud> getDelete(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getDelete());
		}
		return McOpt.none();
	}

	public static MiOpt<XPrintThis> getPrintThis(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getPrintThis());
		}
		return McOpt.none();
	}

	public static MiOpt<XMove> getMove(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getMove());
		}
		return McOpt.none();
	}

	public static MiOpt<XPrint> getPrint(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McOpt.opt(xActions.getPrint());
		}
		return McOpt.none();
	}

	/**
	 * An absent actions block gives an empty list here, whereas getActions requires the block to
	 * exist.
	 */
	public static MiList<XAction> getNamedActions(XBasePane xPane) {
		XActionsBase xActions = xPane.getActions();
		if (xActions != null) {
			return McTypeSafe.convertList(xActions.getAction());
		} else {
			return McTypeSafe.createArrayList();
		}
	}
}
