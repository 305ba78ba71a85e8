/*
 * Describes a station with name, address, distance, coordinates, phone and icon, plus a nested
 * StationPrice; distance and coordinates are strings, so callers must parse them.
 */
package com.talrivel.cartoon.bean

data class Station(
        var name:String,
        var address:String,
        var distance:String,
        var lng:String,
        var lat:String,
        var telephone:String,
        var icon:String,
        var price:StationPrice)
