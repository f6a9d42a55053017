/*
 * Builds a screen of eleven labels and four buttons, where each of the first four labels has a
 * button that hides it when it is shown and shows it when it is hidden. The constructor lays out
 * the frame's procedures in selector order. register() hands Screen the after-creation step, the
 * components with their initialisers and the Click events, and Screen.$define builds everything
 * from them. Every initialiser goes through showName, so each label or button shows its own name
 * and the title reads CONTRIBUTION. The click handlers are bound in the form environment under
 * names such as Button1$Click.
 */
package com.talnovo.Mansa_Musa;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Label;

import gnu.mapping.Values;

/**
 * The CONTRIBUTION screen: its labels, the buttons that show or hide them, and their initialisers.
 * Its procedures run through CONTRIBUTION$frame.
 */
public class CONTRIBUTION extends Screen {
   /**
    * Public because Screen.$define sets each field by reflection through getField, which finds
    * public fields only; a field's name must match the name given to component() in register().
    */
   public Label Label1, Label2, Label3, Label4, Label5, Label6, Label7, Label8, Label9, Label10, Label11;
   public Button Button1, Button6, Button2, Button3;

   public CONTRIBUTION() {
      // The frame gets this screen as $main before defineProcedures wraps it in ModuleMethods, so
      // it is set before any procedure can be called.
      CONTRIBUTION$frame frame = new CONTRIBUTION$frame();
      frame.$main = this;
      // The position in this list fixes each selector: the first name is 18 and each next one adds
      // 1, so $define is 19 and Button1$Click, eighth, is 25; the 37 names take selectors 18 to
      // 54, and inserting or removing a name shifts every later selector.
      defineProcedures(frame, "lambda2", "$define", "lambda3", "lambda4", "lambda5", "lambda6", "lambda7",
            "Button1$Click", "lambda8", "lambda9", "lambda10", "lambda11", "Button6$Click", "lambda12",
            "lambda13", "lambda14", "lambda15", "Button2$Click", "lambda16", "lambda17", "lambda18",
            "lambda19", "Button3$Click", "lambda20", "lambda21", "lambda22", "lambda23", "lambda24",
            "lambda25", "lambda26", "lambda27", "lambda28", "lambda29", "lambda30", "lambda31",
            "lambda32", "lambda33");
   }

   @Override
   void register() {
      // lambda3 titles the screen CONTRIBUTION; $define runs it after the global variables and
      // before the component initialisers, once the screen is bound under that name.
      addToFormDoAfterCreation(procedures.get("lambda3"));
      // $define creates the components in the order of these calls, and ScreensTest expects them
      // on screen in that order, each label above its button.
      component("Label", "Label1", "lambda5");
      component("Button", "Button1", "lambda7");
      event("Button1", "Click");
      component("Label", "Label2", "lambda9");
      // Button6 is the second button and toggles Label2; past Button1 the numbers in the button
      // and label names do not pair up.
      component("Button", "Button6", "lambda11");
      event("Button6", "Click");
      component("Label", "Label3", "lambda13");
      component("Button", "Button2", "lambda15");
      event("Button2", "Click");
      component("Label", "Label4", "lambda17");
      component("Button", "Button3", "lambda19");
      event("Button3", "Click");
      component("Label", "Label5", "lambda21");
      component("Label", "Label6", "lambda23");
      component("Label", "Label7", "lambda25");
      component("Label", "Label8", "lambda27");
      component("Label", "Label9", "lambda29");
      component("Label", "Label10", "lambda31");
      component("Label", "Label11", "lambda33");
   }

   static Object lambda2() {
      return showName("CONTRIBUTION");
   }

   static Object lambda3() {
      return showName("CONTRIBUTION");
   }

   static Object lambda4() {
      return showName("Label1");
   }

   static Object lambda5() {
      return showName("Label1");
   }

   static Object lambda6() {
      return showName("Button1");
   }

   static Object lambda7() {
      return showName("Button1");
   }

   static Object lambda8() {
      return showName("Label2");
   }

   static Object lambda9() {
      return showName("Label2");
   }

   static Object lambda10() {
      return showName("Button6");
   }

   static Object lambda11() {
      return showName("Button6");
   }

   static Object lambda12() {
      return showName("Label3");
   }

   static Object lambda13() {
      return showName("Label3");
   }

   static Object lambda14() {
      return showName("Button2");
   }

   static Object lambda15() {
      return showName("Button2");
   }

   static Object lambda16() {
      return showName("Label4");
   }

   static Object lambda17() {
      return showName("Label4");
   }

   static Object lambda18() {
      return showName("Button3");
   }

   static Object lambda19() {
      return showName("Button3");
   }

   static Object lambda20() {
      return showName("Label5");
   }

   static Object lambda21() {
      return showName("Label5");
   }

   static Object lambda22() {
      return showName("Label6");
   }

   static Object lambda23() {
      return showName("Label6");
   }

   static Object lambda24() {
      return showName("Label7");
   }

   static Object lambda25() {
      return showName("Label7");
   }

   static Object lambda26() {
      return showName("Label8");
   }

   static Object lambda27() {
      return showName("Label8");
   }

   static Object lambda28() {
      return showName("Label9");
   }

   static Object lambda29() {
      return showName("Label9");
   }

   static Object lambda30() {
      return showName("Label10");
   }

   static Object lambda31() {
      return showName("Label10");
   }

   static Object lambda32() {
      return showName("Label11");
   }

   static Object lambda33() {
      return showName("Label11");
   }

   /**
    * dispatchEvent finds this handler under Button1$Click. It flips Label1 between shown and
    * hidden, so two taps restore it, and it returns Values.empty because a handler has no value.
    */
   public Object Button1$Click() {
      Label1.Visible(!Label1.Visible());
      return Values.empty;
   }

   public Object Button6$Click() {
      Label2.Visible(!Label2.Visible());
      return Values.empty;
   }

   /**
    * Button2 toggles Label3, and Button3 toggles Label4.
    */
   public Object Button2$Click() {
      Label3.Visible(!Label3.Visible());
      return Values.empty;
   }

   public Object Button3$Click() {
      Label4.Visible(!Label4.Visible());
      return Values.empty;
   }
}
