package com.bea.wlp.rest.l10n;

import com.bea.wlp.rest.logging.DefaultRestServletExceptionTextFormatter;

/**
 * The exception texts used inside WebLogic through
 * {@link com.bea.wlp.rest.logging.weblogic.WeblogicRestServletFormatterBridge}; they are the texts
 * of {@link DefaultRestServletExceptionTextFormatter}.
 */
public class RestServletExceptionTextFormatter extends DefaultRestServletExceptionTextFormatter {
}
