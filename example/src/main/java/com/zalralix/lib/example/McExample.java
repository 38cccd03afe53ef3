/*
 * Exercises several client libraries from a command line. The first argument selects what runs:
 * edit distance and space removal, the provided expression functions, the clipboard size, platform
 * regional settings, an SSL connection, the combined CA trust store, an MDSL container summary, or
 * a themed SWT window. Before dispatching, it sets osgi.os from os.name unless osgi.os is already
 * set. Each command prints its results to standard output.
 */
package com.zalralix.lib.example;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.api.security.McBusinessObjectsPrincipal;
import com.zalralix.api.security.McKonaPrincipal;
import com.zalralix.api.security.McPeoplePlannerPrincipal;
import com.zalralix.api.utils.container.MePaneType;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.expression.providedfunctions.MiFunctionSetProvider;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.lib.client.analytix.McBusinessObjectsFunctions;
import com.zalralix.lib.client.eclipse.core.clipboard.McPlatformClipboard;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McClientRegionalSettingsFactory;
import com.zalralix.lib.client.kona.McKonaFunctions;
import com.zalralix.lib.client.peopleplanner.McPeoplePlannerFunctions;
import com.zalralix.lib.common.protocol.security.McSecureClientBasicSSLContextConfigurator;
import com.zalralix.lib.common.protocol.security.McSecureClientCACertsConfigurator;
import com.zalralix.lib.parser.mdsl.McMdslUtils;
import com.zalralix.lib.search.McStringUtil;
import com.zalralix.lib.themes.McDefaultClientTheme;
import com.zalralix.lib.themes.McThemeManager;
import com.zalralix.lib.themes.MiClientTheme;
import com.zalralix.lib.themes.MiTheme;
import com.zalralix.stubs.McWin32TextTransfer;
import com.zalralix.util.McKey;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;
import com.zalralix.util.debug.McForeignDebugDumps;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.widgets.sashform.McSashForm;
import com.zalralix.widgets.tabs.PTabFolder;
import com.zalralix.widgets.tabs.PTabItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;
import javax.xml.transform.stream.StreamSource;

import jakarta.xml.bind.JAXBContext;
import jaxb.mdsl.structure.XAction;
import jaxb.mdsl.structure.XBasePane;
import jaxb.mdsl.structure.XContainer;
import jaxb.mdsl.structure.XCreateBase;
import jaxb.mdsl.structure.XField;
import jaxb.mdsl.structure.XMove;
import jaxb.mdsl.structure.XReferenceKey;
import jaxb.mdsl.structure.XReferenceKeyStatic;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs what the client parts offer from the command line, doing the host's part: it stands for the
 * expression evaluator, the workbench's display and the launcher that sets osgi.os.
 */
public final class McExample {

	private McExample() {
	}

	public static void main(final String[] args) throws Exception {
		// A value given with -Dosgi.os is kept. Otherwise os.name is lower-cased and mapped: names
		// starting with windows give win32, names starting with mac give macosx, and others pass
		// through, so "Linux" becomes "linux".
		if (System.getProperty("osgi.os") == null) {
			final String osName = System.getProperty("os.name").toLowerCase(Locale.ROOT);
			System.setProperty("osgi.os", osName.startsWith("windows") ? "win32" : osName.startsWith("mac") ? "macosx" : osName);
		}
		// Without arguments the command is empty and falls through to the usage line.
		final String command = args.length > 0 ? args[0] : "";
		// search, ssl, mdsl and theme read args[1] directly, so calling them without it ends with
		// an ArrayIndexOutOfBoundsException.
		switch (command) {
			case "search":
				System.out.println(McStringUtil.levenshteinDistance(args[1], args[2]));
				System.out.println(McStringUtil.removeWhiteSpace(args[1]));
				break;
			case "functions":
				// Absent optional arguments become null, which functions treats as no token and no
				// locale.
				functions(args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : null);
				break;
			case "clipboard":
				clipboard(args.length > 1 ? args[1] : "");
				break;
			case "regional":
				regional();
				break;
			case "ssl":
				ssl(args[1]);
				break;
			case "cacerts":
				cacerts();
				break;
			case "mdsl":
				mdsl(new File(args[1]));
				break;
			case "theme":
				// Seconds default to 0, so the window is built and disposed almost at once; a
				// non-numeric value makes parseInt throw NumberFormatException.
				theme(args[1], args.length > 2 ? Integer.parseInt(args[2]) : 0);
				break;
			default:
				System.out.println("usage: search FIRST SECOND | functions [TOKEN [LOCALE]] | clipboard [TEXT] | regional | ssl URL | cacerts | mdsl FILE | theme classic|modern [SECONDS]");
		}
	}

	/**
	 * Suppresses the removal warning that Subject.doAs carries.
	 */
	@SuppressWarnings("removal")
	private static void functions(final String token, final String languageTag) throws Exception {
		final Subject subject = new Subject();
		// Without a token the subject stays empty. With one, the same token goes into all three
		// principals, and the business objects principal also gets the locale parsed from the
		// language tag, or none.
		if (token != null) {
			final Set<Principal> principals = subject.getPrincipals();
			principals.add(new McBusinessObjectsPrincipal(token, McOpt.opt(languageTag == null ? null : Locale.forLanguageTag(languageTag))));
			principals.add(new McKonaPrincipal(new McKonaPrincipal.McAccessToken(token)));
			principals.add(new McPeoplePlannerPrincipal(token));
		}
		// The anonymous class compiles with no overrides, so MiEvaluationContext declares no
		// abstract methods.
		final MiEvaluationContext context = new MiEvaluationContext() {};
		final MiFunctionSetProvider[] providers = { new McBusinessObjectsFunctions(), new McKonaFunctions(), new McPeoplePlannerFunctions() };
		for (final MiFunctionSetProvider provider : providers) {
			for (final MiProvidedFunction<?> function : provider.getFunctions()) {
				String result;
				try {
					// Each function runs inside Subject.doAs with an empty argument list, so code
					// it calls can reach the subject. Any exception is caught and printed with its
					// message, and the loop goes on to the next function.
					result = "= " + Subject.doAs(subject, (PrivilegedExceptionAction<Object>)() -> function.evaluate(context, McTypeSafe.createArrayList()));
				} catch (final Exception e) {
					result = "failed: " + e.getMessage();
				}
				// Prints one line per function, for example "McKonaFunctions NAME = value" or
				// "McKonaFunctions NAME failed: message".
				System.out.println(provider.getClass().getSimpleName() + " " + function.getName() + " " + result);
			}
		}
	}

	private static void clipboard(final String text) {
		final String os = Platform.getOS();
		// Only win32 and macosx put the text on the clipboard first, through SWT internal classes.
		// On other systems the size printed is that of whatever the clipboard already holds.
		if (Platform.OS_WIN32.equals(os)) {
			org.eclipse.swt.internal.ole.win32.COM.setClipboardText(text);
		} else if (Platform.OS_MACOSX.equals(os)) {
			org.eclipse.swt.internal.cocoa.OS.setPasteboardString(text);
		}
		// The size is measured for McWin32TextTransfer whatever the platform.
		System.out.println(McPlatformClipboard.get().getClipboardSize(new McWin32TextTransfer()));
	}

	private static void regional() {
		// Prints each value the factory reports for the platform, one per line; null values print
		// as "null".
		final MiRegionalSettings settings = McClientRegionalSettingsFactory.getInstance().getPlatformRegionalSettings();
		System.out.println("country: " + settings.getCountry());
		System.out.println("language: " + settings.getLanguage());
		System.out.println("currency symbol: " + settings.getCurrencySymbol());
		System.out.println("decimal separator: " + settings.getDecimalSeparator());
		System.out.println("thousand separator: " + settings.getThousandSeparator());
		System.out.println("short date format: " + settings.getShortDateFormat());
		System.out.println("long date format: " + settings.getLongDateFormat());
		System.out.println("short time format: " + settings.getShortTimeFormat());
		System.out.println("am symbol: " + settings.getAmSymbol());
		System.out.println("pm symbol: " + settings.getPmSymbol());
		System.out.println("true symbol: " + settings.getTrueSymbol());
		System.out.println("false symbol: " + settings.getFalseSymbol());
		System.out.println("number of decimals: " + settings.getNumberOfDecimals());
		System.out.println("negative prefix: " + settings.getNegativePrefix());
	}

	private static void ssl(final String url) throws Exception {
		final McSecureClientBasicSSLContextConfigurator configurator = McSecureClientBasicSSLContextConfigurator.getInstance();
		// The protocol is read from the configurator's SSL context before any connection is made.
		System.out.println("protocol: " + configurator.getConfiguredSSLContext().getProtocol());
		try {
			final URLConnection connection = new URL(url).openConnection();
			// Configures the connection before getResponseCode, which opens it. The cast expects
			// an http or https URL, and any failure, a ClassCastException included, prints only
			// its message.
			configurator.configureURLConnection(connection);
			System.out.println("response code: " + ((HttpURLConnection)connection).getResponseCode());
		} catch (final Exception e) {
			System.out.println(e.getMessage());
		}
	}

	private static void cacerts() throws Exception {
		// Both trust store properties are read right after this call, so the code relies on
		// createCombinedCACerts having set them; if either is unset, opening or loading fails with
		// a NullPointerException.
		McSecureClientCACertsConfigurator.createCombinedCACerts();
		final String path = System.getProperty("javax.net.ssl.trustStore");
		final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream input = new FileInputStream(path)) {
			keyStore.load(input, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
		}
		System.out.println("trust store: " + path);
		// size counts every alias in the loaded store.
		System.out.println("certificates: " + keyStore.size());
	}

	private static void mdsl(final File file) throws Exception {
		// The overload taking the declared type returns a JAXBElement whose value is the
		// container, whatever name the root element has.
		final XContainer container = JAXBContext.newInstance(XContainer.class).createUnmarshaller().unmarshal(new StreamSource(file), XContainer.class).getValue();
		System.out.println("container: " + McMdslUtils.getContainerName(container));
		System.out.println("aliases: " + McMdslUtils.getAliasList(container));
		System.out.println("key fields: " + McMdslUtils.getContainerKeyFieldNames(container));
		// Goes through every pane type and skips those the container lacks. For each pane present
		// it prints its fields with key marks, its foreign keys with static ones marked, its named
		// actions and one line of standard actions.
		for (final MePaneType paneType : MePaneType.values()) {
			final MiOpt<XBasePane> optPane = McMdslUtils.getPane(container, paneType);
			if (optPane.isNone()) {
				continue;
			}
			final XBasePane pane = optPane.get();
			System.out.println("pane " + McMdslUtils.getPaneName(pane));
			for (final XField field : McMdslUtils.getFields(container, pane)) {
				System.out.println("  field " + field.getName() + ": " + McMdslUtils.getFieldType(field) + (field.isKey() ? " (key)" : ""));
			}
			for (final XReferenceKey foreignKey : McMdslUtils.getForeignKeys(pane, container.getDefine())) {
				System.out.println("  foreign key " + foreignKey.getName() + (foreignKey instanceof XReferenceKeyStatic ? " (static)" : ""));
			}
			for (final XAction action : McMdslUtils.getNamedActions(pane)) {
				System.out.println("  action " + action.getName());
			}
			// Builds, for example, "  actions: create(insert add) read update delete print move(up
			// down indent outdent)". Each group and each part appears only when defined, so with
			// only insert the text is "create(insert )" with the space kept.
			final StringBuilder actions = new StringBuilder("  actions:");
			final MiOpt<XCreateBase> create = McMdslUtils.getCreate(pane);
			if (create.isDefined()) {
				actions.append(" create(").append(McMdslUtils.getInsert(create.get()).isDefined() ? "insert " : "").append(McMdslUtils.getAdd(create.get()).isDefined() ? "add" : "").append(")");
			}
			actions.append(McMdslUtils.getRead(pane).isDefined() ? " read" : "").append(McMdslUtils.getUpdate(pane).isDefined() ? " update" : "");
			actions.append(McMdslUtils.getDelete(pane).isDefined() ? " delete" : "").append(McMdslUtils.getPrintThis(pane).isDefined() ? " printThis" : "");
			actions.append(McMdslUtils.getPrint(pane).isDefined() ? " print" : "");
			final MiOpt<XMove> move = McMdslUtils.getMove(pane);
			if (move.isDefined()) {
				actions.append(" move(").append(McMdslUtils.getUp(move.get()).isDefined() ? "up " : "").append(McMdslUtils.getDown(move.get()).isDefined() ? "down " : "");
				actions.append(McMdslUtils.getIndent(move.get()).isDefined() ? "indent " : "").append(McMdslUtils.getOutdent(move.get()).isDefined() ? "outdent" : "").append(")");
			}
			System.out.println(actions);
		}
	}

	private static void theme(final String themeName, final int seconds) {
		// Created on this thread before any theme or widget, making it the UI thread for
		// everything below.
		final Display display = new Display();
		final McThemeManager themeManager = new McThemeManager();
		themeManager.initializeTheme(McKey.key(themeName), true);
		final MiTheme theme = themeManager.getCurrentTheme();
		System.out.println("theme: " + theme.getName());
		System.out.println("highlight colour: " + theme.getDefaultHighlightColor());
		// The dump has no prefix, a two-space indent and level 0; print is used because each dump
		// line already ends with a line separator.
		System.out.print(McForeignDebugDumps.getThemeDebugDump().get().getDebugDump("", "  ", 0));

		// Builds a shell with standard colours and a banner on top. Below it, a bordered pane
		// holds a horizontal sash form with the tab folder on the left and a source text pane on
		// the right.
		final MiClientTheme clientTheme = McDefaultClientTheme.getInstance();
		final Shell shell = new Shell(display);
		shell.setText("Theme " + theme.getName());
		shell.setBounds(0, 0, 640, 420);
		clientTheme.applyStandardColors(shell);
		final CLabel banner = new CLabel(shell, SWT.NONE);
		banner.setText("Banner");
		banner.setBounds(10, 10, 600, 40);
		// The theme sets the banner's height to 25, so it ends at y 35, above the border pane at y
		// 50.
		clientTheme.applyBannerSettings(banner);

		final Composite border = new Composite(shell, SWT.NONE);
		border.setBounds(10, 50, 600, 320);
		clientTheme.applyBorderLayoutManager(border, false);
		final McSashForm sashForm = new McSashForm(border, SWT.HORIZONTAL);
		clientTheme.applyVerticalDividerSettings(sashForm);
		final PTabFolder tabFolder = new PTabFolder(sashForm, SWT.BORDER);
		new Button(tabFolder.getActions(), SWT.PUSH).setText("Refresh");
		new Button(tabFolder.getActions(), SWT.PUSH).setText("Close");
		clientTheme.applyActionSpacing(tabFolder);
		for (final String tabName : new String[] { "First", "Second" }) {
			final PTabItem tabItem = new PTabItem(tabFolder, SWT.NONE);
			tabItem.setText(tabName);
			// Each tab's content is a label created as a child of the folder and attached to its
			// item with setControl.
			final Label label = new Label(tabFolder, SWT.NONE);
			label.setText(tabName + " tab");
			tabItem.setControl(label);
			clientTheme.applyTabSettings(tabItem);
		}
		// Selects the first tab so its label shows when the shell opens.
		tabFolder.setSelection(0);
		final Composite sourcePane = new Composite(sashForm, SWT.NONE);
		sourcePane.setLayout(new FillLayout());
		final StyledText styledText = new StyledText(sourcePane, SWT.MULTI | SWT.BORDER);
		styledText.setText("int answer = 42;\nreturn answer;");
		clientTheme.applySourceTextStyle(styledText);
		// Lays out the border pane and all its descendants again, as they were added after it was
		// created.
		border.layout(true, true);
		shell.open();

		// With 0 seconds the deadline is the current time, so the loop may not run at all.
		// Otherwise it runs until the deadline passes or the shell is closed.
		final long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end && !shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				// The 100 ms timer wakes sleep even when no events arrive, so the deadline is
				// checked again.
				display.timerExec(100, () -> {});
				display.sleep();
			}
		}
		// The theme's fonts and colours are released before the display they were made on is
		// disposed.
		clientTheme.dispose();
		display.dispose();
		System.out.println("theme disposed");
	}
}
