/*
 * Starts each screen fully under Robolectric and compares what the user would see, read through
 * Start.components, with the expected title, components and texts. It then taps each of the four
 * buttons to check that the button toggles exactly its own label. Each component's text is its own
 * name, so a line such as "Label Label1 shown" gives both the type and the component.
 */
package com.talnovo.Mansa_Musa;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 4: each screen starts with its title and components, and its buttons toggle. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
   /** Taps each button twice: its label alone hides, then shows again. */
   private static void assertTapsToggle(Screen screen, String... buttonsAndLabels) throws Exception {
      // The arguments come as button and label pairs, so the loop steps by 2, and an odd count
      // throws when it reads the missing label.
      for (int i = 0; i < buttonsAndLabels.length; i += 2) {
         View button = (View) screen.getClass().getField(buttonsAndLabels[i]).get(screen);
         String before = Start.components(screen);
         String label = "Label " + buttonsAndLabels[i + 1];
         button.performClick();
         // Only that label's line may change from shown to hidden; the second tap must then
         // restore the exact first listing.
         assertEquals(before.replace(label + " shown\n", label + " hidden\n"), Start.components(screen));
         button.performClick();
         assertEquals(before, Start.components(screen));
      }
   }

   @Test
   public void contributionStartsWithItsTitleAndComponents() {
      CONTRIBUTION screen = Robolectric.buildActivity(CONTRIBUTION.class).setup().get();
      assertEquals("CONTRIBUTION", screen.getTitle().toString());
      // The components are listed in the order register() adds them, each of the first four labels
      // before its button.
      assertEquals("Label Label1 shown\nButton Button1 shown\nLabel Label2 shown\nButton Button6 shown\n"
            + "Label Label3 shown\nButton Button2 shown\nLabel Label4 shown\nButton Button3 shown\n"
            + "Label Label5 shown\nLabel Label6 shown\nLabel Label7 shown\nLabel Label8 shown\n"
            + "Label Label9 shown\nLabel Label10 shown\nLabel Label11 shown\n", Start.components(screen));
   }

   @Test
   public void contributionButtonsToggleTheirLabels() throws Exception {
      assertTapsToggle(Robolectric.buildActivity(CONTRIBUTION.class).setup().get(),
            "Button1", "Label1", "Button6", "Label2", "Button2", "Label3", "Button3", "Label4");
   }

   @Test
   public void deathStartsWithItsTitleAndComponents() {
      DEATH screen = Robolectric.buildActivity(DEATH.class).setup().get();
      assertEquals("DEATH", screen.getTitle().toString());
      assertEquals("Label Label1 shown\nButton Button1 shown\nLabel Label2 shown\nButton Button2 shown\n"
            + "Label Label3 shown\nButton Button3 shown\nLabel Label4 shown\nButton Button4 shown\n"
            + "Label Label5 shown\nLabel Label6 shown\nLabel Label7 shown\nLabel Label8 shown\n"
            + "Label Label9 shown\n", Start.components(screen));
   }

   @Test
   public void deathButtonsToggleTheirLabels() throws Exception {
      assertTapsToggle(Robolectric.buildActivity(DEATH.class).setup().get(),
            "Button1", "Label1", "Button2", "Label2", "Button3", "Label3", "Button4", "Label4");
   }
}
