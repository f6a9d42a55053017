/*
 * Checks, on a started CONTRIBUTION screen under Robolectric, that an event reaches only the
 * handler bound to the very component named. It also checks that a generic any$Button$Click
 * handler is told whether a specific handler already ran. Errors must be logged under the screen's
 * name and shown in an alert whose button ends the screen. Procedures are called through
 * screen.procedures, the same ModuleMethods the runtime dispatches to.
 */
package com.talnovo.Mansa_Musa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 7 and 8: event dispatch, and errors shown to the user and written to the log. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
   /**
    * JUnit makes a new instance for each test method, so each test gets a freshly started screen.
    */
   private final CONTRIBUTION screen = Robolectric.buildActivity(CONTRIBUTION.class).setup().get();

   /**
    * The tag is the screen's class name, which is the tag Screen logs under; each entry becomes
    * its numeric level, a space and its message.
    */
   private String log() {
      return ShadowLog.getLogsForTag("CONTRIBUTION").stream()
            .map(item -> item.type + " " + item.msg).collect(Collectors.joining("\n"));
   }

   @Test
   public void dispatchEventRunsOnlyTheBoundComponentsHandler() {
      Object[] none = new Object[0];
      // Button6 claims the name Button1, so the identity check refuses it.
      assertFalse(screen.dispatchEvent(screen.Button6, "Button1", "Click", none));
      // Label2 passes the identity check, but no Label2$Click is bound, so there is nothing to
      // run.
      assertFalse(screen.dispatchEvent(screen.Label2, "Label2", "Click", none));
      // Neither call ran Button1$Click, so Label1 is still shown.
      assertTrue(screen.Label1.Visible());
      assertEquals(screen.procedures.get("Button1$Click"), screen.lookupHandler("Button1", "Click"));
      assertNull(ShadowAlertDialog.getLatestAlertDialog());

      // A handler that throws: here one that takes an argument, which a Click does not give.
      screen.addToFormEnvironment(Symbol.valueOf("Button1$Click"), screen.procedures.get("get-simple-name"));
      // get-simple-name needs one argument and the Click gives none, so the call throws;
      // runHandler logs it, shows the alert and returns false.
      assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", none));
      assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
      assertTrue(log(), log().contains("get-simple-name"));
   }

   @Test
   public void genericHandlerGetsTheComponentAndWhetherNoneHandledIt() {
      Object[][] calls = new Object[2][];
      ModuleBody anyButtonClick = new ModuleBody() {
         @Override
         public int match2(ModuleMethod method, Object component, Object notAlreadyHandled, CallContext context) {
            // Accepts any two arguments: it keeps them in the context and sets pc to 2, so
            // applying the context reaches apply2.
            context.proc = method;
            context.value1 = component;
            context.value2 = notAlreadyHandled;
            context.pc = 2;
            return 0;
         }

         @Override
         public Object apply2(ModuleMethod method, Object component, Object notAlreadyHandled) {
            // The first call fills slot 0; every later call fills slot 1.
            calls[calls[0] == null ? 0 : 1] = new Object[] {component, notAlreadyHandled};
            return Values.empty;
         }
      };
      // No generic handler is bound yet, so this tap records nothing and only toggles Label1.
      screen.Button1.performClick();
      screen.addToFormEnvironment(Symbol.valueOf("any$Button$Click"), new ModuleMethod(anyButtonClick, 1, "any$Button$Click"));
      // Button1$Click runs first, so the generic handler gets false.
      screen.Button1.performClick();
      // Binding Boolean.FALSE leaves no specific handler, so the third tap's generic call gets
      // true.
      screen.addToFormEnvironment(Symbol.valueOf("Button1$Click"), Boolean.FALSE);
      screen.Button1.performClick();
      assertArrayEquals(new Object[] {screen.Button1, Boolean.FALSE}, calls[0]);
      assertArrayEquals(new Object[] {screen.Button1, Boolean.TRUE}, calls[1]);
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
   }

   @Test
   public void errorsAreShownAndLogged() throws Throwable {
      screen.procedures.get("send-error").applyN("disk full");
      screen.procedures.get("android-log-form").applyN("started");
      assertTrue(log(), log().contains(Log.ERROR + " disk full"));
      assertTrue(log(), log().contains(Log.INFO + " started"));

      screen.procedures.get("process-exception").applyN(new IllegalStateException("no data"));
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
      assertEquals("no data", shadowOf(alert).getMessage().toString());
      assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
      // The screen finishes only after the button's click has been processed on the main looper.
      assertFalse(screen.isFinishing());
      alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen.isFinishing());
   }
}
