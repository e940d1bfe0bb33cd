package support.util;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Matches ${name} placeholders. The lazy group stops at the first closing brace.
     */
    private static final Pattern REGEX_STRING_TEMPLATE_VARIABLE_VALUE_EXTRACTOR = Pattern.compile("\\$\\{(.*?)\\}");

    /**
     * Check if a string is whitespace, empty ("") or null.
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     *
     * @param str the string to check, may be null
     * @return {@code true} if the string is null, empty or whitespace
     */
    public static boolean isBlank(final String str) {
        // trim() strips only characters up to U+0020, so a string of non-breaking spaces does not
        // count as blank.
        return str == null || str.trim().isEmpty();
    }
}
