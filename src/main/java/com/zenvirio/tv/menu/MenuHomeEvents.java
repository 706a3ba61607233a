/*
 * Click event from MenuHomeFragment carrying the key of the chosen menu icon.
 */
package com.zenvirio.tv.menu;

public class MenuHomeEvents {

    public String selectedItems;

    public MenuHomeEvents(String selectedItems) {
        this.selectedItems = selectedItems;
    }
}
