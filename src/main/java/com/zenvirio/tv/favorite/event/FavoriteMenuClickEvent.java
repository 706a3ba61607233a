package com.zenvirio.tv.favorite.event;

/**
 * Pairs a selected item string with a boxed flag, storing the constructor's selected argument as
 * isSelected.
 */
public class FavoriteMenuClickEvent {
    public String selectedItems;
    public Boolean isSelected;

    public FavoriteMenuClickEvent(String selectedItems, Boolean selected) {
        this.selectedItems = selectedItems;
        this.isSelected = selected;
    }

}
