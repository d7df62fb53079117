package com.lorretec;

import java.io.IOException;
import java.util.regex.Pattern;

/** One attribute: key, value and the Attributes it belongs to. */
public final class Attribute {
    /**
     * An HTML key may not hold control characters (0x00-0x1f, 0x7f-0x9f), space, quotes, '/', '=',
     * '<' or '>'.
     */
    private static final Pattern HTML_INVALID = Pattern.compile("[\\x00-\\x1f\\x7f-\\x9f \"'/=<>]");
    /**
     * An XML key starts with a letter, '_' or ':': "data-x" passes, "1a" fails.
     */
    private static final Pattern XML_KEY = Pattern.compile("[a-zA-Z_:][-a-zA-Z0-9_:.]*");

    public final String key;
    public String value;
    public Attributes parent;

    public Attribute(String key, String value, Attributes parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
    }

    /** The key when the syntax accepts it, else null. */
    public static String validKey(String key, OutputSettings.Syntax syntax) {
        // The XML pattern must match the whole key, while one bad character anywhere fails an HTML
        // key; an empty key fails both.
        boolean valid = syntax == OutputSettings.Syntax.xml ? XML_KEY.matcher(key).matches()
                : !key.isEmpty() && !HTML_INVALID.matcher(key).find();
        return valid ? key : null;
    }

    /** Writes key="value", the value escaped for a double-quoted attribute. */
    public static void writeHtml(String key, String value, Appendable accum, OutputSettings out) throws IOException {
        accum.append(key).append("=\"");
        // A null value is written as key="".
        String text = value == null ? "" : value;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only '&' and '"' need escaping inside double quotes: a"b&c is written as
            // a&quot;b&amp;c, while '<' and '\'' go out unchanged.
            if (c == '&') accum.append("&amp;");
            else if (c == '"') accum.append("&quot;");
            else accum.append(c);
        }
        accum.append('"');
    }
}
