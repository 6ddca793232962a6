/*
 * Holds one request's state for REST commands, copying the path info, servlet path, method,
 * parameters and locales out of the HttpServletRequest when it is built. Segments after the first
 * come from applying RestCommandParserHelper.firstPathInfo to the rest of the path. Each later
 * segment is searched for after the end of the one before it, so repeated text is not matched too
 * early. Parameter lookups go through the stored map, which setParams can replace.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.logging.RestLoggerFactory;
import com.bea.wlp.rest.results.RestResult;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RestContextImpl implements RestContext {

	/**
	 * Transient, so after deserialization these three are null until the setters restore them.
	 */
	private transient HttpServletRequest request;
	private transient HttpServletResponse response;
	private transient ServletContext context;
	
	private String servletPath;
	private String path;
	private String method;
	private Map<String,String[]> params;
	private ArrayList<Locale> locales;
	
	public RestContextImpl( HttpServletRequest request, HttpServletResponse response,  ServletContext context ) {
		
		
		this.request = request;
		this.response = response;
		this.context = context;

		this.path = request.getPathInfo();
		servletPath = request.getServletPath();
		this.method = request.getMethod();
		
		// Keep a modifiable copy of the request's parameter map.
		
		HashMap<String, String[]> params = new HashMap<String, String[]>();
		// putAll copies only the references, so the value arrays are still shared with the
		// request.
		params.putAll( request.getParameterMap() );
		this.params = params;
		
		parseLocales( request );
	}
	
	/**
	 * Built without a response or servlet context. A non-null request's path info replaces the
	 * path argument, while a null request leaves servletPath, method and locales null.
	 */
	public RestContextImpl( HttpServletRequest request, String path, Map<String, String[]> params) {
		
		
		this.request = request;
		this.path = path;
		this.params = params;

		if( request != null ) {
			this.path = request.getPathInfo();
			this.servletPath = request.getServletPath();
			this.method = request.getMethod();
			
			parseLocales( request );
		}
		
	}
	
	public HttpServletRequest getRequest() {
		return request;
	}
	
	public void setRequest( HttpServletRequest request ) {
		this.request = request;
	}
	
	public HttpServletResponse getResponse() {
		return response;
	}
	
	public void setResponse( HttpServletResponse response ) {
		this.response = response;
	}
	
	public String getMethod() {
		return method;
	}
	
	public String getServletPath() {
		return servletPath;
	}
	

	public ServletContext getContext() {
		return context;
	}
	
	public void setContext( ServletContext context ) {
		this.context = context;
	}
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Map<String,String[]> getParams() {
		return params;
	}
	
	public String getSingleParamValue( String key ) {
		String value = null;
		
		if( params != null ) {
			String[] values = params.get( key );
			if( values != null ) { 
				if( values.length > 0 ) {
				 value = values[0];
				 // Only the first value counts, and a blank first value is reported as null, so
				 // "?q=" gives null.
				 value = value != null && value.trim().length() > 0 ? value : null;
				}
			}
		}
		
		return value;
	}
	
	public String[] getMultiParamValue( String key ) {
		
		if( params != null ) 
			return params.get( key );
		else 
			return null;
	}
	
	public Integer getIntegerParamValue( String key ) {
		Integer integerValue = null;
		
		String paramValue = getSingleParamValue( key );
		if( paramValue != null ) {
			
			try {
				integerValue = Integer.valueOf( paramValue );
			} catch( NumberFormatException e ) {
				// Unlike RestCommandParserHelper, a bad number is only logged and null is
				// returned, so callers cannot tell it from an absent parameter.
				RestLoggerFactory.getRestLogger().logInvalidIntegerParameter( paramValue, e );
			}
		}
		
		return integerValue;
	}
	
	public void setParams(Map<String, String[]> params) {
		this.params = params;
	}

	public ArrayList<Locale> getLocales() {
		
		return locales;
	}

	public void setLocales(ArrayList<Locale> locales) {
		this.locales = locales;
		
	}
	
	public Locale getPreferredLocale() {
		
		// The servlet API lists request locales in decreasing preference, so index 0 is the
		// preferred one. The result is null when the list is null or empty, as with a context
		// built from a null request.
		if( locales != null && locales.size() > 0) {
			return locales.get( 0 );
		}
		
		return null;
	}
	
	
	public String secondPathInfo() {
		String secondPath = null;
			
		if( path != null ) {
			String firstPath = RestCommandParserHelper.firstPathInfo( path );
			if( firstPath != null ) {
				// For "/a/b/c", "a" ends at index 2, leaving "/b/c", whose first segment is "b".
				int startLooking = path.indexOf( firstPath ) + firstPath.length();
				secondPath = RestCommandParserHelper.firstPathInfo( path.substring( startLooking ) );
			}
		}
		
		return secondPath;
	}
	
	public String thirdPathInfo() {
		String thirdPath = null;

		String secondPath = secondPathInfo();
		if( secondPath != null ) {
			int startLooking = secondPathEnd( secondPath );
			// For "/a/b/c" the second segment ends at 4, leaving "/c", so the third segment is
			// "c".
			thirdPath = RestCommandParserHelper.firstPathInfo( path.substring( startLooking ) );
		}

		return thirdPath;
	}
	
	public String fourthPathInfo() {
		String fourthPath = null;

		String thirdPath = thirdPathInfo();
		if( thirdPath != null ) {
			// The third segment is looked for after the first two, so "/a/bc/c/d" gives "d".
			int startLooking = path.indexOf( thirdPath, secondPathEnd( secondPathInfo() ) ) + thirdPath.length();
			// For "/a/b/c/d", "c" is found from index 4 at 5 and ends at 6, leaving "/d", so the
			// fourth segment is "d".
			fourthPath = RestCommandParserHelper.firstPathInfo( path.substring( startLooking ) );
		}

		return fourthPath;
	}

	/**
	 * The index just after the second segment, which is looked for after the first, so "/ab/b/c"
	 * gives 5 and its third segment is "c".
	 */
	private int secondPathEnd( String secondPath ) {
		String firstPath = RestCommandParserHelper.firstPathInfo( path );
		// Called only once a second segment exists, so firstPath is non-null here.
		return path.indexOf( secondPath, path.indexOf( firstPath ) + firstPath.length() ) + secondPath.length();
	}

	public String toString() {
		return "RestContext: " + path;
	}
	
	public  RestResult.FormatType getFormatType() {
		String formatType = getSingleParamValue( RestContextImpl.format );
		if( formatType == null )
			return RestResult.FormatType.xml;
		else 
			return RestResult.FormatType.valueOf( formatType.toLowerCase() );
		
	}
	
	private void parseLocales( HttpServletRequest request ) {
		
		// A fresh list on each call, so parsing replaces any list set earlier.
		locales = new ArrayList<Locale>();
		Enumeration<Locale> localesEnum = request.getLocales();
		while( localesEnum.hasMoreElements() ) {
			locales.add( localesEnum.nextElement() );
		}
	}
}
