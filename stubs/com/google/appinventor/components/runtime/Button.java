// Stand-in for App Inventor's component runtime (com.google.appinventor.components.runtime),
// which no registry serves: called members only, written from this project's callers.
package com.google.appinventor.components.runtime;

/** A button on its screen: a tap is the Click event, which EventDispatcher routes. */
public class Button extends android.widget.Button implements Component {
   /**
    * App Inventor's real Button wraps an Android view rather than extending one.
    */
   public Button(Form container) {
      super(container);
      setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
      container.layout.addView(this);
   }

   public void Text(String text) {
      setText(text);
   }
}
