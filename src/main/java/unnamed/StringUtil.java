package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * A link inside pasted text: it ends at the first blank or non-ASCII character.
     */
    private static final Pattern LINK = Pattern.compile("https?://[\\x21-\\x7E]+");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The backend's time (unix seconds as text) as "yyyy-MM-dd HH:mm"; other text comes back as it is.
     */
    public static String formatTime(String adtime) {
        try {
            long seconds = Long.parseLong(adtime.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
        } catch (Exception e) {
            return adtime;
        }
    }

    /**
     * The value of the query parameter named alias in the link the text holds; null when the text
     * has no link or the link has no such parameter (a bare value must give null, or the field's
     * watcher would set it again and again).
     */
    public static String transformParam(String alias, String text) {
        if (isEmpty(alias) || isEmpty(text)) return null;
        Matcher link = LINK.matcher(text);
        if (!link.find()) return null;
        Matcher param = Pattern.compile("[?&]" + Pattern.quote(alias) + "=([^&#]+)").matcher(link.group());
        return param.find() ? param.group(1) : null;
    }

    /**
     * The path segment that follows "alias/" in the text; null when there is none.
     */
    public static String transformParamAlt(String alias, String text) {
        if (isEmpty(alias) || isEmpty(text)) return null;
        Matcher segment = Pattern.compile(Pattern.quote(alias + "/") + "([\\x21-\\x7E&&[^/?#&]]+)").matcher(text);
        return segment.find() ? segment.group(1) : null;
    }
}
