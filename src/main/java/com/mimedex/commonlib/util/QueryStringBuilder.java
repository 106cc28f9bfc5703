/*
 * Builds a query string from an object's public getters by reflection: each getX returning
 * non-null adds "x=value", and pairs are joined with "&". Values are not URL-encoded, and pair
 * order follows getMethods. A reflection exception stops the loop and returns the pairs built so
 * far.
 */
package com.mimedex.commonlib.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QueryStringBuilder {
	public static String toQueryString(Object obj) {
		StringBuffer result = new StringBuffer();

		String methodName;
		Method[] methods = obj.getClass().getMethods();
		try {
			for (Method method : methods) {
				methodName = method.getName();
				if (methodName.startsWith("get") && !"getClass".equals(methodName)) {
					Object val = method.invoke(obj);
					if (val != null) {
						//Convert to string for Object[]:
						if (val instanceof Object[]) {
							Object[] arr = (Object[])val;
							if (arr == null || arr.length == 0) {
								continue;
							}
							String joined = "";
							for (int i = 0, len = arr.length; i < len; i++) {
								joined = joined + "," + arr[i];
							}
							// Arrays become comma-joined text with the leading comma cut off, so
							// {1, 2} gives "1,2". An empty array adds no pair.
							val = joined != null && !joined.isEmpty() ? joined.substring(1) : joined;
						}
						
						// The key lower-cases only the letter after "get", so getName gives "name"
						// and getURL gives "uRL".
						result.append("&")
							.append(methodName.substring(3, 4).toLowerCase() + methodName.substring(4))
							.append("=")
							.append(val);
					}
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return result.length() == 0 ? result.toString() : result.substring(1);
	}
}
