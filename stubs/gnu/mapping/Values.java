// Stand-in for Kawa's gnu.mapping.Values, written from its callers in this project: Maven
// Central's kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1 lack the API that the frames use.
package gnu.mapping;

/** Multiple return values; only the empty one, Scheme's "no value", is used here. */
public final class Values {
   public static final Values empty = new Values();

   private Values() {
   }
}
