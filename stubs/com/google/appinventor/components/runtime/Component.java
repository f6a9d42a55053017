// Stand-in for App Inventor's component runtime (com.google.appinventor.components.runtime),
// which no registry serves: called members only, written from this project's callers.
package com.google.appinventor.components.runtime;

/** What every App Inventor component is: the screen, its buttons and its labels. */
public interface Component {
}
