package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK clickable base-map POI. The stand-in map draws no base-map POIs,
 * so none is ever handed to a listener; the type exists for the listener's signature.
 */
public final class MapPoi {
}
