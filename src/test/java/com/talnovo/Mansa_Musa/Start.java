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
      Class<? extends Screen> type = Class.forName("com.talnovo.Mansa_Musa." + name).asSubclass(Screen.class);
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
      Screen screen = Robolectric.buildActivity(type, launch).setup().get();
      print(screen, "started " + name);
      for (String tap : System.getProperty("taps", "").split(",")) {
         if (!tap.isBlank()) {
            ((View) screen.getClass().getField(tap.trim()).get(screen)).performClick();
            print(screen, "tapped " + tap.trim());
         }
      }
   }

   private static void print(Screen screen, String event) {
      System.out.println("== " + event + ": title " + screen.getTitle());
      ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
      for (int i = 0; i < layout.getChildCount(); i++) {
         TextView view = (TextView) layout.getChildAt(i);
         System.out.println("   " + view.getClass().getSimpleName() + " \"" + view.getText() + "\" "
               + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
      }
   }
}
