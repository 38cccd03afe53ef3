/*
 * Holds one set of regional settings in plain fields, read through the MiRegionalSettings getters
 * and changed through matching setters. It can start empty or as a snapshot of another
 * MiRegionalSettings. After the copy the two are independent, so setters override single values
 * while the source stays unchanged. No setter validates its value or checks values against each
 * other, for example that the decimal and thousand separators differ.
 */
package com.zalralix.api;

public class McRegionalSettings implements MiRegionalSettings {

	private String country;
	private String language;
	private String currencySymbol;
	private String decimalSeparator;
	private String thousandSeparator;
	private String shortDateFormat;
	private String longDateFormat;
	private String shortTimeFormat;
	private String amSymbol;
	private String pmSymbol;
	private String trueSymbol;
	private String falseSymbol;
	/**
	 * Zero until set, both after the no-argument constructor and when copied from a source
	 * returning 0.
	 */
	private int numberOfDecimals;
	private String negativePrefix;

	/**
	 * Every string starts as null and numberOfDecimals as 0 until the setters fill them.
	 */
	public McRegionalSettings() {
	}

	/**
	 * Starts with a copy of every value of the given settings.
	 */
	public McRegionalSettings(final MiRegionalSettings defaults) {
		// Each getter of defaults is called once, in declaration order. Later changes to defaults
		// are not seen here, and a null defaults fails here with a NullPointerException.
		this.country = defaults.getCountry();
		this.language = defaults.getLanguage();
		this.currencySymbol = defaults.getCurrencySymbol();
		this.decimalSeparator = defaults.getDecimalSeparator();
		this.thousandSeparator = defaults.getThousandSeparator();
		this.shortDateFormat = defaults.getShortDateFormat();
		this.longDateFormat = defaults.getLongDateFormat();
		this.shortTimeFormat = defaults.getShortTimeFormat();
		this.amSymbol = defaults.getAmSymbol();
		this.pmSymbol = defaults.getPmSymbol();
		this.trueSymbol = defaults.getTrueSymbol();
		this.falseSymbol = defaults.getFalseSymbol();
		this.numberOfDecimals = defaults.getNumberOfDecimals();
		this.negativePrefix = defaults.getNegativePrefix();
	}

	@Override
	public String getCountry() {
		return this.country;
	}

	/**
	 * Like every setter here, stores the value as given, null included.
	 */
	public void setCountry(final String country) {
		this.country = country;
	}

	@Override
	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(final String language) {
		this.language = language;
	}

	@Override
	public String getCurrencySymbol() {
		return this.currencySymbol;
	}

	public void setCurrencySymbol(final String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	@Override
	public String getDecimalSeparator() {
		return this.decimalSeparator;
	}

	public void setDecimalSeparator(final String decimalSeparator) {
		this.decimalSeparator = decimalSeparator;
	}

	@Override
	public String getThousandSeparator() {
		return this.thousandSeparator;
	}

	public void setThousandSeparator(final String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}

	@Override
	public String getShortDateFormat() {
		return this.shortDateFormat;
	}

	public void setShortDateFormat(final String shortDateFormat) {
		this.shortDateFormat = shortDateFormat;
	}

	@Override
	public String getLongDateFormat() {
		return this.longDateFormat;
	}

	public void setLongDateFormat(final String longDateFormat) {
		this.longDateFormat = longDateFormat;
	}

	@Override
	public String getShortTimeFormat() {
		return this.shortTimeFormat;
	}

	public void setShortTimeFormat(final String shortTimeFormat) {
		this.shortTimeFormat = shortTimeFormat;
	}

	@Override
	public String getAmSymbol() {
		return this.amSymbol;
	}

	public void setAmSymbol(final String amSymbol) {
		this.amSymbol = amSymbol;
	}

	@Override
	public String getPmSymbol() {
		return this.pmSymbol;
	}

	public void setPmSymbol(final String pmSymbol) {
		this.pmSymbol = pmSymbol;
	}

	@Override
	public String getTrueSymbol() {
		return this.trueSymbol;
	}

	public void setTrueSymbol(final String trueSymbol) {
		this.trueSymbol = trueSymbol;
	}

	@Override
	public String getFalseSymbol() {
		return this.falseSymbol;
	}

	public void setFalseSymbol(final String falseSymbol) {
		this.falseSymbol = falseSymbol;
	}

	@Override
	public int getNumberOfDecimals() {
		return this.numberOfDecimals;
	}

	/**
	 * Any int is stored, negative values included; no range is checked.
	 */
	public void setNumberOfDecimals(final int numberOfDecimals) {
		this.numberOfDecimals = numberOfDecimals;
	}

	@Override
	public String getNegativePrefix() {
		return this.negativePrefix;
	}

	public void setNegativePrefix(final String negativePrefix) {
		this.negativePrefix = negativePrefix;
	}
}
