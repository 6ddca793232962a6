package com.bea.wlp.rest.format.json;

/**
 * Used to allow pre-prepared output (Strings) to be handled as JSON.
 */
public interface JSONString
{
  /**
   * Get a valid JSON formatted String.<br>
   * This will be used when the JSONString object is rendered to JSON.
   * 
   * @return The serialized version of this data, for JSON.
   */
  String toJSONString();
}
