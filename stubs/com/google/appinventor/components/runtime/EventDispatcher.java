// Stand-in for App Inventor's component runtime (com.google.appinventor.components.runtime),
// which no registry serves: called members only, written from this project's callers.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

/** Routes a component's event to the screen that registered a handler for it. */
public final class EventDispatcher {
   private EventDispatcher() {
   }

   public static void registerEventForDelegation(Form form, String componentName, String eventName) {
      form.registeredEvents.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(componentName);
   }

   /**
    * Asks the component's screen to dispatch the event under each name registered for it, then
    * offers it to the screen's generic handlers, telling them whether no specific handler ran.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      Form form = (Form) ((android.view.View) component).getContext();
      boolean handled = false;
      for (String componentName : form.registeredEvents.getOrDefault(eventName, Set.of())) {
         handled |= form.dispatchEvent(component, componentName, eventName, args);
      }
      form.dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
   }
}
