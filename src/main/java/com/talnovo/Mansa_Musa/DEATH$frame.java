/*
 * Routes calls made through Kawa procedure objects to the methods of a DEATH instance, picking the
 * target by the numeric selector carried on each ModuleMethod. For each arity (zero, one, two and
 * four arguments) there is a matchN method and an applyN method. matchN checks the argument types,
 * stores the arguments, the procedure and the argument count in the CallContext, and returns 0 on
 * success. applyN casts the arguments and invokes the target. Every instance call goes through the
 * shared $main reference, while most zero-argument selectors call static lambdas on DEATH. A
 * selector not handled for a given arity is passed to the ModuleBody superclass.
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
 * Selector numbers are meaningful only together with their arity: 5 is handled in both apply1 and
 * apply2, while for example 6 appears in no switch here and always reaches the superclass.
 */
public class DEATH$frame extends ModuleBody {
    /**
     * The form instance that receives every non-static call. If it is null when a selector that
     * uses it is applied, the dereference throws a NullPointerException; the static lambda
     * selectors in apply0 do not touch it.
     */
    DEATH $main;

    /**
     * Each case casts its argument to the parameter type of the target method. A failed cast is
     * rethrown as WrongType with the Scheme-style procedure name and argument position 1. Void
     * targets return Values.empty as their result.
     */
    @Override
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch (proc.selector) {
            // getSimpleName takes an Object, so no cast or type check is needed here or in match1.
            case 1:
                return this.$main.getSimpleName(arg1);
            // Casting null to Bundle succeeds in Java, so a null argument reaches onCreate as
            // null, which matches match1 letting null through for this selector.
            case 2: {
                Bundle bundle;
                try {
                    bundle = (Bundle) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, arg1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 3:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            // One-argument form of lookup-in-form-environment. The two-argument form with the same
            // selector is handled in apply2.
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is mapped to the shared Boolean constants, so callers get
                // Boolean.TRUE or Boolean.FALSE rather than a fresh box.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                this.$main.sendError(arg1);
                return Values.empty;
            case 14:
                this.$main.processException(arg1);
                return Values.empty;
            // Selectors without a one-argument case here, such as 4 or 18, are resolved by
            // ModuleBody.
            default:
                return super.apply1(proc, arg1);
        }
    }

    // A negative result reports which argument has the wrong type
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        // On success each case stores the argument in value1, the procedure in proc and the count
        // 1 in pc, then returns 0. The later apply1 call reads those values back from the context.
        switch (proc.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 2:
                // Unlike the Symbol checks below, this test accepts null, because null is not
                // rejected explicitly and so skips the instanceof check. For example, match1 with
                // selector 2 and null returns 0.
                if (arg1 != null && !(arg1 instanceof Bundle)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 5:
                // instanceof is false for null, so a null symbol is rejected with the code for
                // argument 1 before anything is stored in the context.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 13:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 14:
                ctx.value1 = arg1;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, ctx);
        }
    }

    /**
     * Two-argument dispatch. Only the first argument is cast, and only for the Symbol-taking
     * targets; the second is always passed as a plain Object.
     */
    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Two-argument form of lookup-in-form-environment. It shares selector 5 with the
            // one-argument form, and the arity decides which overload of lookupInFormEnvironment
            // runs.
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // addToEvents, addToGlobalVars and lookupHandler take Objects, so selectors 9, 11 and
            // 17 forward both arguments without casts.
            case 9:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 17:
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        // Mirrors apply2: selectors 4, 5 and 8 require a Symbol first argument, and the rest
        // accept anything. A successful match records both values and sets pc to 2.
        switch (proc.selector) {
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 8:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 17:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, ctx);
        }
    }

    /**
     * Four-argument dispatch. Selector 10 forwards raw Objects, while 15 and 16 cast each typed
     * argument in order. The first cast that fails throws WrongType naming that argument's
     * position, 1 to 4.
     */
    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        // Declared outside the switch with a default of true, so selector 16 passes true unless
        // its third argument is exactly Boolean.FALSE.
        boolean notAlreadyHandled = true;
        switch (proc.selector) {
            case 10:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // dispatchEvent's boolean result is returned as a Boolean constant, so the caller
                // can tell whether the event was dispatched.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
                String eventName;
                try {
                    eventName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                }
                // This is an identity comparison, not equals. Boolean.FALSE yields false, but
                // null, a string or a separately constructed Boolean holding false all leave the
                // flag true. For example, passing Boolean.TRUE or null both give
                // dispatchGenericEvent a notAlreadyHandled of true.
                if (arg3 == Boolean.FALSE) {
                    notAlreadyHandled = false;
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // The third argument is never passed through directly; only the derived
                // notAlreadyHandled flag is.
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Each argument is checked and stored in turn. A mismatch returns at once with that argument's
     * own code: -786431 for the first, down to -786428 for the fourth. The values of earlier
     * arguments may already have been written to the context by then.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch (proc.selector) {
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            // dispatchEvent needs a Component, two Strings and an Object array. Because instanceof
            // rejects null, a null in any of these positions fails the match. In apply4, by
            // contrast, a direct cast of null would succeed.
            case 15:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 16:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                // apply4 takes any value as the flag, so the third argument is stored unchecked.
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
        }
    }

    /**
     * Zero-argument dispatch, covering selectors 18 to 50. Selector 19 runs $define on the form,
     * and 25, 30, 35 and 40 call the instance click handlers for the four buttons. Every other
     * case returns the value of a static lambda on DEATH, so those cases work without $main.
     */
    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 18:
                return DEATH.lambda2();
            case 19:
                // $define runs on the instance and produces no value, so Values.empty is returned
                // in its place.
                this.$main.$define();
                return Values.empty;
            case 20:
                return DEATH.lambda3();
            case 21:
                return DEATH.lambda4();
            case 22:
                return DEATH.lambda5();
            case 23:
                return DEATH.lambda6();
            case 24:
                return DEATH.lambda7();
            case 25:
                return this.$main.Button1$Click();
            case 26:
                return DEATH.lambda8();
            case 27:
                return DEATH.lambda9();
            case 28:
                return DEATH.lambda10();
            case 29:
                return DEATH.lambda11();
            case 30:
                return this.$main.Button2$Click();
            case 31:
                return DEATH.lambda12();
            case 32:
                return DEATH.lambda13();
            case 33:
                return DEATH.lambda14();
            case 34:
                return DEATH.lambda15();
            case 35:
                return this.$main.Button3$Click();
            case 36:
                return DEATH.lambda16();
            case 37:
                return DEATH.lambda17();
            case 38:
                return DEATH.lambda18();
            case 39:
                return DEATH.lambda19();
            case 40:
                return this.$main.Button4$Click();
            case 41:
                return DEATH.lambda20();
            case 42:
                return DEATH.lambda21();
            case 43:
                return DEATH.lambda22();
            case 44:
                return DEATH.lambda23();
            case 45:
                return DEATH.lambda24();
            case 46:
                return DEATH.lambda25();
            case 47:
                return DEATH.lambda26();
            case 48:
                return DEATH.lambda27();
            case 49:
                return DEATH.lambda28();
            case 50:
                return DEATH.lambda29();
            // Any selector outside 18 to 50 is left to ModuleBody, including the one-, two- and
            // four-argument selectors if they are called with no arguments.
            default:
                return super.apply0(proc);
        }
    }

    /**
     * No arguments means there is nothing to type-check. Every selector from 18 to 50 matches
     * unconditionally, recording only the procedure and a pc of 0 before apply0 runs.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch (proc.selector) {
            case 18:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 29:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 30:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 31:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 32:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 33:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 34:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 35:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 36:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 37:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 38:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 39:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 40:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 41:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 42:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 43:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 44:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 45:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 46:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 47:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 48:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 49:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 50:
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            // For selectors this frame does not list, the result of the match comes from
            // ModuleBody.
            default:
                return super.match0(proc, ctx);
        }
    }
}
