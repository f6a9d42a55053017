// Stand-in for Kawa's gnu.expr.ModuleBody, written from its callers in this project. Maven Central
// serves only kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1, and neither has the match0..match4,
// CallContext.pc and WrongType(ClassCastException, String, int, Object) API that the frames use.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * The defaults that a frame's matchN and applyN reach for a selector they do not list: a match
 * refuses with NO_MATCH, and an apply throws, since no procedure takes that many arguments.
 */
public abstract class ModuleBody {
   /** A matchN answer that no argument is of the wrong type: the procedure takes another count. */
   public static final int NO_MATCH = -1;

   public int match0(ModuleMethod method, CallContext context) {
      return NO_MATCH;
   }

   public int match1(ModuleMethod method, Object value1, CallContext context) {
      return NO_MATCH;
   }

   public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
      return NO_MATCH;
   }

   public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      return NO_MATCH;
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      throw wrongCount(method);
   }

   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      throw wrongCount(method);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      throw wrongCount(method);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw wrongCount(method);
   }

   /** Runs the call that a matchN stored in the context, by the argument count it set in pc. */
   public Object apply(CallContext context) throws Throwable {
      switch (context.pc) {
         case 0:
            return apply0(context.proc);
         case 1:
            return apply1(context.proc, context.value1);
         case 2:
            return apply2(context.proc, context.value1, context.value2);
         case 4:
            return apply4(context.proc, context.value1, context.value2, context.value3, context.value4);
         // Kawa's ModuleBody also sends pc 3 to apply3 and larger counts to applyN; this stub has
         // neither, so those counts throw here instead.
         default:
            throw wrongCount(context.proc);
      }
   }

   static IllegalArgumentException wrongCount(ModuleMethod method) {
      return new IllegalArgumentException("call to '" + method.name + "' has the wrong number of arguments");
   }
}
