/*
 * Builds a Greeting bean for a GET request from the name and times parameters, adding one "Hello,
 * <name>!" line to its list for each repetition. It wraps the bean in a GenericRestResult, which
 * the formatters write as XML or JSON in the order the bean's FormatOrder annotations give. Any
 * parameter parse failure becomes an ErrorResult instead, carrying the parser's own message.
 */
package com.bea.wlp.rest.example;

import com.bea.wlp.rest.command.GenericRestCommand;
import com.bea.wlp.rest.command.RestCommandParserException;
import com.bea.wlp.rest.command.RestCommandParserHelper;
import com.bea.wlp.rest.command.RestContext;
import com.bea.wlp.rest.results.ErrorResult;
import com.bea.wlp.rest.results.FormatListElement;
import com.bea.wlp.rest.results.FormatOrder;
import com.bea.wlp.rest.results.GenericRestResult;
import com.bea.wlp.rest.results.ResponseCode;
import com.bea.wlp.rest.results.RestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Example command: GET greeting?name=x[&times=n] answers the name and n greetings for it. The
 * other methods stay unsupported, as in {@link GenericRestCommand}.
 */
public class GreetingCommand extends GenericRestCommand {

    @Override
    public RestResult doGet(RestContext restContext) {
        try {
            String name = RestCommandParserHelper.getStringCommandParameter(restContext, "name");
            // An absent times gives 1; a zero or negative value makes the loop below add nothing,
            // so the list stays empty.
            int times = RestCommandParserHelper.getIntCommandParameter(restContext, "times", 1);
            Greeting greeting = new Greeting(name);
            for (int i = 0; i < times; i++) {
                greeting.getGreetings().add("Hello, " + name + "!");
            }
            GenericRestResult result = new GenericRestResult();
            result.setResponseBean(greeting);
            return result;
        } catch (RestCommandParserException e) {
            ErrorResult error = new ErrorResult(ResponseCode.InsufficientInformation);
            error.setMessage(e.getMessage());
            return error;
        }
    }

    /**
     * The response bean: its properties are what the XML and JSON formatters write.
     */
    public static class Greeting {
        private String name;
        /**
         * Created at construction so doGet can fill it through the getter, which hands out this
         * same list.
         */
        private List<String> greetings = new ArrayList<String>();

        public Greeting(String name) {
            this.name = name;
        }

        @FormatOrder(index = 1)
        public String getName() {
            return name;
        }

        @FormatOrder(index = 2)
        @FormatListElement(elementPropertyName = "greeting")
        public List<String> getGreetings() {
            return greetings;
        }
    }
}
