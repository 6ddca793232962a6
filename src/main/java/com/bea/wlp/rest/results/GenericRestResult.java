/*
 * A base result that renders its response bean through one of two shared formatters, XML or JSON,
 * chosen by the requested FormatType; a null type is treated as XML. getResponse dispatches to
 * toXML or toJSON, which look up their formatter in the static map and wrap its output. Subclasses
 * such as ErrorResult supply the bean, status and message these methods read. Unless a subclass
 * overrides them, a result reports status 200, no message and no error.
 */
package com.bea.wlp.rest.results;

import com.bea.p13n.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;
import com.bea.wlp.rest.logging.RestLoggerFactory;

import java.util.HashMap;

/**
 * Default REST result, formatting its response bean as XML or JSON.
 */
public class GenericRestResult implements RestResult {
    public static final String XML_CONTENT_TYPE = "application/xml";
    public static final String JSON_CONTENT_TYPE = "application/json";
    private static final transient Debug debug = Debug.getInstance("netuix.rest");
    private String contentType;
    private Object responseBean;

    /**
     * Holds one formatter per format, created once in the static block below and shared by every
     * result. toXML and toJSON rely on both keys being present.
     */
    static HashMap<FormatType, Formatter> formatters = new HashMap<FormatType, Formatter>();

    static {
        formatters.put(FormatType.xml, new XMLFormatter());
        formatters.put(FormatType.json, new JSONFormatter());
    }


    public String getResponse(FormatType formatType) {
        if (debug.ON)
            debug.out("Generating response for format: " + formatType);

        if ((formatType == null) || FormatType.xml.equals(formatType)) {
            return toXML();
        } else if (FormatType.json.equals(formatType)) {
            return toJSON();
        }
        if (debug.ON)
            debug.out("No Response.");
        return null;
    }

    public Object getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(Object responseBean) {
        this.responseBean = responseBean;
    }

    /**
     * The first resolved type is cached in contentType, so later calls return it whatever format
     * they pass. For example, a first call with json fixes "application/json" even if xml is asked
     * for next.
     */
    public String getContentType(FormatType formatType) {
        if (contentType != null) {
            return contentType;
        }
        if ((formatType == null) || FormatType.xml.equals(formatType)) {
            contentType = XML_CONTENT_TYPE;
        } else if (FormatType.json.equals(formatType)) {
            contentType = JSON_CONTENT_TYPE;
        }
        return contentType;
    }


    public int getStatus() {
        return ResponseCode.OK.getStatus();
    }

    public String getMessage() {
        return null;
    }

    public boolean isError() {
        return false;
    }

    /**
     * Default implementation of toXML returns an XML document whose rsp element wraps
     * the output of the XML formatter for this result.
     *
     * @return The XML message
     */
    protected String toXML() {
        if (debug.ON) {
            debug.out("Resulting to default XML formatter.");
        }

        Formatter xmlFormatter = formatters.get(FormatType.xml);

        // Wraps the formatter output in an XML declaration and an rsp root element, giving for
        // example <rsp><name>v</name></rsp> after the declaration.
        StringBuilder buffer = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
        buffer.append("<rsp>");
        buffer.append(xmlFormatter.format(this));
        buffer.append("</rsp>");

        if (debug.ON) {
            debug.out("---------------------------------------------------------------------------");
            debug.out(buffer.toString());
            debug.out("---------------------------------------------------------------------------");
        }

        return buffer.toString();
    }

    protected String toJSON() {
        if (debug.ON) {
            debug.out("Resulting to default JSON formatter.");
        }
        Formatter jsonFormatter = formatters.get(FormatType.json);

        JSONObject json = new JSONObject();
        try {
            // The formatted bean sits under a single "content" key. If put fails, the error is
            // logged and the empty object "{}" is returned.
            json.put("content", jsonFormatter.format(this));
        } catch (JSONException e) {
            RestLoggerFactory.getRestLogger().logJSONFormattingError(e);
        }
        return json.toString();
    }
}
