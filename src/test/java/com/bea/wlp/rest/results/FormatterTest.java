/*
 * Formats one Bean, whose getters cover ordering, renaming, plain and element-named lists, a
 * nested bean, a null value, an int and a write-only property. It writes the bean as XML and as
 * JSON and compares each against a full expected text. It also checks an ErrorResult body and the
 * XML escaping helper.
 */
package com.bea.wlp.rest.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.bea.wlp.rest.servlet.Fixtures.Text;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The XML and JSON forms of a response bean, as Normalizer reads its properties.
 */
public class FormatterTest {

    public static class Bean {
        @FormatOrder(index = 2)
        public String getSecond() {
            return "2";
        }

        /**
         * Renamed to first and ordered 1, so it is written before getSecond.
         */
        @FormatOrder(index = 1)
        @FormatProperty(propertyName = "first")
        public String getRenamed() {
            return "1";
        }

        /**
         * Without FormatListElement, each item is written under the list name plus Item, here
         * tagsItem.
         */
        @FormatOrder(index = 3)
        public List<String> getTags() {
            return Arrays.asList("a", "b");
        }

        @FormatOrder(index = 4)
        @FormatListElement(elementPropertyName = "kid")
        public List<Text> getKids() {
            // The null item is left out of the XML but stays as null in the JSON array.
            return Arrays.asList(null, new Text("k"));
        }

        @FormatOrder(index = 5)
        public Text getChild() {
            return new Text("<c & d>");
        }

        /**
         * A null property is written in neither form.
         */
        @FormatOrder(index = 6)
        public String getMissing() {
            return null;
        }

        /**
         * The int comes out in JSON as the string "7", not as a number.
         */
        @FormatOrder(index = 7)
        public int getCount() {
            return 7;
        }

        /**
         * Having no getter, this property appears in neither output.
         */
        public void setWriteOnly(String value) {
        }
    }

    static GenericRestResult result(Object bean) {
        GenericRestResult result = new GenericRestResult();
        result.setResponseBean(bean);
        return result;
    }

    @Test
    public void xmlFollowsOrderNamesListsAndNestedBeans() {
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" ?><rsp><first>1</first><second>2</second>"
                + "<tags><tagsItem>a</tagsItem><tagsItem>b</tagsItem></tags><kids><kid><text>k</text></kid></kids>"
                + "<child><text>&lt;c &amp; d&gt;</text></child><count>7</count></rsp>",
                result(new Bean()).getResponse(RestResult.FormatType.xml));
    }

    @Test
    public void jsonNestsObjectsAndArraysUnderContent() {
        JSONObject expected = new JSONObject("{\"content\":{\"first\":\"1\",\"second\":\"2\",\"tags\":[\"a\",\"b\"],"
                + "\"kids\":[null,{\"text\":\"k\"}],\"child\":{\"text\":\"<c & d>\"},\"count\":\"7\"}}");
        String json = result(new Bean()).getResponse(RestResult.FormatType.json);
        assertTrue(json, expected.similar(new JSONObject(json)));
    }

    @Test
    public void errorResultFormatsItsResponseMessage() {
        ErrorResult error = new ErrorResult(ResponseCode.InvalidCommand);
        error.setMessage("bad");
        assertEquals(400, error.getStatus());
        // Even with a null format type the body is XML, and the ErrorResult's message is written
        // before its status.
        assertTrue(error.getResponse(null).endsWith("<rsp><message>bad</message><status>400</status></rsp>"));
        assertEquals("Invalid Command", ResponseCode.InvalidCommand.getResponseMessage().getMessage());
    }

    @Test
    public void xmlEncodingEscapesButKeepsEncodedEntities() {
        // Markup characters, tab and newline are escaped, and already-encoded named and numeric
        // entities pass unchanged. An & that does not start a complete entity, as in &q or &am,
        // becomes &amp;.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&#x9;&#xA; &amp; &amp; &lt; &gt; &quot; &#65; &#x1F; &amp;q &amp;am",
                XMLFormatter.xmlEncodeAttribute("<a href=\"x\">\t\n & &amp; &lt; &gt; &quot; &#65; &#x1F; &q &am"));
        assertEquals("", XMLFormatter.xmlEncodeAttribute(null));
    }
}
