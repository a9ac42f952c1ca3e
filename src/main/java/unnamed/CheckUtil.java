/*
 * Returns its argument, or throws NullPointerException at once when it is null.
 */
package unnamed;

public class CheckUtil {

    public static <T> T check(T reference) {
        if (reference == null) throw new NullPointerException("required value is null");
        return reference;
    }
}
