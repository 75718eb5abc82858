/*
 * Shared constants: an HTML table snippet that places name, normalized and absolute labels beside
 * a bordered cell, and a line-break regex.
 */
package com.allenex.infusion.constants;

public interface InfusionConstants {

	public static final String TABLE_CELL = "<table cellspacing=\"10\" border=\"0\" cellpadding=\"0\">\n<tr valign=\"middle\" align=\"right\"><td width=\"100\" align=\"right\"><p>&nbsp;</p><p>name</p></td>"
			+ "<TD style=\"border-left: 1px solid #646d7e ; padding: 5px;\" \n width=\"50\" valign=\"middle\" align=\"left\"><p>normalized</p><p>absolute</p></td></tr></table>";

	/**
	 * CRLF is tried first, so "a\r\nb" splits into two pieces and not three with an empty middle
	 * one.
	 */
	public static final String SPLIT = "\r\n|\r|\n";
}
