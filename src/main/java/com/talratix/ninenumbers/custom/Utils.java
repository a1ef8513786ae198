/*
 * Holds a fixed string and a shared counter that starts at zero.
 */
package com.talratix.ninenumbers.custom;

public class Utils {
	public static final String webServiceCode = "CeSe9087Game";
	public static int backAdCount = 0;
	public Utils() {
	}
}
