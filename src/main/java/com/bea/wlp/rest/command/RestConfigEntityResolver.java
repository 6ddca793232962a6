package com.bea.wlp.rest.command;

import java.io.IOException;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An Entity Resolver for the REST api config schema.
 */
public class RestConfigEntityResolver implements EntityResolver {

	
	/**
	 * Resolved against the class loader root, not this package.
	 */
	private static final String REST_CONFIG_SCHEMA_PATH = "schema/wlp-restapi-config_1_0_0.xsd";
	
	/* (non-Javadoc)
	 * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
	 */
	public InputSource resolveEntity(String publicId, String systemId)
			throws SAXException, IOException {
		
		// Resolve the Rest Config Schema
		ClassLoader classLoader = this.getClass().getClassLoader();
		// Every entity, whatever its publicId or systemId, resolves to this one bundled schema.
		URL restConfigSchemaUrl = classLoader.getResource( REST_CONFIG_SCHEMA_PATH );
		return new InputSource( restConfigSchemaUrl.openStream() );
	}

}
