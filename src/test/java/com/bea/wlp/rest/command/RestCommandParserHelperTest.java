/*
 * Builds RestContextImpl objects over Spring mock requests and checks how RestCommandParserHelper
 * and the context turn request parameters into strings, arrays, numbers, booleans and locales. It
 * also checks which texts their RestCommandParserExceptions carry and how the path info splits
 * into segments. Every test goes through context(), which takes the path info and the parameters
 * as alternating name and value arguments, and error(), which turns an expected parse failure into
 * its message.
 */
package com.bea.wlp.rest.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.wlp.rest.results.RestResult;

import java.util.Locale;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The parameter and path helpers that commands use, over the context RestServlet builds.
 */
public class RestCommandParserHelperTest {

    /**
     * Parameters come in name, value pairs; an odd count would make params[i + 1] run past the end
     * of the array.
     */
    static RestContext context(String pathInfo, String... params) {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/rest" + pathInfo);
        request.setServletPath("/rest");
        request.setPathInfo(pathInfo);
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        return new RestContextImpl(request, new MockHttpServletResponse(), null);
    }

    interface Parse {
        void run() throws RestCommandParserException;
    }

    static String error(Parse parse) {
        try {
            parse.run();
        } catch (RestCommandParserException e) {
            return e.getMessage();
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("no RestCommandParserException");
        return null;
    }

    @Test
    public void typedParametersAndDefaults() throws Exception {
        // m is added twice so the multi-value getter sees both values in order; b and o show that
        // TRUE reads as true while yes reads as false.
        RestContext c = context("/Cmd", "s", "abc", "m", "1", "m", "2", "i", "-42", "b", "TRUE", "o", "yes");
        assertEquals("abc", RestCommandParserHelper.getStringCommandParameter(c, "s"));
        assertEquals("dflt", RestCommandParserHelper.getStringCommandParameter(c, "x", "dflt"));
        assertArrayEquals(new String[] {"1", "2"}, RestCommandParserHelper.getMultiStringCommandParameter(c, "m"));
        assertArrayEquals(new String[] {"d"}, RestCommandParserHelper.getMultiStringCommandParameter(c, "x", new String[] {"d"}));
        assertEquals(-42, RestCommandParserHelper.getIntCommandParameter(c, "i"));
        assertEquals(7, RestCommandParserHelper.getIntCommandParameter(c, "x", 7));
        // The last argument decides absence: with true, an absent parameter gives the default
        // (here null). With false it throws, even when a default is given, as the second test
        // shows.
        assertEquals(Integer.valueOf(-42), RestCommandParserHelper.getIntegerCommandParameter(c, "i", null, false));
        assertNull(RestCommandParserHelper.getIntegerCommandParameter(c, "x", null, true));
        assertTrue(RestCommandParserHelper.getBooleanCommandParameter(c, "b"));
        // The default applies only to an absent parameter: o is present as yes, so the result is
        // false despite the default true.
        assertFalse(RestCommandParserHelper.getBooleanCommandParameter(c, "o", true));
        assertTrue(RestCommandParserHelper.getBooleanCommandParameter(c, "x", true));
        assertEquals(Boolean.FALSE, RestCommandParserHelper.getBooleanObjCommandParameter(c, "o", null, false));
        assertNull(RestCommandParserHelper.getBooleanObjCommandParameter(c, "x", null, true));
    }

    @Test
    public void missingAndInvalidParametersHaveTheirTexts() {
        // 4x is not an integer, and a-b-c-d has four parts, one more than a locale takes.
        final RestContext c = context("/Cmd", "i", "4x", "loc", "a-b-c-d");
        String missing = "The parameter [x] cannot be null.";
        assertEquals(missing, error(() -> RestCommandParserHelper.getStringCommandParameter(c, "x")));
        assertEquals(missing, error(() -> RestCommandParserHelper.getMultiStringCommandParameter(c, "x")));
        assertEquals(missing, error(() -> RestCommandParserHelper.getIntCommandParameter(c, "x")));
        assertEquals(missing, error(() -> RestCommandParserHelper.getIntegerCommandParameter(c, "x", 1, false)));
        assertEquals(missing, error(() -> RestCommandParserHelper.getLocaleCommandParameter(c, "x", null, false)));
        assertEquals(missing, error(() -> RestCommandParserHelper.getBooleanCommandParameter(c, "x")));
        assertEquals(missing, error(() -> RestCommandParserHelper.getBooleanObjCommandParameter(c, "x", null, false)));
        String invalid = "The parameter [i] with value [4x] is not a valid integer.";
        assertEquals(invalid, error(() -> RestCommandParserHelper.getIntCommandParameter(c, "i")));
        // Allowing absence does not excuse a present value that fails to parse.
        assertEquals(invalid, error(() -> RestCommandParserHelper.getIntegerCommandParameter(c, "i", null, true)));
        assertEquals("The parameter [loc] with value [a-b-c-d] is not a valid locale. Value must be of the format"
                + " xx, xx-xx, or xx-xx-xxxx. (Example: en-US-LINUX)",
                error(() -> RestCommandParserHelper.getLocaleCommandParameter(c, "loc", null)));
    }

    @Test
    public void localesOfOneTwoAndThreeParts() throws Exception {
        RestContext c = context("/Cmd", "a", "en", "b", "en-US", "c", "en-US-LINUX");
        // One part gives a language and two give a language and country (en-US equals Locale.US);
        // three parts add the variant.
        assertEquals(new Locale("en"), RestCommandParserHelper.getLocaleCommandParameter(c, "a", null));
        assertEquals(Locale.US, RestCommandParserHelper.getLocaleCommandParameter(c, "b", null));
        assertEquals(new Locale("en", "US", "LINUX"), RestCommandParserHelper.getLocaleCommandParameter(c, "c", null));
        assertEquals(Locale.FRENCH, RestCommandParserHelper.getLocaleCommandParameter(c, "x", Locale.FRENCH));
    }

    @Test
    public void pathInfoSegments() {
        RestContext c = context("/a/b/c/d");
        assertEquals("a", RestCommandParserHelper.firstPathInfo(c.getPath()));
        assertEquals("b", c.secondPathInfo());
        assertEquals("c", c.thirdPathInfo());
        assertEquals("d", c.fourthPathInfo());
        assertEquals("d", RestCommandParserHelper.lastPathInfo(c));
        // A trailing slash leaves an empty last segment rather than falling back to b.
        assertEquals("", RestCommandParserHelper.lastPathInfo(context("/a/b/")));
        assertNull(context("/a/b/c").fourthPathInfo());
        // Segments are found by their slashes, not at fixed offsets, so a longer earlier segment
        // still yields c and d.
        assertEquals("c", context("/ab/b/c").thirdPathInfo());
        assertEquals("d", context("/a/bc/c/d").fourthPathInfo());
        // firstPathInfo gives null when the path holds no segment, and it needs no leading slash.
        assertNull(RestCommandParserHelper.firstPathInfo("/"));
        assertEquals("a", RestCommandParserHelper.firstPathInfo("a/b"));
        assertEquals("/ns/Cmd", RestCommandParserHelper.getNamespacedPath("/ns", "Cmd"));
    }

    @Test
    public void contextParameterValuesLocaleAndFormat() {
        RestContext c = context("/Cmd", "blank", " ", "n", "5", "bad", "x", "m", "1", "m", "2", "format", "JSON");
        // A value of only whitespace counts as absent.
        assertNull(c.getSingleParamValue("blank"));
        assertArrayEquals(new String[] {"1", "2"}, c.getMultiParamValue("m"));
        assertEquals(Integer.valueOf(5), c.getIntegerParamValue("n"));
        // Unlike the helper, the context answers null for a value that is not an integer instead
        // of throwing.
        assertNull(c.getIntegerParamValue("bad"));
        // The format parameter matches in any case, and without it the format is XML.
        assertEquals(RestResult.FormatType.json, c.getFormatType());
        assertEquals(RestResult.FormatType.xml, context("/Cmd").getFormatType());

        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/rest/Cmd");
        // Spring's mock request puts each added locale first, so JAPAN is its most preferred one,
        // and that is the locale the context returns.
        request.addPreferredLocale(Locale.GERMAN);
        request.addPreferredLocale(Locale.JAPAN);
        assertEquals(Locale.JAPAN, new RestContextImpl(request, new MockHttpServletResponse(), null).getPreferredLocale());
    }
}
