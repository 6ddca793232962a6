/*
 * Describes the per-request state that REST commands work with: the servlet request, response and
 * context, the HTTP method and path, the parameter map, the client's locales and the output
 * format. The interface is Serializable, and RestContextImpl marks the servlet objects transient,
 * so only the paths, method, parameters and locales survive serialization.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.results.RestResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface RestContext extends Serializable {
	
	
	/**
	 * Request parameter names; as interface fields they are public static final, and format is the
	 * key getFormatType reads.
	 */
	String webapp = "webapp";
	String version = "version";
	String format = "format";
	String max = "max";
	String start = "start";
		
	public HttpServletRequest getRequest();
	public void setRequest( HttpServletRequest request );
	
	public HttpServletResponse getResponse();
	public void setResponse( HttpServletResponse response );
	
	public ServletContext getContext();
	public void setContext( ServletContext context );
	
	public String getMethod();
	public String getServletPath();
	
	public String getPath();
	public void setPath( String requestPath );
	
	public Map<String, String[]> getParams();
	public String getSingleParamValue( String key );
	public String[] getMultiParamValue( String key );
	
	public Integer getIntegerParamValue( String key );
	
	public void setParams( Map<String, String[]> params );
	
	public ArrayList<Locale> getLocales();
	public void setLocales( ArrayList<Locale> locales );
	
	public Locale getPreferredLocale();
	
	/**
	 * In RestContextImpl these return the second, third and fourth path segments, or null when a
	 * segment is absent.
	 */
	public String secondPathInfo();
	public String thirdPathInfo();
	public String fourthPathInfo();

	public String toString();
	
	public RestResult.FormatType getFormatType();
}
