/*
 * Renders a result's response bean as XML element text. Normalizer first flattens the bean into an
 * ordered list of name/value pairs, and listToXML then writes each pair as an element named after
 * it. String values are escaped with xmlEncodeAttribute, List values are recursed into as nested
 * elements, and null values or values of other types produce nothing. The output has no root
 * element; GenericRestResult adds one.
 */
package com.bea.wlp.rest.results;

import com.bea.p13n.util.debug.Debug;
import com.bea.wlp.rest.format.Normalizer;
import com.bea.wlp.rest.format.Normalizer.Pair;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class XMLFormatter implements Formatter {
    private static final transient Debug debug = Debug.getInstance("netuix.rest");


    public Object format(RestResult result) {

        Object bean = result.getResponseBean();
        LinkedList<Pair> map = Normalizer.normalize(bean);
        return listToXML(map);
    }

    public String listToXML(List<Pair> map) {

        Pair<String, Object> pair;
        Iterator<Pair> iterator;
        StringBuilder buff = new StringBuilder();

        // A null or empty list yields "", so a nested empty list is written as an empty element
        // such as <items></items>.
        if (map != null) {
            iterator = map.iterator();
            while (iterator.hasNext()) {
                pair = iterator.next();
                String name = pair.first;
                Object value = pair.second;

                // This entry should not be included in the serialization
                if (value == null)
                    continue;

                // Only the text is escaped; the name goes into the tags exactly as the Normalizer
                // supplied it.
                if (value instanceof String) {
                    buff.append("<");
                    buff.append(name);
                    buff.append(">");
                    buff.append(xmlEncodeAttribute((String) value));
                    buff.append("</");
                    buff.append(name);
                    buff.append(">");
                } else if (value instanceof List) {
                    debug.out("Array list : " + name);
                    buff.append("<");
                    buff.append(name);
                    buff.append(">");
                    buff.append(listToXML((List<Pair>) value));
                    buff.append("</");
                    buff.append(name);
                    buff.append(">");
                }
            }
        }
        return buff.toString();
    }


    /**
     * Utility function to XML encode a property.
     *
     * @param value The string to encode
     * @return The encoded string
     */
    public static String xmlEncodeAttribute(String value) {
        // A null value gives "", so callers can append the result directly.
        if (value != null) {
            int len = value.length();
            // Leaves about ten percent headroom for escapes; a 50-character value starts with a
            // capacity of 55.
            StringBuilder buff = new StringBuilder(len + len / 10);
            for (int i = 0; i < len; i++) {
                char c = value.charAt(i);
                switch (c) {
                    case '<': {
                        buff.append("&lt;");
                        break;
                    }
                    case '>': {
                        buff.append("&gt;");
                        break;
                    }
                    // '&' is kept as-is only when it already starts &amp;, &lt;, &gt;, &quot; or a
                    // numeric reference such as &#65; or &#x1F;. For example, "a&b" becomes
                    // "a&amp;b" while "&lt;" stays "&lt;". This keeps text that is already encoded
                    // from being encoded twice.
                    case '&': {
                        // & is escaped unless it starts an entity or
                        // character reference
                        boolean escapedEntity = true;
                        int index;
                        try {
                            // Looks only at the characters after '&'. If the next character is not
                            // a, #, g, l or q, escapedEntity stays true, so "&x" becomes "&amp;x".
                            switch (value.charAt(i + 1)) {
                                case 'a': {
                                    // The '&' is kept only for "&amp;"; "&apos;" and other names
                                    // starting with a are escaped, because their next letter is
                                    // not m.
                                    escapedEntity = 'm' != value.charAt(i + 2) ||
                                            'p' != value.charAt(i + 3) ||
                                            ';' != value.charAt(i + 4);
                                    break;
                                }
                                case '#': {
                                    // Reads the character after "&#"; a string that ends there
                                    // throws and falls into the catch, so a trailing "&#" is
                                    // escaped.
                                    index = i + 2;
                                    char digit = value.charAt(index);
                                    // Check for x
                                    boolean isHex = 'x' == digit;
                                    // Only a lowercase x marks a hex reference; "&#X41;" fails the
                                    // digit test at X and is escaped.
                                    if (isHex) {
                                        ++index;
                                        digit = value.charAt(index);
                                    }
                                    int firstDigit = index;
                                    // Consumes decimal digits, and hex digits in either case after
                                    // 'x'. The reference counts only if there is a digit and the
                                    // first non-digit is ';'.
                                    for (; '0' <= digit && '9' >= digit
                                            || isHex && 'A' <= digit && 'F' >= digit
                                            || isHex && 'a' <= digit && 'f' >= digit; ) {
                                        digit = value.charAt(++index);
                                    }
                                    // Worked example: for "&#65;" the first digit is at i+2, and
                                    // the loop stops at ';' with index at i+4, so the '&' is kept.
                                    // "&#;" stops at once with index equal to firstDigit and is
                                    // escaped, and "&#65" at the end of the string throws inside
                                    // the loop and is escaped.
                                    escapedEntity = digit != ';' || index == firstDigit;
                                    break;
                                }
                                // "&gt;" and "&lt;" share this check, since they differ only in
                                // the letter already matched.
                                case 'g':
                                case 'l': {
                                    escapedEntity = 't' != value.charAt(i + 2) ||
                                            ';' != value.charAt(i + 3);
                                    break;
                                }
                                // The '&' is kept only for "&quot;", checking the four characters
                                // after q.
                                case 'q': {
                                    escapedEntity = 'u' != value.charAt(i + 2) ||
                                            'o' != value.charAt(i + 3) ||
                                            't' != value.charAt(i + 4) ||
                                            ';' != value.charAt(i + 5);
                                    break;
                                }
                            }
                        } catch (java.lang.IndexOutOfBoundsException ioobe) {
                            // coping with & near the end of the string.
                            escapedEntity = true;
                        }

                        // Check for a match.
                        if (escapedEntity) {
                            buff.append("&amp;");
                        } else {
                            buff.append('&');
                        }
                        break;
                    }
                    case '"': {
                        buff.append("&quot;");
                        break;
                    }
                    // Tab and line feed become character references, so XML attribute-value
                    // normalization cannot turn them into spaces.
                    case 0x9: {
                        buff.append("&#x9;");
                        break;
                    }
                    case 0xA: {
                        buff.append("&#xA;");
                        break;
                    }
                    // Every other character, including apostrophes and carriage returns, is copied
                    // unchanged.
                    default: {
                        buff.append(c);
                    }
                }
            }
            return buff.toString();
        } else return "";
    }
}
