package com.bea.wlp.rest.command;

import com.bea.wlp.rest.logging.RestLoggerFactory;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An error handler used for XML Parsing of the REST config.
 * This simply relays the errors to the REST logger.
 */
public class RestConfigErrorHandler implements ErrorHandler {

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	public void warning(SAXParseException saxParseException)
			throws SAXException {
		
		// Only logs. Returning without throwing lets parsing continue.
		RestLoggerFactory.getRestLogger().logRestConfigWarning( saxParseException );
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	public void error(SAXParseException saxParseException) throws SAXException {
		
		// Validation errors are only logged, so a parse that completes may still have had errors.
		RestLoggerFactory.getRestLogger().logRestConfigError( saxParseException );

	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	public void fatalError(SAXParseException saxParseException) throws SAXException {
		
		// Logged only. Under the SAX contract the parser may still stop after a fatal error.
		RestLoggerFactory.getRestLogger().logRestConfigFatalError( saxParseException );

	}

}
