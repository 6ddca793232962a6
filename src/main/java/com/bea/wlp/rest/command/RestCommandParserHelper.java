/*
 * Turns servlet path info and request parameters into values for REST commands. The path helpers
 * split a slash-separated path into segments. Each typed getter reads the raw value from the
 * servlet request held by the RestContext, not from the context's own parameter map. Where
 * present, the overload without a default makes the parameter required, the overload with a
 * default lets it be absent, and the four-argument form takes the canBeNull flag directly. A
 * missing required value, or a value that cannot be parsed, raises RestCommandParserException with
 * text from the REST formatter.
 */
package com.bea.wlp.rest.command;

import com.bea.wlp.rest.logging.IRestServletExceptionTextFormatter;
import com.bea.wlp.rest.logging.RestLoggerFactory;

import java.util.Locale;

public class RestCommandParserHelper {
	
	
	/**
	 * Returns the first sub-path from the path info. 
	 * 
	 * Null will be returned for "/" or a blank first sub-path.
	 */
	public static String firstPathInfo( String pathInfo ) {
		// Stays null when pathInfo is null, and otherwise every branch below assigns a segment
		// that nullIfBlank then checks.
		String firstPath = null;
		
		if( pathInfo != null ) {
			int firstSlash = pathInfo.indexOf( '/' );
			
			// With a leading slash the segment runs from index 1 to the next slash or to the end,
			// so "/a/b" and "/a" both give "a". "/" and "//x" give an empty segment, which becomes
			// null.
			if( firstSlash == 0 ) {
				int secondSlash = pathInfo.indexOf( '/', 1 );
				if( secondSlash > 0 ) {
					firstPath = pathInfo.substring( 1, secondSlash );
				} else {
					firstPath = pathInfo.substring( 1 );
				}
			} else if( firstSlash > 0 ) {
				//No leading slash but still has a slash.
				firstPath = pathInfo.substring( 0, firstSlash );
			} else if ( firstSlash < 0 ) {
				//No slash at all.
				firstPath = pathInfo;
			}
		}
		
		return nullIfBlank( firstPath );
	}


	/**
	 * Joins the servlet path and the path info with a slash.
	 */
	public static String getNamespacedPath( String servletPath, String pathInfo ) {
		
		// No slashes are trimmed, so "/rest" and "/x" give "/rest//x".
		StringBuffer namespacedPath = new StringBuffer();
		namespacedPath.append( servletPath );
		namespacedPath.append('/');
		namespacedPath.append( pathInfo );
		
		return namespacedPath.toString();
	}

	
	
	private static String nullIfBlank( String str ) {
		// Whitespace-only strings count as blank, but a non-blank value comes back untrimmed, so "
		// a " stays " a ".
		return str != null && str.trim().length() > 0 ? str : null;
	}
	
	/**
	 * Required form: an absent parameter throws instead of returning null.
	 */
	public static String getStringCommandParameter( RestContext context, String paramName ) throws RestCommandParserException {
		return getStringCommandParameter( context, paramName, null, false);
	}
	
	/**
	 * Optional form: an absent parameter gives defaultValue, which may itself be null.
	 */
	public static String getStringCommandParameter( RestContext context, String paramName, String defaultValue ) throws RestCommandParserException {
		return getStringCommandParameter( context, paramName, defaultValue, true);
	}
	
	public static String getStringCommandParameter( RestContext context, String paramName, String defaultValue, boolean canBeNull ) throws RestCommandParserException {
		
		// An empty value such as "name=" is not null, so it is returned as the empty string and
		// the default is not used.
		String paramValue = context.getRequest().getParameter( paramName );
		if( paramValue == null ) {
			if( canBeNull )
				paramValue = defaultValue;
			else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
			}
		}
		
		return paramValue;
	}

	
	/**
	 * Required form; the array holds each value sent under a repeated name, as in ?id=1&id=2.
	 */
	public static String[] getMultiStringCommandParameter( RestContext context, String paramName ) throws RestCommandParserException {
		return getMultiStringCommandParameter( context, paramName, null, false);
	}
	

	public static String[] getMultiStringCommandParameter( RestContext context, String paramName, String[] defaultValues ) throws RestCommandParserException {
		return getMultiStringCommandParameter( context, paramName, defaultValues, true);
	}
	

	public static String[] getMultiStringCommandParameter( RestContext context, String paramName, String[] defaultValues, boolean canBeNull ) throws RestCommandParserException {
		
		String[] paramValues = context.getRequest().getParameterValues( paramName );
		if( paramValues == null ) {
			if( canBeNull )
				paramValues = defaultValues;
			else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
			}
		}
		
		return paramValues;
	}

	
	/**
	 * Required form; the default of 0 passed here is never used, because canBeNull is false.
	 */
	public static int getIntCommandParameter( RestContext context, String paramName ) throws RestCommandParserException {
		return getIntCommandParameter( context, paramName, 0, false);
	}
	
	public static int getIntCommandParameter( RestContext context, String paramName, int defaultValue) throws RestCommandParserException {
		return getIntCommandParameter( context, paramName, defaultValue, true);
	}
	
	
	public static int getIntCommandParameter( RestContext context, String paramName, int defaultValue, boolean canBeNull) throws RestCommandParserException {
		
		int paramValue;
		String paramValueStr = context.getRequest().getParameter( paramName );
		
		if( paramValueStr != null ) {

			try {
				// Integer.valueOf parses base 10 and the result is unboxed, so "42" gives 42.
				// "4.2", "abc", "" or a value beyond int range throws NumberFormatException, which
				// is reported as an invalid integer for this parameter.
				paramValue = Integer.valueOf( paramValueStr );
			} catch ( NumberFormatException nfe ) {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterInvalidIntegerValue(paramName, paramValueStr) );
			}
			
		} else if( canBeNull ) {
			
			paramValue = defaultValue;
			
		} else {
			
			IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
			throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
		}
		
		
		return paramValue;	
		
	}
	
	/**
	 * Parses the same way as getIntCommandParameter but returns a boxed value, so a null
	 * defaultValue can come back when the parameter is absent and canBeNull is true.
	 */
	public static Integer getIntegerCommandParameter( RestContext context, String paramName, Integer defaultValue, boolean canBeNull) throws RestCommandParserException {
		
		Integer paramValue = null;
		String paramValueStr = context.getRequest().getParameter( paramName );
		
		if( paramValueStr != null ) {

			try {
				paramValue = Integer.valueOf( paramValueStr );
			} catch ( NumberFormatException nfe ) {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterInvalidIntegerValue(paramName, paramValueStr) );
			}
			
		} else if( canBeNull ) {
			
			paramValue = defaultValue;
			
		} else {
			
			IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
			throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
		}
		
		
		return paramValue;	
		
	}
	
	
	/**
	 * Optional form; to make the parameter required, call the four-argument form with canBeNull
	 * false.
	 */
	public static Locale getLocaleCommandParameter( RestContext context, String paramName, Locale defaultValue ) throws RestCommandParserException {
		return getLocaleCommandParameter( context, paramName, defaultValue, true );
	}
	
	public static Locale getLocaleCommandParameter( RestContext context, String paramName, Locale defaultValue, boolean canBeNull ) throws RestCommandParserException {
		
		Locale locale;
		
		String localeValue = context.getRequest().getParameter( paramName );
		
		if( localeValue == null ) {
			if( canBeNull )
				locale = defaultValue;
			else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
			}
		} else {	
			// Splits on hyphens into language, country and variant: "en" gives one part, "en-US"
			// two and "en-US-x" three, while "a-b-c-d" is rejected. String.split drops trailing
			// empty parts, so "en-" is read as just "en".
			String[] localeBits = localeValue.split( "-" );
			if( localeBits.length == 1 ) {
				locale = new Locale( localeBits[0] );
			} else if( localeBits.length == 2 ) {
				locale = new Locale( localeBits[0], localeBits[1] );
			} else if( localeBits.length == 3 ) {
				locale = new Locale( localeBits[0], localeBits[1] , localeBits[2] );
			} else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterLocaleInvalid( paramName, localeValue ) );
			}
		}
		
		return locale;
	}
	
	
	/**
	 * Required form; a value that is present never fails, because every string maps to a boolean.
	 */
	public static boolean getBooleanCommandParameter( RestContext context, String paramName ) throws RestCommandParserException {
		return getBooleanCommandParameter( context, paramName, false, false );
	}
	
	public static boolean getBooleanCommandParameter( RestContext context, String paramName, boolean defaultValue  ) throws RestCommandParserException {
		return getBooleanCommandParameter( context, paramName, defaultValue, true );
	}
	
	
	public static boolean getBooleanCommandParameter( RestContext context, String paramName, boolean defaultValue, boolean canBeNull ) throws RestCommandParserException {
		
		boolean paramValue;
		String paramValueStr = context.getRequest().getParameter( paramName );
		if( paramValueStr == null ) {
			if( canBeNull )
				paramValue = defaultValue;
			else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
			}
		} else {
			// Boolean.valueOf is true only for "true" in any letter case, so "yes", "1" or "" give
			// false rather than an error.
			paramValue = Boolean.valueOf( paramValueStr );  
		}
		
		return paramValue;
		
	}
	
	/**
	 * Boxed variant of the method above, so a null defaultValue can be returned when the parameter
	 * is absent.
	 */
	public static Boolean getBooleanObjCommandParameter( RestContext context, String paramName, Boolean defaultValue, boolean canBeNull ) throws RestCommandParserException {
		
		Boolean paramValue;
		String paramValueStr = context.getRequest().getParameter( paramName );
		
		if( paramValueStr == null ) {
			if( canBeNull )
				paramValue = defaultValue;
			else {
				IRestServletExceptionTextFormatter formatter = RestLoggerFactory.getRestFormatter();
				throw new RestCommandParserException( formatter.parameterCannotBeNull( paramName ) );
			}
		} else {
			paramValue = Boolean.valueOf( paramValueStr );  
		}
		
		return paramValue;
		
	}
	
	/**
	 * Takes the text after the last slash of the request's path info, read from the request rather
	 * than from the context's stored path: "/a/b" gives "b", "/a/" gives "", and a path with no
	 * slash comes back whole.
	 */
	public static String lastPathInfo(RestContext restContext) {
	
		String pathInfo = restContext.getRequest().getPathInfo();
		int lastSlashIndex = pathInfo.lastIndexOf( '/' );
		String lastPathInfo = pathInfo;
		if( lastSlashIndex >= 0 ) {
			lastPathInfo = pathInfo.substring( lastSlashIndex + 1);
		}
		
		return lastPathInfo;
	}	
	
}
