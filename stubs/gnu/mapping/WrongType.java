// Stand-in for Kawa's gnu.mapping.WrongType, written from its callers in this project: Maven
// Central's kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1 lack this constructor.
package gnu.mapping;

/** A procedure was handed an argument of the wrong type: names the procedure and the position. */
public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
      super("argument " + number + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
   }
}
