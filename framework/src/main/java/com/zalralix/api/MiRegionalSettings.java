package com.zalralix.api;

/**
 * The regional settings of the client: locale, number, date and time formats.
 */
public interface MiRegionalSettings {
	public String getCountry();
	public String getLanguage();
	public String getCurrencySymbol();
	public String getDecimalSeparator();
	public String getThousandSeparator();
	public String getShortDateFormat();
	public String getLongDateFormat();
	public String getShortTimeFormat();
	public String getAmSymbol();
	public String getPmSymbol();
	public String getTrueSymbol();
	public String getFalseSymbol();
	public int getNumberOfDecimals();
	public String getNegativePrefix();
}
