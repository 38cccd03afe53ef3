/*
 * Exercises McMdslUtils on containers that JAXB unmarshals from small MDSL snippets, each wrapped
 * in one fixed container element. The tests cover field lists resolved through named fields blocks
 * in the define section, and key field names. They also cover foreign keys, pane names and types,
 * and field types. Further tests cover the ordered variants of move and create action blocks,
 * adding missing actions blocks, and parsing of reference lists, attribute lists and identifiers.
 */
package com.zalralix.lib.parser.mdsl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.api.utils.container.McPaneName;
import com.zalralix.api.utils.container.MePaneType;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;

import java.io.StringReader;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.transform.stream.StreamSource;

import jakarta.xml.bind.JAXBContext;
import jaxb.mdsl.structure.XBasePane;
import jaxb.mdsl.structure.XCardActions;
import jaxb.mdsl.structure.XContainer;
import jaxb.mdsl.structure.XCreateBase;
import jaxb.mdsl.structure.XDown;
import jaxb.mdsl.structure.XField;
import jaxb.mdsl.structure.XIndent;
import jaxb.mdsl.structure.XInsert;
import jaxb.mdsl.structure.XMoveBase;
import jaxb.mdsl.structure.XReferenceKey;
import jaxb.mdsl.structure.XTableActions;
import jaxb.mdsl.structure.XUp;

import org.junit.jupiter.api.Test;

class McMdslUtilsTest {

	/**
	 * Reads a container the way the client reads an MDSL file.
	 */
	private static XContainer parse(final String body) throws Exception {
		// Each snippet gets the same wrapper, so the container name is always orders and the alias
		// text always order; sales.
		final String xml = "<container name='orders' aliases='order; sales'>" + body + "</container>";
		// unmarshal with a declared type returns a JAXBElement, and getValue gives the XContainer.
		return JAXBContext.newInstance(XContainer.class).createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), XContainer.class).getValue();
	}

	private static List<String> names(final List<XField> fields) {
		return fields.stream().map(XField::getName).collect(Collectors.toList());
	}

	/**
	 * String.valueOf turns keys and other values into their text so lists can be compared with
	 * plain strings.
	 */
	private static List<String> strings(final java.util.Collection<?> values) {
		return values.stream().map(String::valueOf).collect(Collectors.toList());
	}

	/**
	 * base is defined twice with order between the two, and early refers to late, which is defined
	 * after it. The tests use this to show that a ref resolves only to a block defined earlier,
	 * taking the definition current at that point.
	 */
	private static final String DEFINE = "<define>"
		+ "<fields name='base'><field name='id' type='integer' key='true'/><field name='note'/></fields>"
		+ "<fields name='early'><fields ref='late'/><field name='early'/></fields>"
		+ "<fields name='late'><field name='late'/></fields>"
		+ "<fields name='order'><fields ref='base'/><field name='total' type='amount'/></fields>"
		+ "<fields name='base'><field name='replaced' key='true'/></fields>"
		+ "<foreignKeys name='keys'><foreignKey name='customer'/><searchKey name='status'/></foreignKeys>"
		+ "</define>";

	@Test
	void containerFieldsAndForeignKeysThroughTheDefineBlock() throws Exception {
		// ref='order' brings in base's id and note and then total, and the inline field paid
		// follows.
		final XContainer container = parse(DEFINE + "<card name='orderCard'><fields ref='order'><field name='paid' type='boolean'/></fields>"
			+ "<foreignKeys ref='keys'><foreignKey name='own'/></foreignKeys><actions><action name='approve'/></actions></card>");
		// The aliases split at the semicolon; the container list puts the container name orders
		// first when the flag is true.
		assertEquals(List.of("order", "sales"), strings(McMdslUtils.getAliasList(container)));
		assertEquals(List.of("orders", "order", "sales"), strings(McMdslUtils.getAliasContainerList(container, true)));
		assertEquals("CARD:orderCard", McMdslUtils.getPaneName(container.getCard()).toString());
		// "order" saw the first "base"; the later "base" replaces it only for later blocks
		assertEquals(List.of("id", "note", "total", "paid"), names(McMdslUtils.getFields(container, container.getCard())));
		// There is no key element, so the key names come from the card's fields, where only id is
		// marked as a key.
		assertEquals(List.of("id"), strings(McMdslUtils.getContainerKeyFieldNames(container)));
		// The referenced keys block comes first, customer and then the searchKey status, and the
		// card's own key follows; only status counts as static here.
		assertEquals(List.of("customer", "status", "own"),
			McMdslUtils.getForeignKeys(container.getCard(), container.getDefine()).stream().map(XReferenceKey::getName).collect(Collectors.toList()));
		assertEquals(List.of("status"),
			McMdslUtils.getStaticForeignKeys(container.getCard(), container.getDefine()).stream().map(XReferenceKey::getName).collect(Collectors.toList()));
		assertEquals("approve", McMdslUtils.getNamedActions(container.getCard()).get(0).getName());
		// The action is declared as approve, and the lookup by the key APPROVE finds it.
		assertTrue(McMdslUtils.hasAction(container.getCard(), McKey.key("APPROVE")));
	}

	@Test
	void refsResolveOnlyEarlierKnownBlocks() throws Exception {
		final XContainer container = parse(DEFINE + "<table><fields ref='early'/></table><filter><fields ref='base'/></filter>"
			+ "<popup><fields ref='unknown'><field name='own'/></fields></popup>");
		// late is defined after early, so early's ref to it resolves to nothing and only early's
		// own field is listed.
		assertEquals(List.of("early"), names(McMdslUtils.getFields(container, container.getTable())));
		// By the time the filter is read, the second base has replaced the first.
		assertEquals(List.of("replaced"), names(McMdslUtils.getFields(container, container.getFilter())));
		// An unknown ref adds nothing and raises no error; the inline field own stays.
		assertEquals(List.of("own"), names(McMdslUtils.getFields(container, container.getPopup())));
		// A null pane gives an empty list rather than an exception.
		assertEquals(List.of(), McMdslUtils.getFields((XBasePane)null, container.getDefine()));
	}

	@Test
	void keyFieldNames() throws Exception {
		// A key field's name wins over its ref, and a field with only a ref is named by the ref;
		// the result is sorted because its order is not under test.
		assertEquals(List.of("byName", "byRef"),
			strings(McMdslUtils.getContainerKeyFieldNames(parse("<key><field name='byName' ref='x'/><field ref='byRef'/></key>"))).stream().sorted().collect(Collectors.toList()));
		// without a key: the card's key fields before the filter's and the table's
		assertEquals(List.of("id"), strings(McMdslUtils.getContainerKeyFieldNames(parse(DEFINE + "<card><fields ref='order'/></card>"
			+ "<filter><fields ref='base'/></filter><table><fields ref='base'/></table>"))));
		// Without a card, the filter is checked before the table, and only the filter's key field,
		// from the second base, is listed.
		assertEquals(List.of("replaced"), strings(McMdslUtils.getContainerKeyFieldNames(parse(DEFINE + "<filter><fields ref='base'/></filter>"
			+ "<table><fields ref='order'/></table>"))));
		// With only a table, order still carries the first base, so its key is id.
		assertEquals(List.of("id"), strings(McMdslUtils.getContainerKeyFieldNames(parse(DEFINE + "<table><fields ref='order'/></table>"))));
		// A container with no panes gives no key names.
		assertEquals(List.of(), strings(McMdslUtils.getContainerKeyFieldNames(parse(""))));
	}

	@Test
	void paneTypesAndNames() throws Exception {
		// The popup's pane type is FILTER, so getPane with an undefined name and the FILTER type
		// returns the popup, while lookups by type alone return the filter.
		final XContainer container = parse("<filter name='f'/><popup name='p'/><card name='c'/>");
		assertEquals(MePaneType.FILTER, McMdslUtils.getPaneName(container.getPopup()).getPaneType());
		assertSame(container.getPopup(), McMdslUtils.getPane(container, McPaneName.create(McKey.undefined(), MePaneType.FILTER)));
		assertSame(container.getFilter(), McMdslUtils.getFilter(container).get());
		assertSame(container.getFilter(), McMdslUtils.getPane(container, MePaneType.FILTER).get());
		assertTrue(McMdslUtils.getPane(container, MePaneType.TABLE).isNone());
		assertEquals(4, McMdslUtils.getPaneTypes(parse("<filter/><popup/><card/><table/>")).size());
		// The container name and the pane name are joined with a dot.
		assertEquals("orders.CARD:c", McMdslUtils.createContainerPaneName(container, McOpt.opt(container.getCard())).toString());
		// A pane without a name prints its name as <undefined>.
		assertEquals("FILTER:<undefined>", McMdslUtils.getPaneName(parse("<popup/>").getPopup()).toString());
	}

	@Test
	void fieldTypes() throws Exception {
		// The type enum with subType colours maps to POPUP(colours), and each other type maps to
		// its upper-case name.
		final XContainer container = parse("<card><fields><field type='boolean'/><field type='integer'/><field type='real'/><field type='amount'/>"
			+ "<field type='string'/><field type='date'/><field type='time'/><field type='enum' subType='colours'/></fields></card>");
		final List<XField> fields = McMdslUtils.getFields(container, container.getCard());
		assertEquals(List.of("BOOLEAN", "INTEGER", "REAL", "AMOUNT", "STRING", "DATE", "TIME", "POPUP(colours)"),
			fields.stream().map(field -> String.valueOf(McMdslUtils.getFieldType(field))).collect(Collectors.toList()));
		// The overload with a length attaches it to STRING, giving STRING(40).
		assertEquals("STRING(40)", McMdslUtils.getFieldType(fields.get(4), McOpt.opt(40)).toString());
	}

	@Test
	void settingOneVariantKeepsTheOthersInOrder() throws Exception {
		// The source lists outdent, down, up, yet after setIndent the variants read up, down,
		// indent, outdent, so a set puts each variant in a fixed slot instead of appending it.
		final XContainer container = parse("<table><actions><create><add/></create><move><outdent/><down/><up/></move></actions></table>");
		final XMoveBase move = McMdslUtils.getMove(container.getTable()).get();
		McMdslUtils.setIndent(move, McOpt.opt(new XIndent()));
		assertEquals(List.of("XUp", "XDown", "XIndent", "XOutdent"), move.getVariants().stream().map(v -> v.getClass().getSimpleName()).collect(Collectors.toList()));
		// none removes up, and setting a new down leaves a single XDown in its slot.
		McMdslUtils.setUp(move, McOpt.<XUp> none());
		McMdslUtils.setDown(move, McOpt.opt(new XDown()));
		assertEquals(List.of("XDown", "XIndent", "XOutdent"), move.getVariants().stream().map(v -> v.getClass().getSimpleName()).collect(Collectors.toList()));
		final XCreateBase create = McMdslUtils.getCreate(container.getTable()).get();
		// The new insert goes before the existing add.
		McMdslUtils.setInsert(create, McOpt.opt(new XInsert()));
		assertEquals(List.of("XInsert", "XAdd"), create.getVariants().stream().map(v -> v.getClass().getSimpleName()).collect(Collectors.toList()));
		// No read block was declared, so getRead gives none.
		assertTrue(McMdslUtils.getRead(container.getTable()).isNone());
	}

	@Test
	void ensureActionsBlockByPaneType() throws Exception {
		final XContainer container = parse("<filter/><card/><table><actions><action name='keep'/></actions></table>");
		// The card gets an XCardActions block and the filter an XTableActions block, while the
		// table keeps its existing block with the action keep.
		McMdslUtils.ensureActionsBlock(container.getCard());
		McMdslUtils.ensureActionsBlock(container.getFilter());
		McMdslUtils.ensureActionsBlock(container.getTable());
		assertTrue(container.getCard().getActions() instanceof XCardActions);
		assertTrue(container.getFilter().getActions() instanceof XTableActions);
		assertEquals("keep", McMdslUtils.getActions(container.getTable()).get(0).getName());
	}

	@Test
	void referenceListsAndIds() throws Exception {
		// A pane name with an undefined name and the CARD type selects the card, whose first field
		// is the one tested.
		final XField field = McMdslUtils.getFields(parse("<card><fields><field references='a, b; c'/><field references='a; b;a'/><field/></fields></card>"),
			McPaneName.create(McKey.undefined(), MePaneType.CARD)).get(0);
		// With a comma present, foreignKeyOrders splits only at the comma, giving a and b; c,
		// while getReferences splits at both separators and gives a, b, c.
		assertEquals(List.of("a", "b; c"), strings(McMdslUtils.foreignKeyOrders(field)));
		assertEquals(List.of("a", "b", "c"), strings(McMdslUtils.getReferences(field)));
		final XContainer container = parse("<card><fields><field references='a; b;a'/><field/></fields></card>");
		// Without a comma it splits at the semicolons, trims the spaces and drops the repeated a.
		assertEquals(List.of("a", "b"), strings(McMdslUtils.foreignKeyOrders(McMdslUtils.getFields(container, container.getCard()).get(0))));
		// A field without references gives an empty list.
		assertTrue(McMdslUtils.foreignKeyOrders(McMdslUtils.getFields(container, container.getCard()).get(1)).isEmpty());
		// Whitespace separates entries while a;b stays one entry, and null gives an empty list.
		assertEquals(List.of("a;b", "c"), strings(McMdslUtils.getAttrList("  a;b  c ")));
		assertTrue(McMdslUtils.getAttrList(null).isEmpty());
		assertEquals("a; b", McMdslUtils.addToAttrList("a", "b"));
		// addToAttrList on null gives x, then adds y after a separator, and reading the result
		// back gives x and y.
		final List<MiKey> parsedBack = McMdslUtils.getAttrList(McMdslUtils.addToAttrList(McMdslUtils.addToAttrList(null, "x"), "y"));
		assertEquals(List.of("x", "y"), strings(parsedBack));
		// _a1 is accepted and 1a refused, so a leading digit fails; null gives false instead of
		// throwing.
		assertTrue(McMdslUtils.isValidId("_a1"));
		assertFalse(McMdslUtils.isValidId("1a"));
		assertFalse(McMdslUtils.isValidId(null));
		assertTrue(McMdslUtils.isValidNamespacedId("ab:cd:e"));
		assertFalse(McMdslUtils.isValidNamespacedId("a:c"));
	}
}
