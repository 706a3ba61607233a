/*
 * Holds a season's list position and a flag for whether it is selected, passed along together as
 * one object.
 */
package com.zenvirio.tv.series.events;

public class SeasonSelectedEvent {

          public Integer positionSelected;
          public Boolean selected;

          public SeasonSelectedEvent(Integer positionSelected, Boolean selected) {
                    this.positionSelected = positionSelected;
                    this.selected = selected;
          }


}
