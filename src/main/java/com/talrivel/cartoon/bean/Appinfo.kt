/*
 * Serializable data holder for application settings. Most fields are var so they can be reassigned
 * after construction, while applicationId, dataDictionary and popPage are fixed once built.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization of this class succeeds only if DataDictionary, Guide, StayBean and Upgrade
 * are serializable too.
 */
data class Appinfo(
    val applicationId: String,
    val dataDictionary: DataDictionary,
    var mergeTypeCodes: MutableList<String>,
    var freeaccessWay: HashMap<String, String>,
    val popPage: Boolean,
    var paymendId: String,
    var guide: Guide,
    var stay: MutableList<StayBean>,
    var selectType: String,
    var source: String,
    var location_url: String,
    var locationName: String,
    var nowm: Boolean,
    var kt: Boolean,
    var desc: HashMap<String,String>,
    var rstype: String,
    var startPopPage: Boolean,
    var payPopPage: Boolean,
    var vivoad: Boolean,
    var upgrade: Upgrade
):Serializable {
}
