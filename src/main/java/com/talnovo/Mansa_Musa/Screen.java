/*
 * Holds the shared machinery that turns a screen's registrations into live components and routes
 * their events to handlers. A subclass constructor calls defineProcedures to wrap its frame's
 * selectors as named ModuleMethods, and register() then records components, events and
 * after-creation steps in lists. $define binds the screen and each created component by name in
 * the form environment, runs the initialisers and registers the events. dispatchEvent and
 * dispatchGenericEvent later look up handlers in that same environment under names of the form
 * component$event. Failures in setup or in a handler are logged and shown in an alert.
 */
package com.talnovo.Mansa_Musa;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The procedures that every App Inventor screen has, selectors 1 to 17 and 19 of both frames,
 * written once for CONTRIBUTION and DEATH. A screen registers its initialisers, components and
 * handlers in register(), and $define works through them.
 */
public abstract class Screen extends Form {
   /** Kawa's names of the frames' selectors 1 to 17; selector 6 is in neither frame. */
   private static final String[] PROCEDURE_NAMES = {null, "get-simple-name", "onCreate", "android-log-form",
         "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
         "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
         "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
         "dispatchGenericEvent", "lookup-handler"};

   /** This screen's procedures by name, one for each selector of its frame. */
   final Map<String, ModuleMethod> procedures = new LinkedHashMap<>();
   /**
    * Maps each Symbol name to its value: the screen, each component and each handler. The lookups
    * below return Boolean.FALSE for an unbound name.
    */
   final Map<Symbol, Object> formEnvironment = new HashMap<>();
   final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
   /**
    * register() fills these lists and $define reads them in insertion order: events holds
    * {component, event}, components {container, type, name, initialiser}, globalVars {name,
    * thunk}.
    */
   private final List<Object[]> events = new ArrayList<>();
   private final List<Object[]> components = new ArrayList<>();
   private final List<Object[]> globalVars = new ArrayList<>();
   private final List<Object> formDoAfterCreation = new ArrayList<>();

   /** Creates the procedures of the frame: selectors 1 to 17, then the screen's own from 18. */
   void defineProcedures(ModuleBody frame, String... namesFrom18) {
      // Starts at 1 and skips null entries, so index 0 and selector 6 get no procedure; onCreate,
      // for example, is selector 2.
      for (int selector = 1; selector < PROCEDURE_NAMES.length; selector++) {
         if (PROCEDURE_NAMES[selector] != null) {
            procedures.put(PROCEDURE_NAMES[selector], new ModuleMethod(frame, selector, PROCEDURE_NAMES[selector]));
         }
      }
      for (int i = 0; i < namesFrom18.length; i++) {
         // Later names get consecutive selectors from 18. put replaces an earlier entry of the
         // same name, so a repeated name keeps only its later selector.
         procedures.put(namesFrom18[i], new ModuleMethod(frame, 18 + i, namesFrom18[i]));
      }
   }

   /** Registers the screen's initialisers, components and handlers, as its blocks define them. */
   abstract void register();

   /** Registers a component of this screen and its initialiser. */
   void component(String type, String name, String initialiser) {
      // The container is the screen's class name as a Symbol, which $define resolves to the screen
      // itself. An initialiser name missing from procedures is stored as null, and $define then
      // fails when it runs the initialisers.
      addToComponents(Symbol.valueOf(getSimpleName(this)), Symbol.valueOf(type), Symbol.valueOf(name),
            procedures.get(initialiser));
   }

   /** Registers an event of a component and binds its handler, the procedure name$event. */
   void event(String componentName, String eventName) {
      // Button1 and Click give Button1$Click, the same key lookupHandler builds. If no procedure
      // has that name, null is bound and dispatch finds no handler.
      String handler = componentName + "$" + eventName;
      addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
      addToFormEnvironment(Symbol.valueOf(handler), procedures.get(handler));
   }

   /**
    * A component initialiser: the component bound under this name (the screen: its Title) shows
    * the name, the placeholder for the texts that the blocks do not hold.
    */
   static Object showName(String name) {
      // Resolves the name in the active form's environment, not in a screen passed in.
      Screen screen = (Screen) Form.getActiveForm();
      Object component = screen.lookupInFormEnvironment(Symbol.valueOf(name));
      // The Form test comes first because a Screen is a Form, so the screen's own name sets its
      // title. Anything that is neither a Form nor a Label is cast to Button, so an unbound name,
      // which yields Boolean.FALSE, ends in a ClassCastException.
      if (component instanceof Form) {
         ((Form) component).Title(name);
      } else if (component instanceof Label) {
         ((Label) component).Text(name);
      } else {
         ((Button) component).Text(name);
      }
      return Values.empty;
   }

   public String getSimpleName(Object object) {
      // Gives, for example, CONTRIBUTION for a screen and Button for a button; the result serves
      // as the screen's symbol, the log tag and part of the generic handler key.
      return object.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
      Log.i(getSimpleName(this), String.valueOf(message));
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      formEnvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      return lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      // getOrDefault returns a bound value even when that value is null; only a missing key gives
      // the default.
      return formEnvironment.getOrDefault(name, defaultValue);
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      return formEnvironment.containsKey(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      globalVarEnvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      events.add(new Object[] {componentName, eventName});
   }

   public void addToComponents(Object container, Object type, Object name, Object initialiser) {
      components.add(new Object[] {container, type, name, initialiser});
   }

   public void addToGlobalVars(Object name, Object thunk) {
      globalVars.add(new Object[] {name, thunk});
   }

   public void addToFormDoAfterCreation(Object thunk) {
      formDoAfterCreation.add(thunk);
   }

   /** Where the live-testing companion would get the error; the packaged app logs it. */
   public void sendError(Object message) {
      Log.e(getSimpleName(this), String.valueOf(message));
   }

   /** Shows the error to the user, who can only end the screen. */
   public void processException(Object exception) {
      // A Throwable shows its message; any other object is shown as itself, and String.valueOf
      // turns null into the text "null".
      Object message = exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception;
      new AlertDialog.Builder(this)
            .setTitle("Runtime Error")
            .setMessage(String.valueOf(message))
            .setPositiveButton("End Application", (dialog, which) -> finish())
            .show();
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Compares identity, not equality: the handler runs only if this very object is bound under
      // the name, so Button6 reporting itself as Button1 is refused and the call returns false.
      if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
         return false;
      }
      return runHandler(lookupHandler(componentName, eventName), args);
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // The generic handler gets the component and the notAlreadyHandled flag ahead of the event's
      // own arguments, so a Click with no arguments becomes {button, flag}.
      Object[] handlerArgs = new Object[args.length + 2];
      handlerArgs[0] = component;
      handlerArgs[1] = notAlreadyHandled;
      System.arraycopy(args, 0, handlerArgs, 2, args.length);
      // The key is any$, the component's class name and the event, such as any$Button$Click, so
      // one handler serves every component of that class; whether it ran is ignored.
      runHandler(lookupHandler("any$" + getSimpleName(component), eventName), handlerArgs);
   }

   /** Runs a bound handler; false when none is bound or it throws, which the user is shown. */
   private boolean runHandler(Object handler, Object[] args) {
      // This covers null (a handler name with no procedure) and Boolean.FALSE (the default for an
      // unbound name).
      if (!(handler instanceof ModuleMethod)) {
         return false;
      }
      try {
         ((ModuleMethod) handler).applyN(args);
         return true;
      } catch (Throwable e) {
         androidLogForm(e);
         processException(e);
         return false;
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
   }

   /**
    * Binds the screen under its own name, creates the registered components, then runs the
    * globals, the after-creation and the component initialisers, and registers the events.
    */
   @Override
   public void $define() {
      try {
         // register() must fill the lists before any of the loops below read them.
         register();
         // The screen must be bound first, because each component's container is looked up by the
         // screen's name.
         addToFormEnvironment(Symbol.valueOf(getSimpleName(this)), this);
         for (Object[] component : components) {
            Object container = lookupInFormEnvironment((Symbol) component[0]);
            // The type names a class in the App Inventor runtime package, built through its Form
            // constructor with the container as argument, for example a Label on the screen.
            Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
                  .getConstructor(Form.class).newInstance(container);
            // The component name must match a field of the subclass, or this throws and ends the
            // setup.
            getClass().getField(component[2].toString()).set(this, created);
            // This binding is what showName and dispatchEvent find the component through.
            addToFormEnvironment((Symbol) component[2], created);
         }
         for (Object[] globalVar : globalVars) {
            addToGlobalVarEnvironment((Symbol) globalVar[0], ((ModuleMethod) globalVar[1]).applyN());
         }
         for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).applyN();
         }
         // Initialisers run only after every component exists and after the after-creation steps
         // have run.
         for (Object[] component : components) {
            ((ModuleMethod) component[3]).applyN();
         }
         for (Object[] event : events) {
            // Events are registered last, after all handlers and components are bound.
            EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
         }
      } catch (Throwable e) {
         // A failure at any step skips the steps after it; the screen keeps whatever was built
         // before the failure.
         androidLogForm(e);
         processException(e);
      }
   }
}
