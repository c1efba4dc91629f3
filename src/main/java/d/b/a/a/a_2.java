package d.b.a.a;

/**
 * String helper used to build the market URL.
 */
public class a_2 {
    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }
}
