/*
 * Maps an HTTP method name to a constant without regard to case, so "GET" gives get and any other
 * name, such as "HEAD", gives null.
 */
package com.bea.wlp.rest.command;

public enum RestMethodType {
	get, put, post, delete;

	public static RestMethodType getMethodType(String methodStr) {
		String m = methodStr.toLowerCase();
		if (m.equals("get"))  {
			return get;
		} else if (m.equals("post")) {
			return post;
		} else if (m.equals("put")) {
			return put;
		} else if (m.equals("delete")) {
			return delete;
		} 
		
		//Unknown method.
		return null;
	}

}
