/*
 * Calls the screens' procedures by name, through the ModuleMethods each frame serves, and checks
 * their results. This covers Kawa's matching and applying steps and how wrong arguments are
 * refused. Most tests use a started CONTRIBUTION. The startup tests build an activity without
 * setup, so onCreate has not yet run and can be called through its procedure.
 */
package com.talnovo.Mansa_Musa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 5, 6, 9 and 10: the screens' procedures, called through their frames. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTest {
   private final CONTRIBUTION screen = Robolectric.buildActivity(CONTRIBUTION.class).setup().get();

   /**
    * applyN passes the arguments as given; a procedure name missing from the map gives a
    * NullPointerException here.
    */
   private static Object call(Screen screen, String procedure, Object... args) throws Throwable {
      return screen.procedures.get(procedure).applyN(args);
   }

   @Test
   public void formEnvironmentBindsAndLooksUp() throws Throwable {
      Symbol name = Symbol.valueOf("answer");
      // An unbound name gives Boolean.FALSE, the same object for the boolean result as for the
      // lookup default.
      assertSame(Boolean.FALSE, call(screen, "is-bound-in-form-environment", name));
      assertSame(Boolean.FALSE, call(screen, "lookup-in-form-environment", name));
      // With a default given, an unbound name yields that default; once the name is bound, the
      // default is ignored.
      assertEquals("default", call(screen, "lookup-in-form-environment", name, "default"));
      call(screen, "add-to-form-environment", name, 42);
      assertSame(Boolean.TRUE, call(screen, "is-bound-in-form-environment", name));
      assertEquals(42, call(screen, "lookup-in-form-environment", name));
      assertEquals(42, call(screen, "lookup-in-form-environment", name, "default"));
      // $define bound each component under its own name.
      assertSame(screen.Button1, call(screen, "lookup-in-form-environment", Symbol.valueOf("Button1")));
   }

   @Test
   public void globalVarsAreEvaluatedByDefine() throws Throwable {
      // Without setup, $define has not run, so the global can still be registered before it does.
      DEATH unstarted = Robolectric.buildActivity(DEATH.class).get();
      Symbol name = Symbol.valueOf("total");
      call(unstarted, "add-to-global-vars", name, unstarted.procedures.get("lambda2"));
      assertFalse(unstarted.globalVarEnvironment.containsKey(name));
      // Calling onCreate with a null bundle runs $define, which evaluates lambda2 and stores its
      // result, Values.empty from showName.
      call(unstarted, "onCreate", (Object) null);
      assertSame(Values.empty, unstarted.globalVarEnvironment.get(name));
   }

   @Test
   public void getSimpleNameNamesTheClass() throws Throwable {
      assertEquals("CONTRIBUTION", call(screen, "get-simple-name", screen));
      assertEquals("Button", call(screen, "get-simple-name", screen.Button1));
   }

   @Test
   public void selectorsTwoFourteenFifteenSixteenAreMatchedAndApplied() throws Throwable {
      for (Class<? extends Screen> type : List.of(CONTRIBUTION.class, DEATH.class)) {
         Screen unstarted = Robolectric.buildActivity(type).get();
         ModuleMethod onCreate = unstarted.procedures.get("onCreate");
         CallContext context = new CallContext();
         // match1 returning 0 accepts a null bundle; apply(context) then runs onCreate, which
         // titles the screen with its class name.
         assertEquals(0, onCreate.module.match1(onCreate, null, context));
         assertSame(Values.empty, onCreate.module.apply(context));
         assertEquals(type.getSimpleName(), unstarted.getTitle().toString());

         call(unstarted, "process-exception", new RuntimeException("boom"));
         assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

         Object button1 = unstarted.getClass().getField("Button1").get(unstarted);
         // Through the frame, dispatchEvent yields Boolean.TRUE, and the tap hides Label1, which
         // started shown.
         assertSame(Boolean.TRUE, call(unstarted, "dispatchEvent", button1, "Button1", "Click", new Object[0]));
         assertFalse(((Label) unstarted.getClass().getField("Label1").get(unstarted)).Visible());
         // dispatchGenericEvent is void, so its procedure yields Values.empty; no any$Button$Click
         // is bound, so nothing runs.
         assertSame(Values.empty, call(unstarted, "dispatchGenericEvent", button1, "Click", Boolean.TRUE, new Object[0]));
      }
   }

   @Test
   public void wrongArgumentsAreRefused() {
      ModuleMethod dispatchEvent = screen.procedures.get("dispatchEvent");
      // The fourth argument must be an array; match4 refuses a String with this result instead of
      // 0.
      assertEquals(-786428, dispatchEvent.module.match4(dispatchEvent, screen.Button1, "Button1", "Click", "no array", new CallContext()));
      WrongType wrong = assertThrows(WrongType.class,
            () -> dispatchEvent.module.apply4(dispatchEvent, screen.Button1, 2, "Click", new Object[0]));
      assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 2 (2) to 'dispatchEvent'"));
      ModuleMethod onCreate = screen.procedures.get("onCreate");
      assertEquals(-786431, onCreate.module.match1(onCreate, "no bundle", new CallContext()));
      // Button1$Click takes no arguments, so a call with one argument is refused.
      assertThrows(IllegalArgumentException.class, () -> call(screen, "Button1$Click", "one argument"));
   }
}
