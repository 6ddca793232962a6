package com.bea.wlp.rest.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RestCommandDocumentation represents the Annotations that a REST command can
 * use to document itself. It represents one REST command function.
 * <p>
 * The inputExample and resultType parameters are typed as String, which can
 * contain the JSON String representing the data of the example objects or
 * an enum, since both kinds of values need to be processed.
 * <p>
 * DocRestAction levels map as follows:<ul>
 * <li>DocRestAction Level 1 relates to the RestCommandHandler
 * <li>DocRestAction Level 2 relates to the RestCommand
 * <li>DocRestAction Level 3 relates to the doGet, doPost, doPut, doDelete
 * partition, i.e. the lowest level.
 * </ul>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RestCommandDocumentation {

    /**
     * descriptionText is a level 3 element which adds input text meant to
     * describe the overall function of the REST command.
     */
    public String descriptionText() default "";

    /**
     * namespace is a level 1 element and represents the REST namespace. This
     * string must follow the REST URL naming conventions so no special
     * characters besides slash are permitted.
     */
    public String namespace() default "";

    /**
     * commandName is a level 1 element and provides some string identifier for
     * the command, used by the consumer to select the desired command within
     * the namespace.
     */
    public String commandName() default "";

    /**
     * methods is a level 3 annotation and provides the "-X" type of the curl
     * example: GET, POST, PUT, DELETE. This is to indicate which type of
     * example input and result objects are allowed by the doGet, doPost, doPut,
     * and doDelete functions of the command handler. Multiple method types may
     * be provided as a comma separated list. In the case that this type is not
     * provided, it is understood to mean all of the types.
     */
    public String method() default "";

    /**
     * inputExample is a level 3 annotation and represents the input by example.
     * But should not be fully specified. It is only used to help explain the
     * REST command. However, enums may also be used to define what the exact
     * input should look like, which is why this parameter is a String.
     */
    public String inputExample() default "";

    /**
     * inputDescription is a level 3 annotation and provides a break down of the enumerated/permissible values
     * for each input option as a comma separated list. 
     */
    public String inputDescription();

    /**
     * returnExample is a level 3 annotation and provides a sample return object
     * description of what the REST call will produce when successful. This is
     * one of the levels of annotations to provide a little more guidance to the
     * API CONSUMING user.
     */
    public String returnExample() default "";

    /**
     * errorCodes is a level 3 annotation and provides a comma separated list of
     * known error codes that the call might produce and any valuable
     * descriptions including exceptions. This is one of the levels of
     * annotations to provide a little more guidance to the API CONSUMING user.
     */
    public String errorCodes() default "";

    /**
     * resultType is a level 3 annotation and represents the result type by reference.
     */
    public String resultType();

}
