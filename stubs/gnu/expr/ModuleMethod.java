// Stand-in for Kawa's gnu.expr.ModuleMethod, written from its callers in this project: Maven
// Central's kawa:kawa:1.7 and com.github.arvyy:kawa:3.1.1 lack the API that the frames use.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** One procedure of a module: the module's frame runs it by its selector. */
public class ModuleMethod {
   public final ModuleBody module;
   public final int selector;
   public final String name;

   public ModuleMethod(ModuleBody module, int selector, String name) {
      this.module = module;
      this.selector = selector;
      this.name = name;
   }

   /**
    * Calls the procedure: the module's matchN checks the arguments and stores them, then the
    * module applies the stored call. A refusal by type becomes a WrongType naming the argument.
    */
   public Object applyN(Object... args) throws Throwable {
      CallContext context = new CallContext();
      int code;
      switch (args.length) {
         case 0:
            code = module.match0(this, context);
            break;
         case 1:
            code = module.match1(this, args[0], context);
            break;
         case 2:
            code = module.match2(this, args[0], args[1], context);
            break;
         case 4:
            code = module.match4(this, args[0], args[1], args[2], args[3], context);
            break;
         // Kawa's ModuleMethod also tries match3 and matchN, but here three arguments, or more
         // than four, always fall to NO_MATCH and throw the wrong-count error.
         default:
            code = ModuleBody.NO_MATCH;
      }
      if (code == ModuleBody.NO_MATCH) {
         throw ModuleBody.wrongCount(this);
      }
      if (code != 0) {
         // Kawa's bad-type codes are -786432 plus the 1-based position of the refused argument.
         int argument = code + 786432;
         throw new WrongType(null, name, argument, args[argument - 1]);
      }
      return module.apply(context);
   }
}
