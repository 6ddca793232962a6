package com.bea.wlp.rest.servlet;

import com.bea.p13n.util.debug.Debug;
import com.bea.wlp.rest.command.CommandDispatcher;
import com.bea.wlp.rest.command.CommandFactory;
import com.bea.wlp.rest.command.RestContext;
import com.bea.wlp.rest.command.RestContextImpl;
import com.bea.wlp.rest.results.ErrorResult;
import com.bea.wlp.rest.results.ForwardResult;
import com.bea.wlp.rest.results.ResponseCode;
import com.bea.wlp.rest.results.RestResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A REST servlet that hands each request to a {@link CommandDispatcher} and writes the resulting
 * {@link RestResult}, either forwarding to another path, writing the response body or sending an error.
 * <p/>
 * Command config files are read from init parameters whose names start with {@link #CONFIG_PATH_PREFIX};
 * their values are resolved relative to {@link #CONFIG_DIR}.
 */
public class RestServlet extends HttpServlet {
   private static final Debug debug = Debug.getInstance("netuix.rest");

   // config file location properties
   public static final String CONFIG_PATH_PREFIX = "rest_config_";
   public static final String CONFIG_DIR = "WEB-INF/";

   CommandFactory commandFactory;
   CommandDispatcher commandDispatcher;

   @Override
   public void init() throws ServletException {
      this.commandFactory = new CommandFactory();
      List<String> configFilePaths = getInitConfigPaths();

      // initialize the commandFactory with the config file paths
      commandFactory.init(getServletContext(), configFilePaths);

      // initialize the commandDispatcher with the commandFactory
      this.commandDispatcher = new CommandDispatcher(commandFactory);
   }

   protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
         IOException {
      RestContext restContext = new RestContextImpl(request, response, getServletContext());
      RestResult restResult = commandDispatcher.dispatchCommand(restContext);

      // This is checked only when assertions are enabled.
      assert (restResult != null) : "restResult should never be null";

      if (restResult instanceof ForwardResult) {
         RequestDispatcher rd = getServletContext().getRequestDispatcher(((ForwardResult) (restResult)).getUri());
         if (rd != null) {
            // The forwarded resource writes the whole response, so nothing more may be written
            // here.
            rd.forward(request, response);
            return;
         }

         // The message is built before the assignment takes effect, so restResult is still the
         // ForwardResult when cast here. From here on the missing forward target is handled as a
         // 404 error.
         restResult = new ErrorResult(HttpServletResponse.SC_NOT_FOUND, "forward path ["
               + ((ForwardResult) (restResult)).getUri() + "] not found");
      }

      if (!restResult.isError()) {
         // A 200 status is the response default, so the status is set only for other success
         // codes.
         if (restResult.getStatus() != ResponseCode.OK.getStatus()) {
            response.setStatus(restResult.getStatus());
         }

         // write the response using the result's content type for the requested format
         response.setContentType(restResult.getContentType(restContext.getFormatType()));
         // The content type is set first because the servlet API takes the writer's character
         // encoding from it only before getWriter is called.
         response.getWriter().write(restResult.getResponse(restContext.getFormatType()));
      }
      else {
         response.sendError(restResult.getStatus(), restResult.getMessage());
      }
   }

   private List<String> getInitConfigPaths() {
      List<String> configPaths = new ArrayList<String>();
      Enumeration<String> paramNames = getInitParameterNames();

      while (paramNames.hasMoreElements()) {
         String paramName = paramNames.nextElement();
         // Prefix matching is case-sensitive and other parameters are skipped. With no matching
         // parameter the factory gets an empty list.
         if (paramName.startsWith(CONFIG_PATH_PREFIX)) {
            // For example, the value "cmds.xml" gives "WEB-INF/cmds.xml".
            String restConfigFilePath = CONFIG_DIR + getInitParameter(paramName);
            if (debug.ON) {
               debug.out("Adding rest config path from init parameter:  " + restConfigFilePath);
            }
            configPaths.add(restConfigFilePath);
         }
      }

      return configPaths;
   }
}
