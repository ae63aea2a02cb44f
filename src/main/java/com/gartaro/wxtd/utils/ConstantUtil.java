/*
 * Holds one shared string constant, WX_APPID, for use elsewhere.
 */
package com.gartaro.wxtd.utils;

public class ConstantUtil {

	public static final String WX_APPID = "YOUR_WX_APPID";

}
