// Stand-in for Kawa's gnu.mapping.CallContext, written from its callers in this project: Maven
// Central's kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1 lack the pc field that the frames set.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/** A matched call waiting to be applied: the procedure, its arguments and their count (pc). */
public class CallContext {
   public ModuleMethod proc;
   public int pc;
   public Object value1;
   public Object value2;
   public Object value3;
   /**
    * Kawa's CallContext also keeps a values array for longer calls; this stub stops at value4.
    */
   public Object value4;
}
