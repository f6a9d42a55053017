/*
 * Routes calls made through numbered ModuleMethod handles to the CONTRIBUTION screen held in
 * $main, split by how many arguments a call carries. Each matchN method checks a call's arguments
 * for its selector. When they fit, it stores them and the method in the CallContext and returns 0.
 * Each applyN method then casts the arguments and invokes the matching instance method or static
 * lambda. Selectors 18 to 54 take no arguments, 1 to 17 take one, two or four, and selector 5 has
 * both a one- and a two-argument form. Any selector a switch does not list goes to the ModuleBody
 * superclass.
 */
package com.talnovo.Mansa_Musa;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Keeps no per-call state of its own, since all dispatch is keyed on method.selector. A selector
 * must therefore stay paired with the same target in both its match method and its apply method,
 * or a call that matched would run the wrong code.
 */
public class CONTRIBUTION$frame extends ModuleBody {
   /**
    * Screen instance that the instance-method selectors run against: $define, the button handlers
    * and the form-environment helpers. Every such case dereferences it directly, so it must be set
    * before any of those selectors is applied.
    */
   CONTRIBUTION $main;

   /**
    * Runs zero-argument selectors. Most go to static lambdas on CONTRIBUTION, which do not touch
    * $main, while 19, 25, 30, 35 and 40 go through the $main instance.
    */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 18:
            return CONTRIBUTION.lambda2();
         case 19:
            // $define returns nothing, so Values.empty is returned as the result, as with every
            // other void call in this class.
            this.$main.$define();
            return Values.empty;
         case 20:
            return CONTRIBUTION.lambda3();
         case 21:
            return CONTRIBUTION.lambda4();
         case 22:
            return CONTRIBUTION.lambda5();
         case 23:
            return CONTRIBUTION.lambda6();
         case 24:
            return CONTRIBUTION.lambda7();
         case 25:
            // Selectors 25, 30, 35 and 40 call the screen's button click handlers and pass back
            // whatever each handler returns.
            return this.$main.Button1$Click();
         case 26:
            return CONTRIBUTION.lambda8();
         case 27:
            return CONTRIBUTION.lambda9();
         case 28:
            return CONTRIBUTION.lambda10();
         case 29:
            return CONTRIBUTION.lambda11();
         case 30:
            return this.$main.Button6$Click();
         case 31:
            return CONTRIBUTION.lambda12();
         case 32:
            return CONTRIBUTION.lambda13();
         case 33:
            return CONTRIBUTION.lambda14();
         case 34:
            return CONTRIBUTION.lambda15();
         case 35:
            return this.$main.Button2$Click();
         case 36:
            return CONTRIBUTION.lambda16();
         case 37:
            return CONTRIBUTION.lambda17();
         case 38:
            return CONTRIBUTION.lambda18();
         case 39:
            return CONTRIBUTION.lambda19();
         case 40:
            return this.$main.Button3$Click();
         case 41:
            return CONTRIBUTION.lambda20();
         case 42:
            return CONTRIBUTION.lambda21();
         case 43:
            return CONTRIBUTION.lambda22();
         case 44:
            return CONTRIBUTION.lambda23();
         case 45:
            return CONTRIBUTION.lambda24();
         case 46:
            return CONTRIBUTION.lambda25();
         case 47:
            return CONTRIBUTION.lambda26();
         case 48:
            return CONTRIBUTION.lambda27();
         case 49:
            return CONTRIBUTION.lambda28();
         case 50:
            return CONTRIBUTION.lambda29();
         case 51:
            return CONTRIBUTION.lambda30();
         case 52:
            return CONTRIBUTION.lambda31();
         case 53:
            return CONTRIBUTION.lambda32();
         case 54:
            return CONTRIBUTION.lambda33();
         default:
            return super.apply0(method);
      }
   }

   /**
    * Accepts every zero-argument selector from 18 to 54 with no checks, since there are no
    * arguments to test. Every match method sets pc to the number of argument slots it filled,
    * which is 0 here.
    */
   @Override
   public int match0(ModuleMethod method, CallContext context) {
      switch (method.selector) {
         case 18:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 44:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 45:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 46:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 47:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 48:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 49:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 50:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 51:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 52:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 53:
            context.proc = method;
            context.pc = 0;
            return 0;
         case 54:
            context.proc = method;
            context.pc = 0;
            return 0;
         // Selectors not listed here, including every one from 1 to 17, are handed to ModuleBody
         // unchanged.
         default:
            return super.match0(method, context);
      }
   }

   /**
    * Runs one-argument selectors after match1 has accepted them. The casts repeat its type checks,
    * so a direct apply call with a wrong type still fails with a WrongType that names the
    * procedure and the 1-based argument position.
    */
   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      switch (method.selector) {
         case 1:
            return this.$main.getSimpleName(arg);
         case 2:
            // Selector 2 forwards a Bundle to onCreate. A null argument passes both this cast and
            // match1, so onCreate can receive null.
            Bundle bundle;
            try {
               bundle = (Bundle)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "onCreate", 1, arg);
            }

            this.$main.onCreate(bundle);
            return Values.empty;
         case 3:
            this.$main.androidLogForm(arg);
            return Values.empty;
         // This is the one-argument lookup. The two-argument form uses the same selector in
         // apply2, and which one runs depends only on how many arguments the call passes.
         case 5:
            Symbol lookupName;
            try {
               lookupName = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            return this.$main.lookupInFormEnvironment(lookupName);
         case 7:
            Symbol boundName;
            try {
               boundName = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE so the caller
            // gets an object result.
            return this.$main.isBoundInFormEnvironment(boundName) ? Boolean.TRUE : Boolean.FALSE;
         case 12:
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 13:
            this.$main.sendError(arg);
            return Values.empty;
         case 14:
            this.$main.processException(arg);
            return Values.empty;
         default:
            return super.apply1(method, arg);
      }
   }

   /**
    * Validates one-argument calls. Only selectors 2, 5 and 7 test a type, and the rest accept any
    * value. When a test fails it returns a non-zero code and leaves context untouched.
    */
   @Override
   public int match1(ModuleMethod method, Object value1, CallContext context) {
      switch (method.selector) {
         case 1:
            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 2:
            // Unlike selectors 5 and 7, this case lets null through, so a call without a Bundle
            // still reaches onCreate.
            if (value1 != null && !(value1 instanceof Bundle)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 3:
            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         // instanceof is false for null, so a null name is refused here before apply1 is reached.
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 7:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 12:
            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 13:
            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         case 14:
            context.value1 = value1;
            context.proc = method;
            context.pc = 1;
            return 0;
         default:
            return super.match1(method, value1, context);
      }
   }

   /**
    * Runs two-argument selectors. Only the first argument is ever cast, to Symbol, for selectors
    * 4, 5 and 8, while arg2 is passed on untyped in every case.
    */
   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      switch (method.selector) {
         case 4:
            Symbol envName;
            try {
               envName = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.$main.addToFormEnvironment(envName, arg2);
            return Values.empty;
         case 5:
            Symbol lookupName;
            try {
               lookupName = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            return this.$main.lookupInFormEnvironment(lookupName, arg2);
         // The default label sits mid-switch, but Java still matches the later cases 8, 9, 11 and
         // 17 by value. Default runs only when no case label equals the selector.
         default:
            return super.apply2(method, arg1, arg2);
         case 8:
            Symbol globalName;
            try {
               globalName = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.$main.addToGlobalVarEnvironment(globalName, arg2);
            return Values.empty;
         // Selectors 9, 11 and 17 take both arguments as plain objects, so any type mismatch
         // surfaces inside the called method rather than here.
         case 9:
            this.$main.addToEvents(arg1, arg2);
            return Values.empty;
         case 11:
            this.$main.addToGlobalVars(arg1, arg2);
            return Values.empty;
         case 17:
            return this.$main.lookupHandler(arg1, arg2);
      }
   }

   /**
    * Mirrors apply2's selectors. Cases 4, 5 and 8 refuse a non-Symbol first argument, while 9, 11
    * and 17 accept any pair, and a successful match sets pc to 2.
    */
   @Override
   public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
      switch (method.selector) {
         case 4:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
         // As in apply2, the cases after default are still reached through their own labels.
         default:
            return super.match2(method, value1, value2, context);
         case 8:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
         case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
      }
   }

   /**
    * Runs four-argument selectors, collecting the outcome in result so that every case, including
    * the fallback, leaves through the single return at the end.
    */
   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      // Starts true and is compared by reference against Boolean.FALSE, so only that shared
      // instance clears it. For example, a null third argument leaves it true.
      boolean notAlreadyHandled = true;
      Object result;
      switch (method.selector) {
         // Selector 10 passes all four arguments untyped to addToComponents.
         case 10:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            result = Values.empty;
            break;
         // The four casts run in argument order, so the first mismatch is the one reported, tagged
         // with its position from 1 to 4.
         case 15:
            Component eventComponent;
            try {
               eventComponent = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            String componentName;
            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            String eventName;
            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            Object[] eventArgs;
            try {
               eventArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // dispatchEvent's boolean result is boxed to Boolean.TRUE or Boolean.FALSE, unlike
            // selector 16, which returns Values.empty.
            result = this.$main.dispatchEvent(eventComponent, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
            break;
         case 16:
            Component genericComponent;
            try {
               genericComponent = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }

            String genericEventName;
            try {
               genericEventName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }

            // Any value other than Boolean.FALSE counts as true
            if (arg3 == Boolean.FALSE) {
               notAlreadyHandled = false;
            }

            Object[] genericArgs;
            try {
               genericArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }

            // The raw third argument is never forwarded; only the derived flag reaches
            // dispatchGenericEvent.
            this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
            result = Values.empty;
            break;
         default:
            result = super.apply4(method, arg1, arg2, arg3, arg4);
      }

      return result;
   }

   /**
    * Type-checks four-argument calls left to right, writing each accepted value into context
    * before testing the next. A failure at argument 3 therefore leaves value1 and value2 already
    * stored. Each failure code is one higher than the code for the argument before it.
    */
   @Override
   public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (method.selector) {
         // Selector 10 accepts any four values, matching its untyped use in apply4.
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = method;
            context.pc = 4;
            return 0;
         default:
            return super.match4(method, value1, value2, value3, value4, context);
         case 15:
            if (!(value1 instanceof Component)) {
               return -786431;
            }

            context.value1 = value1;
            if (!(value2 instanceof String)) {
               return -786430;
            }

            context.value2 = value2;
            if (!(value3 instanceof String)) {
               return -786429;
            }

            context.value3 = value3;
            // instanceof Object[] is false for null and for any non-array, so the event arguments
            // must be a real array, though an empty one passes.
            if (!(value4 instanceof Object[])) {
               return -786428;
            }

            context.value4 = value4;
            context.proc = method;
            context.pc = 4;
            return 0;
         // Same order of checks as selector 15, except the third slot, which apply4 reads only as
         // a flag.
         case 16:
            if (!(value1 instanceof Component)) {
               return -786431;
            }

            context.value1 = value1;
            if (!(value2 instanceof String)) {
               return -786430;
            }

            context.value2 = value2;
            // apply4 takes any value as the flag, so value3 is stored without a check.
            context.value3 = value3;
            if (!(value4 instanceof Object[])) {
               return -786428;
            }

            context.value4 = value4;
            // Only a fully checked call reaches this point and records the method with pc 4, so
            // apply4 gets all four stored values.
            context.proc = method;
            context.pc = 4;
            return 0;
      }
   }
}
