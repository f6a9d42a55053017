/*
 * Runs a screen under Robolectric the way the launcher would and prints it, so a screen's look and
 * the effect of its button taps can be followed on the console. Its components helper is also what
 * ScreensTest compares against.
 */
package com.talnovo.Mansa_Musa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays Android's part under Robolectric. It starts the screen named by -Dscreen
 * (CONTRIBUTION by default) as the launcher would, taps the buttons named in -Dtaps (in order,
 * comma-separated), and prints the screen after the start and after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
   @Test
   public void start() throws Exception {
      String name = System.getProperty("screen", "CONTRIBUTION");
      // The name must be a class in this package that extends Screen, or asSubclass throws
      // ClassCastException.
      Class<? extends Screen> type = Class.forName("com.talnovo.Mansa_Musa." + name).asSubclass(Screen.class);
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      Screen screen = Robolectric.buildActivity(type, launch).setup().get();
      print(screen, "started " + name);
      // With no taps the property is empty, so split gives one empty string and the blank check
      // skips it. Each name is trimmed and must be a public field of the screen that holds a View.
      for (String tap : System.getProperty("taps", "").split(",")) {
         if (!tap.isBlank()) {
            ((View) screen.getClass().getField(tap.trim()).get(screen)).performClick();
            print(screen, "tapped " + tap.trim());
         }
      }
   }

   private static void print(Screen screen, String event) {
      System.out.println("== " + event + ": title " + screen.getTitle());
      System.out.print(components(screen));
   }

   /** The screen's components as the user sees them, one a line: type, text, shown or hidden. */
   static String components(Screen screen) {
      // Takes the first child of the content view as the layout holding the components; every
      // child must be a TextView for the cast below to succeed.
      ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
      StringBuilder out = new StringBuilder();
      for (int i = 0; i < layout.getChildCount(); i++) {
         TextView view = (TextView) layout.getChildAt(i);
         // Each line holds the view's class name and its text, then "shown" only for View.VISIBLE;
         // INVISIBLE and GONE both count as hidden.
         out.append(view.getClass().getSimpleName()).append(' ').append(view.getText())
               .append(view.getVisibility() == View.VISIBLE ? " shown\n" : " hidden\n");
      }
      return out.toString();
   }
}
