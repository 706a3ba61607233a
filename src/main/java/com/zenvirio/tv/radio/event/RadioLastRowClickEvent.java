/*
 * Carries a clicked radio station from the radio browse grid to EventBus subscribers, with the
 * station's index in its row and the grid's selected row position; RadioFragment always posts it
 * with movieFocused false.
 */
package com.zenvirio.tv.radio.event;

import com.zenvirio.tv.models.radio.RadioResponse;

public class RadioLastRowClickEvent {

    public   RadioResponse radioModel;
    public int selectedItem;
    public int selectedRow;
    public  Boolean movieFocused;
    public RadioLastRowClickEvent(RadioResponse favoriteModel, Boolean movieFocused, int selectedItem, int selectedRow)
    {
        this.radioModel =favoriteModel;
        this.movieFocused =movieFocused;
        this.selectedItem=selectedItem;
        this.selectedRow=selectedRow;
    }
}
