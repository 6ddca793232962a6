/*
 * Deploys one RestServlet in @BeforeClass over a mock servlet context rooted at the test web app,
 * with standard error captured, and shares it across tests. Each test builds mock requests with
 * request(), sends them straight to service(), and reads status, error message, body or forward
 * URL from the mock response. Fixture classes write their names into the response text, so
 * assertText shows which command, pre-processors and chain handlers ran. Extra servlets come from
 * start(), as for the broken configs.
 */
package com.bea.wlp.rest.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.wlp.rest.StdErr;

import java.security.Principal;

import javax.servlet.RequestDispatcher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs RestServlet as a container does: init with the test web app (src/test/webapp) and its init
 * parameters, then service requests.
 */
public class RestServletTest {

    /** Serves the test web app's files; paths with "missing" have no dispatcher. */
    static final MockServletContext context = new MockServletContext("src/test/webapp", new FileSystemResourceLoader()) {
        // A null dispatcher is what makes a forward to /missing.jsp answer 404.
        public RequestDispatcher getRequestDispatcher(String path) {
            return path.contains("missing") ? null : super.getRequestDispatcher(path);
        }
    };
    static RestServlet servlet;
    static String deployLog;

    @BeforeClass
    public static void deploy() throws Exception {
        // Captured so deployLoadsEveryConfigAndPrimaryUpdates can require that a clean deploy logs
        // nothing.
        deployLog = StdErr.capture(() -> servlet = start("rest_config_extra", "extra-config.xml", "other", "skipped.xml"));
    }

    /**
     * Init parameters come as name, value pairs; every call makes and inits a new servlet.
     */
    static RestServlet start(String... initParams) throws Exception {
        MockServletConfig config = new MockServletConfig(context);
        for (int i = 0; i < initParams.length; i += 2) {
            config.addInitParameter(initParams[i], initParams[i + 1]);
        }
        RestServlet restServlet = new RestServlet();
        restServlet.init(config);
        return restServlet;
    }

    static MockHttpServletRequest request(String method, String servletPath, String pathInfo, String... params) {
        // Built on the shared context so that forwards go through its getRequestDispatcher.
        MockHttpServletRequest request = new MockHttpServletRequest(context, method, servletPath + pathInfo);
        request.setServletPath(servletPath);
        request.setPathInfo(pathInfo);
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        return request;
    }

    static MockHttpServletResponse send(MockHttpServletRequest request) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        return response;
    }

    static MockHttpServletResponse call(String method, String pathInfo, String... params) throws Exception {
        return send(request(method, "/rest", pathInfo, params));
    }

    /**
     * Requires status 200 and the exact XML that a Text bean gives.
     */
    static void assertText(String expected, MockHttpServletResponse response) throws Exception {
        assertEquals(200, response.getStatus());
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" ?><rsp><text>" + expected + "</text></rsp>",
                response.getContentAsString());
    }

    /**
     * Errors arrive through the response's error message, not its body.
     */
    static void assertError(int status, String message, MockHttpServletResponse response) {
        assertEquals(status, response.getStatus());
        assertEquals(message, response.getErrorMessage());
    }

    // Class path config, then rest_config_* extras, then the primary config, which updates.
    @Test
    public void deployLoadsEveryConfigAndPrimaryUpdates() throws Exception {
        // Empty because every config of the deploy loaded without a warning or error.
        assertEquals("", deployLog);
        assertText("Echo GET /Classpath", call("GET", "/Classpath"));
        assertText("Echo GET /Extra", call("GET", "/Extra"));
        assertText("Other GET /Updated", call("GET", "/Updated"));
    }

    @Test
    public void configProblemsAreLoggedAndTheRestStillLoads() throws Exception {
        String log = StdErr.capture(() -> start("rest_config_1", "missing.xml", "rest_config_2", "broken-config.xml",
                "rest_config_3", "invalid-config.xml", "rest_config_4", "malformed.xml"));
        assertTrue(log, log.contains("Could not find a rest-config file for path [WEB-INF/missing.xml]."));
        assertTrue(log, log.contains("Unable to find Rest Command class: [no.such.Command]"));
        assertTrue(log, log.contains("Unknown enable name: [bogus]"));
        assertTrue(log, log.contains("Rest command with name [Twice] already exists"));
        assertTrue(log, log.contains("Rest command with path [Twice] already exists"));
        assertTrue(log, log.contains("Error parsing Rest config."));
        assertTrue(log, log.contains("Fatal error parsing Rest config."));
        assertTrue(log, log.contains("Unable to deploy Rest config for path: [WEB-INF/malformed.xml]"));
        // Twice and BadEnable still answer despite the logged conflicts and the bad enable name,
        // while BadClass gives 400.
        assertText("Echo GET /Twice", call("GET", "/Twice"));
        assertText("Echo GET /BadEnable", call("GET", "/BadEnable"));
        assertError(400, "Invalid command: [/BadClass] -- Check syntax", call("GET", "/BadClass"));
        assertText("Echo GET /Cmd", call("GET", "/Cmd"));
    }

    // The shortest configured prefix of the path info wins, for every method.
    @Test
    public void dispatchReachesShortestMatchingPrefix() throws Exception {
        // Cmd is the matching prefix, and the command still sees the full path /Cmd/1/2.
        assertText("Echo GET /Cmd/1/2", call("GET", "/Cmd/1/2"));
        assertText("Echo POST /Cmd", call("POST", "/Cmd"));
        assertText("Echo PUT /Cmd", call("PUT", "/Cmd"));
        assertText("Echo DELETE /Cmd", call("DELETE", "/Cmd"));
        // Only a prefix counts: Cmd later in the path does not match.
        assertError(400, "Invalid command: [/Nothing/Cmd] -- Check syntax", call("GET", "/Nothing/Cmd"));
        assertError(400, "Invalid command: [/] -- Check syntax", call("GET", "/"));
        assertError(400, "Invalid command: [] -- Check syntax", call("GET", ""));
    }

    @Test
    public void namespacedCommandIsReachedOnlyThroughItsServletPath() throws Exception {
        // Under servlet path /ns, the path info /Cmd reaches Other, while /rest with /ns/Cmd finds
        // nothing; Extra answers under /ns as well.
        assertText("Other GET /Cmd", send(request("GET", "/ns", "/Cmd")));
        assertError(400, "Invalid command: [/ns/Cmd] -- Check syntax", call("GET", "/ns/Cmd"));
        assertText("Echo GET /Extra", send(request("GET", "/ns", "/Extra")));
    }

    // A refused method answers 403 before any pre-processor runs.
    @Test
    public void permissionsPerMethod() throws Exception {
        // The counter is static and shared across tests, so only its change during this test is
        // checked.
        int runs = Fixtures.PreA.runs;
        assertError(403, "Permission denied for [Guarded] using method [POST]", call("POST", "/Guarded"));
        assertError(403, "Permission denied for [Guarded] using method [PUT]", call("PUT", "/Guarded"));
        assertError(403, "Permission denied for [Guarded] using method [DELETE]", call("DELETE", "/Guarded"));
        assertEquals(runs, Fixtures.PreA.runs);

        MockHttpServletRequest loggedIn = request("PUT", "/rest", "/Guarded");
        // A logged-in user gets PUT through; for DELETE, the X-Allow header that HeaderPermission
        // checks does.
        loggedIn.setUserPrincipal(new Principal() {
            public String getName() {
                return "weblogic";
            }
        });
        assertText("Echo PUT /Guarded+PreA", send(loggedIn));
        MockHttpServletRequest allowed = request("DELETE", "/rest", "/Guarded");
        allowed.addHeader("X-Allow", "yes");
        assertText("Echo DELETE /Guarded+PreA", send(allowed));
        // Each of the two allowed calls ran PreA once, matching the +PreA in their paths.
        assertEquals(runs + 2, Fixtures.PreA.runs);
    }

    // Pre-processors replace the context in order, chain handlers the result in order.
    @Test
    public void preProcessorsCommandAndChainHandlersRunInOrder() throws Exception {
        // PreA then PreB extend the path before Echo builds its text, then ChainA and ChainB
        // extend that text.
        assertText("Echo GET /Chain+PreA+PreB+ChainA+ChainB", call("GET", "/Chain"));
    }

    // XML by default, JSON on request, and a success status other than 200.
    @Test
    public void resultBodiesAndStatus() throws Exception {
        MockHttpServletResponse xml = call("GET", "/Cmd");
        assertEquals("application/xml", xml.getContentType());
        assertText("Echo GET /Cmd", xml);

        MockHttpServletResponse json = call("GET", "/Cmd", "format", "json");
        assertEquals("application/json", json.getContentType());
        // JSON nests the Text bean under content.
        assertEquals("{\"content\":{\"text\":\"Echo GET /Cmd\"}}", json.getContentAsString());

        MockHttpServletResponse created = call("POST", "/Created");
        assertEquals(201, created.getStatus());
        // A status other than 200 still gets the XML body.
        assertTrue(created.getContentAsString().contains("<rsp><text>made</text></rsp>"));
    }

    @Test
    public void forwardResult() throws Exception {
        // A forward has no body to check, so the test reads the forwarded URL the mock records.
        assertEquals("/page.jsp", call("GET", "/Forward", "to", "/page.jsp").getForwardedUrl());
        assertError(404, "forward path [/missing.jsp] not found", call("GET", "/Forward", "to", "/missing.jsp"));
    }

    @Test
    public void errorResultsAreSentAsErrors() throws Exception {
        // The unsupported method is answered with 500 and its message as the error text.
        assertError(500, "Unsupported Method 'POST' for this command", call("POST", "/Generic"));
        assertError(503, "Service is Temporarily Unavailable", call("GET", "/Created"));
        // An error result writes no XML body.
        assertFalse(call("GET", "/Created").getContentAsString().contains("rsp"));
    }
}
