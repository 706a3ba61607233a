package com.zenvirio.tv.models.genres;

import java.io.Serializable;

/**
 * One entry of the legacy "homecollection" array held by GenresModel. The legacy screens parse
 * that JSON by hand ("category_name" plus a list of items), so no member is read through this
 * class.
 */
public class HomeCollection implements Serializable {

    private static final long serialVersionUID = 4417031915572273019L;

}
