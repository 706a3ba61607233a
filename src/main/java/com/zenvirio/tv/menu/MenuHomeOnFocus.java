/*
 * Focus event from MenuHomeFragment: the icon's key plus whether it gained or lost focus.
 */
package com.zenvirio.tv.menu;

public class MenuHomeOnFocus {
    public String selectedItems;
    public Boolean isSelected;

    public MenuHomeOnFocus(String selectedItems, Boolean isSelected) {
        this.selectedItems = selectedItems;
        this.isSelected = isSelected;
    }
}
