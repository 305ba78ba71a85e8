// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup.core;

/** How a popup may be closed besides its own buttons. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
}
