// Stand-in for App Inventor's component runtime (com.google.appinventor.components.runtime),
// which no registry serves: called members only, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An App Inventor screen: an Activity that lays its components out top to bottom. The screen's
 * own code ($define) creates them and handles the events that EventDispatcher hands on.
 */
public abstract class Form extends Activity implements Component {
   private static Form activeForm;

   /** Where the screen's components add their views, in order. */
   LinearLayout layout;

   /** Event name to the names of the components whose event this screen handles. */
   final Map<String, Set<String>> registeredEvents = new HashMap<>();

   @Override
   public void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      activeForm = this;
      layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      setContentView(layout);
      $define();
   }

   /** The screen created last, which static initialisers set their properties on. */
   public static Form getActiveForm() {
      return activeForm;
   }

   public void Title(String title) {
      setTitle(title);
   }

   public abstract void $define();

   public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

   public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
