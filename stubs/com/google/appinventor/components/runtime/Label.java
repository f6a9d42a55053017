// Stand-in for App Inventor's component runtime (com.google.appinventor.components.runtime),
// which no registry serves: called members only, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** A line of text on its screen, which can be hidden. */
public class Label extends TextView implements Component {
   public Label(Form container) {
      super(container);
      container.layout.addView(this);
   }

   public void Text(String text) {
      setText(text);
   }

   public boolean Visible() {
      return getVisibility() == VISIBLE;
   }

   public void Visible(boolean visible) {
      setVisibility(visible ? VISIBLE : GONE);
   }
}
